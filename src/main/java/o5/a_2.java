package o5;

/** How the colour picker lays out its swatches (the renderer the pickers are given). */
public interface a_2 {
}
