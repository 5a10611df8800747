package templates;

/**
 * One neon animated theme of the sticker API's "NeonAnimated" object: its category name (the
 * key without its last "_" part), whether it is free, and its two files.
 */
public class KeyboardTemplateTheme {

    public String categoryId;
    public boolean isFree;
    public String videoOne;
    public String videoTwo;
}
