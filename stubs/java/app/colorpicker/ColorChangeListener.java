package app.colorpicker;

/** Stand-in for the colour-picker library: hears each colour touched on the wheel. */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
