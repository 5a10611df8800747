package app.language;

/**
 * One key sound of the pickers: its raw resource (0 for none), its two icons, and its type, the
 * list position or 100 for "sound off".
 */
public final class SoundItem {

    public int rawRes;
    public int selectedIcon;
    public int icon;
    public int type;

    public SoundItem(int rawRes, int selectedIcon, int icon, int type) {
        this.rawRes = rawRes;
        this.selectedIcon = selectedIcon;
        this.icon = icon;
        this.type = type;
    }
}
