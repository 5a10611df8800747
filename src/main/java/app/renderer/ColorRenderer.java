package app.renderer;

/** The colour picker's renderer under the name the gradient screen imports. */
public interface ColorRenderer extends o5.a_2 {
}
