package n5;

/** Told the colour chosen when the picker's positive button is pressed. */
public interface b_2 {
    void e(int color);
}
