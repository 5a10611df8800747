package keyboard.neon.newboard.ime.clip;

/**
 * The keyboard's clipboard history. So far only its stored item types: the items that
 * ConstantUtilsPreference keeps as JSON (mainClipDataList, historyList).
 */
public final class FlorisClipboardHistoryManager {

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
