/*
 * Mutable holder for a text-art category: its name, priority, message, status flag, a texmojiList
 * string and a list of TextArtInsideModel entries. The scalar fields stay null, 0 or false until
 * they are set.
 */
package keyboard.neon.newboard.TextArt.Model;

import java.util.ArrayList;

public class TextArtModel {
    private String categoryName;
    private int priority;
    private String message;
    private boolean status;

    public String getCategoryName() {
        return categoryName;
    }

    public String getTexmojiList() {
        return texmojiList;
    }

    public String getMessage() {
        return message;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    private String texmojiList;
    /**
     * Starts as an empty list, so the getter returns non-null unless the setter is given null.
     */
    private ArrayList<TextArtInsideModel> textArtInsideModelArrayList=new ArrayList<>();

    /**
     * Returns the live list, so adding to or removing from it changes this model directly.
     */
    public ArrayList<TextArtInsideModel> getTextArtInsideModelArrayList() {
        return textArtInsideModelArrayList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTexmojiList(String texmojiList) {
        this.texmojiList = texmojiList;
    }

    public void setTextArtInsideModelArrayList(ArrayList<TextArtInsideModel> textArtInsideModelArrayList) {
        this.textArtInsideModelArrayList = textArtInsideModelArrayList;
    }
}
