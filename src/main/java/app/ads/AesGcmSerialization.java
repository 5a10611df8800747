/*
 * Builds four static converters for AES-GCM parameters and keys, and maps between AesGcmVariant
 * values and PrefixKind constants. A writer is created for each of AesGcmParams and AesGcmKeyData,
 * and each of the two readers is tied to the same Tink AES-GCM type URL. The two static methods
 * convert in opposite directions. Both throw GeneralSecurityException for values they do not
 * handle.
 */
package app.ads;

import app.ads.config.AdUtils;
import app.billing.ViewBinder;
import app.keys.ParsingFunction;

import java.security.GeneralSecurityException;

public final class AesGcmSerialization {
    public static final ParamsWriter aesGcmKeyManager;
    public static final ParamsReader aesGcmParametersManager;
    public static final KeyWriter aesGcmKeyPrivateKeyManager;
    public static final KeyReader aesGcmKeyManagerV2;

    static {
        // Both readers below get this one byte form of the type URL, so they answer to the same
        // key type.
        ByteData typeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.AesGcmKey");
        AppUtils quinaryInstance = AppUtils.quinaryInstance;
        aesGcmKeyManager = new ParamsWriter(quinaryInstance, AesGcmParams.class);

        ParsingFunction parametersFormatV2 = ParsingFunction.instance;
        aesGcmParametersManager = new ParamsReader(parametersFormatV2, typeUrl);

        ViewBinder private_ = ViewBinder.sharedInstance;
        aesGcmKeyPrivateKeyManager = new KeyWriter(private_, AesGcmKeyData.class);

        AdUtils key = AdUtils.keyHelper;
        aesGcmKeyManagerV2 = new KeyReader(key, typeUrl);
    }

    /**
     * Compares with equals against the three known variants in turn: TINK gives TINK, CRUNCHY
     * gives CRUNCHY and NO_PREFIX gives RAW. Anything else falls through to the exception.
     */
    public static PrefixKind fromOutputPrefixType(AesGcmVariant parameters1) throws GeneralSecurityException {
        if (AesGcmVariant.TINK.equals(parameters1)) return PrefixKind.TINK;
        if (AesGcmVariant.CRUNCHY.equals(parameters1)) return PrefixKind.CRUNCHY;
        if (AesGcmVariant.NO_PREFIX.equals(parameters1)) return PrefixKind.RAW;
        throw new GeneralSecurityException("Unable to serialize variant: " + parameters1);
    }

    /**
     * Switches on ordinal(), so the result depends on the declaration order of PrefixKind
     * constants. Ordinals 2 and 4 both give CRUNCHY, so converting back with fromOutputPrefixType
     * does not always return the original kind. Ordinal 0 and anything above 4 throw with number()
     * in the message, and a null argument throws NullPointerException.
     */
    public static AesGcmVariant toOutputPrefixType(PrefixKind outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType.ordinal()) {
            case 1:
                return AesGcmVariant.TINK;
            case 2:
            case 4:
                return AesGcmVariant.CRUNCHY;
            case 3:
                return AesGcmVariant.NO_PREFIX;
            default:
                throw new GeneralSecurityException(ResourceNames.join("Unable to parse OutputPrefixType: ", outputPrefixType.number()));
        }
    }
}
