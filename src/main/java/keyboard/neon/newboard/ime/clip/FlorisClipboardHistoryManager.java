package keyboard.neon.newboard.ime.clip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

/**
 * The keyboard's clipboard history: what was copied (newest first, kept as historyList) and the
 * pinned clips (kept as mainClipDataList, by text), shown as one list with the pinned ones first;
 * the positions the user selected in the pin or delete mode; and the paste of a clip.
 */
public final class FlorisClipboardHistoryManager {
    /** How many clips the history keeps besides the pinned ones. */
    private static final int MAX_HISTORY = 50;
    private static FlorisClipboardHistoryManager instance;

    private final Set<Integer> selectedItems = new LinkedHashSet<>();
    private final ArrayList<MainClipData> mainClipItems = new ArrayList<>();
    private Context context;

    public static FlorisClipboardHistoryManager getInstance() {
        if (instance == null) {
            instance = new FlorisClipboardHistoryManager();
        }
        return instance;
    }

    /** Loads the stored history and pins; the keyboard calls it when it starts. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        selectedItems.clear();
        reload();
    }

    public Set<Integer> getSelectedItems() {
        return selectedItems;
    }

    /** The clips the panel shows: pinned first, then the history, newest first. */
    public ArrayList<MainClipData> getMainClipItems() {
        return mainClipItems;
    }

    private void reload() {
        mainClipItems.clear();
        if (context == null) {
            return;
        }
        HashMap<String, MainClipData> pins = ConstantUtilsPreference.getClipHashmapList(context);
        for (MainClipData pin : pins.values()) {
            pin.setClipSelected(true);
            mainClipItems.add(pin);
        }
        for (TimedClipData clip : ConstantUtilsPreference.getHistoryClipList(context)) {
            if (clip.getText() != null && !pins.containsKey(clip.getText())) {
                mainClipItems.add(new MainClipData(clip.getText()));
            }
        }
    }

    /** A text was copied in any app: it goes to the top of the history (once). */
    public void onPrimaryClipChanged(ClipboardManager clipboard) {
        ClipData clip = clipboard.getPrimaryClip();
        if (context == null || clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString();
        if (text.isEmpty()) {
            return;
        }
        ArrayList<TimedClipData> history = ConstantUtilsPreference.getHistoryClipList(context);
        for (int i = history.size() - 1; i >= 0; i--) {
            if (text.equals(history.get(i).getText())) {
                history.remove(i);
            }
        }
        history.add(0, new TimedClipData(text, System.currentTimeMillis()));
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        ConstantUtilsPreference.saveHistoryClipList(history, context);
        selectedItems.clear();
        reload();
    }

    /**
     * Keeps the clips now marked (isClipSelected) as the pins, the others in the history, and
     * puts the pins first again.
     */
    public void savePins() {
        HashMap<String, MainClipData> pins = new HashMap<>();
        ArrayList<TimedClipData> history = ConstantUtilsPreference.getHistoryClipList(context);
        boolean historyChanged = false;
        for (MainClipData item : mainClipItems) {
            if (item.isClipSelected()) {
                pins.put(item.getText(), item);
            } else if (item.getText() != null && !historyContains(history, item.getText())) {
                history.add(0, new TimedClipData(item.getText(), System.currentTimeMillis()));
                historyChanged = true;
            }
        }
        if (historyChanged) {
            while (history.size() > MAX_HISTORY) {
                history.remove(history.size() - 1);
            }
            ConstantUtilsPreference.saveHistoryClipList(history, context);
        }
        ConstantUtilsPreference.saveClipHashmapList(pins, context);
        reload();
    }

    private static boolean historyContains(List<TimedClipData> history, String text) {
        for (TimedClipData clip : history) {
            if (text.equals(clip.getText())) {
                return true;
            }
        }
        return false;
    }

    /** Drops the clips at these positions from the history and the pins. */
    public void remove(Set<Integer> positions) {
        HashSet<String> texts = new HashSet<>();
        for (int position : positions) {
            if (ispeekHistoryOrPin(position)) {
                texts.add(mainClipItems.get(position).getText());
            }
        }
        ArrayList<TimedClipData> history = ConstantUtilsPreference.getHistoryClipList(context);
        for (int i = history.size() - 1; i >= 0; i--) {
            if (texts.contains(history.get(i).getText())) {
                history.remove(i);
            }
        }
        ConstantUtilsPreference.saveHistoryClipList(history, context);
        HashMap<String, MainClipData> pins = ConstantUtilsPreference.getClipHashmapList(context);
        pins.keySet().removeAll(texts);
        ConstantUtilsPreference.saveClipHashmapList(pins, context);
        selectedItems.clear();
        reload();
    }

    /** Empties the history; pinned clips stay. */
    public void clearHistory() {
        ConstantUtilsPreference.saveHistoryClipList(new ArrayList<>(), context);
        reload();
    }

    public boolean ispeekHistoryOrPin(int position) {
        return position >= 0 && position < mainClipItems.size();
    }

    public MainClipData peekHistoryOrPin(int position) {
        return mainClipItems.get(position);
    }

    public boolean canBePasted(MainClipData clip) {
        return clip != null && clip.getText() != null && !clip.getText().isEmpty();
    }

    /** Types the clip at this position into the field the keyboard works on. */
    public void pasteItem(int position) {
        FlorisBoardIME ime = FlorisBoardIME.getInstance();
        if (ime != null && ime.getActiveKeyboardViewEditorInstance() != null && ispeekHistoryOrPin(position)) {
            ime.getActiveKeyboardViewEditorInstance().commitText(mainClipItems.get(position).getText());
        }
    }

    /** A clip shown in the clipboard panel, and whether it is selected for pin or delete. */
    public static final class MainClipData {
        private String text;
        private boolean clipSelected;

        public MainClipData(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public boolean isClipSelected() {
            return clipSelected;
        }

        public void setClipSelected(boolean clipSelected) {
            this.clipSelected = clipSelected;
        }
    }

    /** A clip of the history with the time it was copied. */
    public static final class TimedClipData {
        private String text;
        private long timeMillis;

        public TimedClipData(String text, long timeMillis) {
            this.text = text;
            this.timeMillis = timeMillis;
        }

        public String getText() {
            return text;
        }

        public long getTimeMillis() {
            return timeMillis;
        }
    }
}
