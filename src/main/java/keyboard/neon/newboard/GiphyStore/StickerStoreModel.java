/*
 * Mutable holder for one sticker pack: its display name, two identifiers, an icon path, the pack's
 * files, a data string and a checked flag. Setters store values as given with no checks.
 * getInnerFilelist returns the stored array itself rather than a copy, so changes to it are seen
 * by every holder of the model.
 */
package keyboard.neon.newboard.GiphyStore;

import java.io.File;

public class StickerStoreModel {

    /**
     * Selection state, kept independently of the other fields.
     */
    private boolean isChecked;
    private String strPackName;
    private long uniqeId;
    private String strId;
    private String packInnerIconpath;



    /**
     * Files belonging to the pack, stored by reference; null until setInnerFilelist is called.
     */
    private File[] innerFilelist;

    private String innerDataString;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getStrPackName() {
        return strPackName;
    }

    public void setStrPackName(String strPackName) {
        this.strPackName = strPackName;
    }

    public long getUniqeId() {
        return uniqeId;
    }

    public void setUniqeId(long uniqeId) {
        this.uniqeId = uniqeId;
    }

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public File[] getInnerFilelist() {
        return innerFilelist;
    }

    public void setInnerFilelist(File[] innerFilelist) {
        this.innerFilelist = innerFilelist;
    }

    public String getPackInnerIconpath() {
        return packInnerIconpath;
    }

    public void setPackInnerIconpath(String packInnerIconpath) {
        this.packInnerIconpath = packInnerIconpath;
    }

    public String getInnerDataString() {
        return innerDataString;
    }

    public void setInnerDataString(String innerDataString) {
        this.innerDataString = innerDataString;
    }
}
