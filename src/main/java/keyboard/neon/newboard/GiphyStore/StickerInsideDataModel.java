/*
 * Plain holder pairing a sticker file name with its path; both fields are public, and the getters
 * and setters do no checks.
 */
package keyboard.neon.newboard.GiphyStore;

public class StickerInsideDataModel {
    public String strFilename;
    public String strPath;

    public String getStrFilename() {
        return strFilename;
    }

    public String getStrPath() {
        return strPath;
    }

    public void setStrFilename(String strFilename) {
        this.strFilename = strFilename;
    }

    public void setStrPath(String strPath) {
        this.strPath = strPath;
    }
}
