/*
 * Protocol-buffer message with an int count and an optional sub-message. A static default instance
 * is registered when the class loads. invokeMethod dispatches on the ProtoMethod ordinal to supply
 * new instances, builders, the default instance and one shared parser, and parsing starts from the
 * registered default.
 */
package app.ads;

public final class ProtoConfig extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private int count;
    private ProtoSubConfig subMessage;

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    /**
     * Stores the sub-message and sets the lowest bit of bitField0 to record that it is present.
     */
    public static void setSubMessage(ProtoConfig config, ProtoSubConfig value) {
        config.subMessage = value;
        config.bitField0 |= 1;
    }


    public final int getCount() {
        return this.count;
    }

    public final ProtoSubConfig getSubMessage() {
        ProtoSubConfig current = this.subMessage;
        // Never returns null, because an unset field yields ProtoSubConfig's default instance
        // instead.
        return current == null ? ProtoSubConfig.getDefaultInstance() : current;
    }

    @Override
    public final Object invokeMethod(ProtoMethod method, ProtoMessage message) {
        // Ordinals 3, 4 and 5 return a new message, a new builder and the shared default instance.
        // Any ordinal above 6 throws UnsupportedOperationException.
        switch(method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                final Object[] fields = new Object[] {"", "", ""};
                ProtoConfig defaultInstance = DEFAULT_INSTANCE;
                return new ProtoMessageInfo(defaultInstance, "", fields);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily, once.
                ProtoParser parser = PARSER;
                if(parser == null) {
                    synchronized(ProtoConfig.class) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new DefaultProtoParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder)DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoConfig parseFrom(ProtoInput input, ProtoExtensions extensions) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static ProtoParser parser() {
        return ProtoConfig.DEFAULT_INSTANCE.getParserForType();
    }
}
