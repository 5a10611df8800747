/*
 * Converts a ThemesValue to and from one string for kotlinx.serialization. serialize writes the
 * value's toString(), and deserialize passes the decoded string to Companion.fromString, so a
 * round trip relies on fromString accepting toString's text.
 */
package keyboard.neon.newboard.ime.theme;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThemeValueSerializer implements KSerializer<ThemesValue> {
    /**
     * Declared as a primitive STRING kind, so formats write a bare string, not a structure.
     */
    private final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ThemeValue", PrimitiveKind.STRING.INSTANCE);

    @Override
    public ThemesValue deserialize(Decoder decoder) {
        return ThemesValue.Companion.fromString(decoder.decodeString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, ThemesValue value) {
        encoder.encodeString(value.toString());
    }
}
