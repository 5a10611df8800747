/*
 * Mutable holder for a GIF's thumbnail and original-MP4 strings; both stay null until their
 * setters run.
 */
package keyboard.neon.newboard.GiphyStore.Giphy;

public class GifModel {

    private String strThumbgifurl,strOriginalmp4;

    public String getStrOriginalmp4() {
        return strOriginalmp4;
    }

    public String getStrThumbgifurl() {
        return strThumbgifurl;
    }

    public void setStrOriginalmp4(String strOriginalmp4) {
        this.strOriginalmp4 = strOriginalmp4;
    }

    public void setStrThumbgifurl(String strThumbgifurl) {
        this.strThumbgifurl = strThumbgifurl;
    }
}
