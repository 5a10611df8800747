/*
 * Mutable holder for one sticker file's name and its full path.
 */
package sticker.store;

public final class StickerEmojiItem {
    public String name;
    public String path;
}
