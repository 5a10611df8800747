package app.screens;

import android.util.JsonReader;

import java.io.IOException;

public final class JsonReaderConverter implements com.google.android.material.tabs.d_2.b_2, ub.b_2.a_2 {
    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        // Delegates straight to ub.b_2.b; any IOException from it reaches the caller.
        return ub.b_2.b(jsonReader);
    }
}
