/*
 * Immutable holder pairing a label with an integer start and end; no ordering between the two is
 * checked.
 */
package app.holder;

public final class LabeledRange {
    public final int start;
    public final int end;
    public final String label;

    public LabeledRange(String label, int start, int end) {
        this.start = start;
        this.end = end;
        this.label = label;
    }
}
