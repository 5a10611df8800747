/*
 * Describes one entry in a list of keyboard templates: identifiers, created and updated fields,
 * flags, thumbnail and post values, size, tag, an animation file name, and a list of
 * AllKeyboardDataModel theme settings. It is a plain mutable bean filled through setters, and
 * flags and sizes stay as strings that nothing here parses or validates. The two ints,
 * originalPosition and sorting, are stored and returned but never used by the class itself.
 */
package keyboard.neon.newboard.newArrivalKeyboard;

import java.util.ArrayList;

public class KeyboardTemplateThemeValue {

    private String cat_id;

    private String size_id;
    private String post_id;

    private String created_date;

    private String updated_date;
    /**
     * is_top, is_new and is_paid are strings, not booleans, so a reader must compare the text
     * itself; the class does not define which values mean true.
     */
    private String is_top;

    private String is_new;
    private String is_paid;

    private String keyboard_thumb;
    private String post_name;

    private String post_url;

    private String tag;
    /**
     * type is the only boolean field and reads false until it is set.
     */
    private boolean type;
    /**
     * Width and height are text, so a value like "1080" must be parsed by whatever reads it.
     */
    private String sizeW;
    private String sizeH;
    private String post_thumb;

    private String animFileName;
    /**
     * The list starts empty rather than null, so a new instance can be iterated or appended to
     * without a null check, unless the setter is later given null.
     */
    private ArrayList<AllKeyboardDataModel> allKeyboardDataArrayList = new ArrayList<>();


    private int originalPosition;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getSize_id() {
        return size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public String getAnimFileName() {
        return animFileName;
    }

    public void setAnimFileName(String animFileName) {
        this.animFileName = animFileName;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getKeyboard_thumb() {
        return keyboard_thumb;
    }

    public void setKeyboard_thumb(String keyboard_thumb) {
        this.keyboard_thumb = keyboard_thumb;
    }

    public String getPost_url() {
        return post_url;
    }

    public void setPost_url(String post_url) {
        this.post_url = post_url;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object's contents.
     */
    public ArrayList<AllKeyboardDataModel> getAllKeyboardThemeDataModelArrayList() {
        return allKeyboardDataArrayList;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * through this object.
     */
    public void setAllKeyboardThemeDataModelArrayList(ArrayList<AllKeyboardDataModel> allKeyboardDataArrayList) {
        this.allKeyboardDataArrayList = allKeyboardDataArrayList;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean getType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public void setOriginalPosition(int originalPosition) {
        this.originalPosition = originalPosition;
    }

    public KeyboardTemplateThemeValue() {

    }

    /**
     * Sets only post_name; every other String stays null, type stays false, the list stays empty
     * and both ints stay 0.
     */
    public KeyboardTemplateThemeValue(String name) {
        this.post_name = name;
    }

    public String getSizeW() {
        return sizeW;
    }

    public void setSizeW(String sizeW) {
        this.sizeW = sizeW;
    }

    public String getSizeH() {
        return sizeH;
    }

    public void setSizeH(String sizeH) {
        this.sizeH = sizeH;
    }

    public String getPost_thumb() {
        return post_thumb;
    }

    public void setPost_thumb(String post_thumb) {
        this.post_thumb = post_thumb;
    }

    private int sorting;

    public int getSorting() {
        return sorting;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }
}
