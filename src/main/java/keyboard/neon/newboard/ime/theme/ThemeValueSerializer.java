package keyboard.neon.newboard.ime.theme;

import com.google.gson.internal.c_2;

import vj.b_2;

import wj.d_2;
import wj.e_2;

/**
 * Theme values travel as text: toString on write, fromString on read; these two must stay
 * inverses.
 */
public final class ThemeValueSerializer implements b_2<ThemesValue> {
    private final e_2 descriptor = c_2.d("ThemeValue", d_2.i.a);

    @Override
    public ThemesValue deserialize(xj.c_2 decoder) {
        return ThemesValue.Companion.fromString(decoder.J());
    }

    @Override
    public e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(xj.d_2 encoder, ThemesValue value) {
        encoder.h0(value.toString());
    }
}
