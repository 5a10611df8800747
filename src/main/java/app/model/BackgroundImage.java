package app.model;

/**
 * One image of the background store: its URL, file name, "category_name" key, and whether it is
 * free.
 */
public final class BackgroundImage {

    public String url;
    public String name;
    public String key;
    public boolean isFree;
}
