package unnamed;

public final class LabelMessage extends LiteMessage {
    private static final LabelMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String label_ = "";

    static {
        LabelMessage instance = new LabelMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefault(LabelMessage.class, instance);
    }

    private LabelMessage() {
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new LabelMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new LabelMessage();
    }
}
