package app.data.db;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.internal.Ref;

/**
 * NeonBaseActivity.addKeyboardVisibilityListener: the soft keyboard counts as shown when at least
 * 148 dp of the root view lies below the visible frame, and the callback hears only changes.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardVisibilityListenerTest {

    /** A content view whose window shows only the top visibleBottom pixels of a 2000 px root. */
    static final class ContentView extends View {
        int visibleBottom = 2000;

        ContentView() {
            super(RuntimeEnvironment.getApplication());
            layout(0, 0, 1000, 2000);
        }

        @Override
        public void getWindowVisibleDisplayFrame(Rect outRect) {
            outRect.set(0, 0, 1000, visibleBottom);
        }
    }

    @Test
    public void reportsOnlyTheChangesOfTheShownState() {
        ContentView content = new ContentView();
        Ref.BooleanRef state = new Ref.BooleanRef();
        List<Boolean> heard = new ArrayList<>();
        KeyboardVisibilityListener listener =
                new KeyboardVisibilityListener(content, state, heard::add);
        int threshold = Math.round(148 * content.getResources().getDisplayMetrics().density);

        listener.onGlobalLayout();
        content.visibleBottom = 2000 - threshold + 1;
        listener.onGlobalLayout();
        content.visibleBottom = 2000 - threshold;
        listener.onGlobalLayout();
        listener.onGlobalLayout();
        content.visibleBottom = 2000;
        listener.onGlobalLayout();

        assertEquals(List.of(true, false), heard);
    }
}
