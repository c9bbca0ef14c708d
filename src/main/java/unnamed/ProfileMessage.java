package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProfileMessage extends GeneratedMessageLite {
    private static final ProfileMessage DEFAULT_INSTANCE;

    static {
        ProfileMessage message = new ProfileMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage.class, message);
    }

    private int bitField0;
    private TimestampMessage2 firstSection;
    private TimestampMessage2 secondSection;
    private TimestampMessage2 thirdSection;
    private TimestampMessage2 fourthSection;
    private TimestampMessage2 fifthSection;
    private TimestampMessage2 sixthSection;
    private TimestampMessage2 seventhSection;
    private TimestampMessage2 eighthSection;
    private TimestampMessage2 ninthSection;
    private TimestampMessage2 tenthSection;
    private TimestampMessage2 eleventhSection;
    private TimestampMessage2 defaultSection;
    private TimestampMessage2 twelfthSection;
    private TimestampMessage2 thirteenthSection;
    private TimestampMessage2 fourteenthSection;
    private TimestampMessage2 fifteenthSection;
    private TimestampMessage2 sixteenthSection;
    private TimestampMessage2 nineteenthSection;
    private TimestampMessage2 seventeenthSection;
    private TimestampMessage2 eighteenthSection;
    private long timestamp;
    private TimestampMessage2 twentiethSection;

    private ProfileMessage() {
    }

    public static ProtoBuilder5 newBuilder() {
        return (ProtoBuilder5) DEFAULT_INSTANCE.createBuilder();
    }

    public TimestampMessage2 getDefaultSection() {
        TimestampMessage2 defaultMsg = defaultSection;
        return defaultMsg == null ? TimestampMessage2.getDefaultInstance() : defaultMsg;
    }

    public void setFirstSection(TimestampMessage2 value) {
        this.firstSection = value;
        this.bitField0 |= 0x1;
    }

    public void setSecondSection(TimestampMessage2 value) {
        this.secondSection = value;
        this.bitField0 |= 0x2;
    }

    public void setThirdSection(TimestampMessage2 value) {
        this.thirdSection = value;
        this.bitField0 |= 0x4;
    }

    public void setFourthSection(TimestampMessage2 value) {
        this.fourthSection = value;
        this.bitField0 |= 0x8;
    }

    public void setFifthSection(TimestampMessage2 value) {
        this.fifthSection = value;
        this.bitField0 |= 0x10;
    }

    public void setSixthSection(TimestampMessage2 value) {
        this.sixthSection = value;
        this.bitField0 |= 0x20;
    }

    public void setSeventhSection(TimestampMessage2 value) {
        this.seventhSection = value;
        this.bitField0 |= 0x40;
    }

    public void setEighthSection(TimestampMessage2 value) {
        this.eighthSection = value;
        this.bitField0 |= 0x80;
    }

    public void setNinthSection(TimestampMessage2 value) {
        this.ninthSection = value;
        this.bitField0 |= 0x100;
    }

    public void setTenthSection(TimestampMessage2 value) {
        this.tenthSection = value;
        this.bitField0 |= 0x200;
    }

    public void setDefaultSection(TimestampMessage2 value) {
        this.defaultSection = value;
        this.bitField0 |= 0x800;
    }

    public void setSeventeenthSection(TimestampMessage2 value) {
        this.seventeenthSection = value;
        this.bitField0 |= 0x40000;
    }

    public void setEighteenthSection(TimestampMessage2 value) {
        this.eighteenthSection = value;
        this.bitField0 |= 0x80000;
    }

    @Override
    public Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 2:
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "",
                                "", "", ""
                        }
                );
            case 3:
                return new ProfileMessage();
            case 4:
                return new ProtoBuilder5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
