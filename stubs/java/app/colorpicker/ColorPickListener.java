package app.colorpicker;

/** Stand-in for the colour-picker library: hears the colour chosen with the dialog's OK. */
public interface ColorPickListener {
    void onColorPicked(int color);
}
