/*
 * Pairs a key with a count, which the one-argument constructor leaves at zero.
 */
package app.language;

public final class SelectionItem {

    public SelectionItem(String key, int i) {
        this.key = key;
        this.count = i;
    }
    public SelectionItem(String key) {
        this.key = key;
    }
    public String key;
    public int count;
}
