package colorpicker.builder;

/** Told the colour chosen when the picker's positive button is pressed. */
public interface ColorPickListener {
    void onColorPicked(int color);
}
