/*
 * Mutable holder for one category's name, thumbnail path, free flag and emojis.
 */
package sticker.store;

import java.util.ArrayList;

public final class StickerCategory {
    public ArrayList<StickerEmojiItem> emojis;
    public boolean free;
    public String name;
    public String path;
}
