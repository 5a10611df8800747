/*
 * Builds, once at class load, the shared pieces for remote KMS-backed AEAD keys: a factory from
 * RemoteAeadKey to AeadPrimitive, a manager entry for the KmsAeadKey type URL, and the manager
 * singleton.
 */
package app.ads;

public final class KmsAeadKeyTemplates {
    public static final PrimitiveFactory keyFormat;
    public static final KeyManagerEntry keyTemplate;
    public static final RemoteAeadKeyManager keyManager;

    static {
        PrimitiveFactory factory = new PrimitiveFactory(KmsAeadFactoryFunction.INSTANCE, RemoteAeadKey.class, AeadPrimitive.class);
        keyFormat = factory;
        Class<AeadPrimitive> cls = AeadPrimitive.class;
        // The entry marks its key material as REMOTE and parses keys with RemoteAeadKeyProto's
        // parser.
        KeyManagerEntry entry = new KeyManagerEntry("type.googleapis.com/google.crypto.tink.KmsAeadKey", cls, KeyMaterialKind.REMOTE, RemoteAeadKeyProto.parser());
        keyTemplate = entry;

        RemoteAeadKeyManager manager = RemoteAeadKeyManager.INSTANCE;
        keyManager = manager;
    }
}
