/*
 * Converts a TextLayoutType to and from one string for kotlinx.serialization. serialize writes the
 * value's toString(), and deserialize passes the decoded string to Companion.fromString, so a
 * round trip only works if fromString accepts what toString produces.
 */
package keyboard.neon.newboard.ime.text.layout;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LayoutTypeSerializer implements KSerializer<TextLayoutType> {
    /**
     * Declared as a primitive STRING kind, so formats write a bare string rather than an object.
     */
    private final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("LayoutType", PrimitiveKind.STRING.INSTANCE);

    @Override
    public TextLayoutType deserialize(Decoder decoder) {
        return TextLayoutType.Companion.fromString(decoder.decodeString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, TextLayoutType value) {
        encoder.encodeString(value.toString());
    }
}
