/*
 * Creates a fresh AES-GCM key from a parameter spec. It rejects 24-byte sizes, then fills a
 * builder with the spec, the optional id requirement and random key bytes, and builds the key.
 */
package app.ads;

import java.security.GeneralSecurityException;

import crypto.CryptoKey;

public final class AesGcmKeyFactory implements KeyCreator {
    public static final AesGcmKeyFactory INSTANCE = new AesGcmKeyFactory();

    @Override
    public final CryptoKey createKey(KeySpec keyFormat, Integer idRequirement) throws GeneralSecurityException {
        AesGcmKeySpec spec = (AesGcmKeySpec) keyFormat;
        // Reading the field makes sure AesGcmConfig is initialized.
        PrimitiveFactory primitiveFactory = AesGcmConfig.PRIMITIVE_FACTORY;
        int keySize = spec.keySizeBytes;
        // Only 24 bytes is refused here; any other size goes to SecretBytes.random unchecked.
        if (keySize == 24) {
            throw new GeneralSecurityException("192 bit AES GCM Parameters are not valid");
        }
        AesGcmKeyBuilder builder = new AesGcmKeyBuilder();
        builder.spec = spec;
        builder.idRequirement = idRequirement;
        builder.keyBytes = SecretBytes.random(keySize);
        return builder.build();
    }
}
