/*
 * Pairs a Tink Aead, returned by getConfig, with an enabled flag.
 */
package app.ads;

import com.google.crypto.tink.Aead;

public interface Configurable {
    Aead getConfig();

    boolean isEnabled();
}
