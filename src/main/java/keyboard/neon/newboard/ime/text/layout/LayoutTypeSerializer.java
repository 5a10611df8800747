package keyboard.neon.newboard.ime.text.layout;

import com.google.gson.internal.c_2;

import vj.b_2;

import wj.d_2;
import wj.e_2;

/**
 * Round-trips a layout type as text: toString on write, fromString on read, so the two must stay
 * inverses.
 */
public final class LayoutTypeSerializer implements b_2<TextLayoutType> {
    private final e_2 descriptor = c_2.d("LayoutType", d_2.i.a);

    @Override
    public TextLayoutType deserialize(xj.c_2 decoder) {
        return TextLayoutType.Companion.fromString(decoder.J());
    }

    @Override
    public e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(xj.d_2 encoder, TextLayoutType value) {
        encoder.h0(value.toString());
    }
}
