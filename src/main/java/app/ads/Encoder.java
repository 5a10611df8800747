/*
 * Base for encoders that carry a numeric type tag. forClass picks a concrete encoder by the
 * running VM. Subclasses supply field collection, size, writing and value access. toString uses
 * the tag to decide whether to print the held value.
 */
package app.ads;

import app.futures.ResultFuture;

import java.util.Set;

public abstract class Encoder {
    public final int type;

    public Encoder(int type) {
        this.type = type;
    }

    /**
     * The argument is ignored; every encoder built this way gets type 11.
     */
    public Encoder(Object contentSize) {
        this.type = 11;
    }

    /**
     * Case-insensitive match of java.vm.name against "Dalvik" picks DalvikEncoder; any other VM
     * gets JvmEncoder. Both receive the class's simple name, not the full name.
     */
    public static Encoder forClass(Class clazz) {
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new DalvikEncoder(clazz.getSimpleName());
        }
        return new JvmEncoder(clazz.getSimpleName());
    }

    public abstract void collectFields(EncodingContext descriptor, Set outCollected);

    public abstract DescriptorInfo getDescriptor();

    public abstract EnumeratorInfo getEnumerator();

    public abstract Object getValue();

    public abstract ResultFuture toDbValue();

    public abstract void writeName(String fieldName);

    public abstract void writeBytes(byte[] blob, int offset, int length);

    public abstract OutputWriter getWriter();

    public abstract int encodedSize(EncodingContext descriptor);

    public abstract Encoder withValue(Object value);

    @Override
    public final String toString() {
        // Only type 7 prints getValue(); every other type falls back to Object's default identity
        // string.
        switch (type) {
            case 7:
                return getValue().toString();
            default:
                return super.toString();
        }
    }
}
