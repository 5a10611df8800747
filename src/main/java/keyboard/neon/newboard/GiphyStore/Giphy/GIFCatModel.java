/*
 * Mutable holder for a GIF category's numeric id and name, filled through setters; the id stays 0
 * and the name null until they are set.
 */
package keyboard.neon.newboard.GiphyStore.Giphy;

public class GIFCatModel {

    private int gifId;
    private String strGifCategoryName;

    public int getGifId() {
        return gifId;
    }

    public String getStrGifCategoryName() {
        return strGifCategoryName;
    }

    public void setGifId(int gifId) {
        this.gifId = gifId;
    }

    public void setStrGifCategoryName(String strGifCategoryName) {
        this.strGifCategoryName = strGifCategoryName;
    }
}
