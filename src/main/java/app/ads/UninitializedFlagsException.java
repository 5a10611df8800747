/*
 * Checked exception with a fixed message for flags read before they were initialized.
 */
package app.ads;

public final class UninitializedFlagsException extends Exception {
    public UninitializedFlagsException() {
        super("Flags were accessed before initialized.");
    }
}
