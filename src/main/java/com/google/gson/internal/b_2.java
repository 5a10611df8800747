package com.google.gson.internal;

import colorpicker.renderer.ColorRenderer;

/** The colour picker's renderer factory, under the name its callers use. */
public final class b_2 {
    private b_2() {
    }

    public static ColorRenderer i(int type) {
        return new ColorRenderer(type);
    }
}
