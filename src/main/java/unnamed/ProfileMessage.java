/*
 * Protobuf-lite message with twenty-one Timestamp fields and one long field, whose presence is
 * tracked in bitField0. Each setter stores a value and sets that field's bit. dynamicMethod gives
 * the protobuf runtime the default instance, new instances, ResultWrapper3 builders, a parser and
 * the schema info. The static block creates the single DEFAULT_INSTANCE and registers it before
 * any builder or parser uses it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

public final class ProfileMessage extends GeneratedMessageLite {
    private static final ProfileMessage DEFAULT_INSTANCE;

    static {
        ProfileMessage message = new ProfileMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage.class, message);
    }

    /**
     * Setters here use bits 0x1 to 0x200 for first through tenth, 0x800 for defaultSection, and
     * 0x40000 and 0x80000 for seventeenth and eighteenth.
     */
    private int bitField0;
    private Timestamp firstSection;
    private Timestamp secondSection;
    private Timestamp thirdSection;
    private Timestamp fourthSection;
    private Timestamp fifthSection;
    private Timestamp sixthSection;
    private Timestamp seventhSection;
    private Timestamp eighthSection;
    private Timestamp ninthSection;
    private Timestamp tenthSection;
    private Timestamp eleventhSection;
    private Timestamp defaultSection;
    private Timestamp twelfthSection;
    private Timestamp thirteenthSection;
    private Timestamp fourteenthSection;
    private Timestamp fifteenthSection;
    private Timestamp sixteenthSection;
    private Timestamp nineteenthSection;
    private Timestamp seventeenthSection;
    private Timestamp eighteenthSection;
    private long timestamp;
    private Timestamp twentiethSection;

    private ProfileMessage() {
    }

    /**
     * createBuilder on the default instance goes through the new-builder case of dynamicMethod,
     * which returns a ResultWrapper3.
     */
    public static ResultWrapper3 newBuilder() {
        return (ResultWrapper3) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Never returns null: an unset field reads as Timestamp's default instance.
     */
    public Timestamp getDefaultSection() {
        Timestamp defaultMsg = defaultSection;
        return defaultMsg == null ? Timestamp.getDefaultInstance() : defaultMsg;
    }

    /**
     * Each setter replaces the value and ORs in its bit; setting the same field again leaves the
     * bit set.
     */
    public void setFirstSection(Timestamp value) {
        this.firstSection = value;
        this.bitField0 |= 0x1;
    }

    public void setSecondSection(Timestamp value) {
        this.secondSection = value;
        this.bitField0 |= 0x2;
    }

    public void setThirdSection(Timestamp value) {
        this.thirdSection = value;
        this.bitField0 |= 0x4;
    }

    public void setFourthSection(Timestamp value) {
        this.fourthSection = value;
        this.bitField0 |= 0x8;
    }

    public void setFifthSection(Timestamp value) {
        this.fifthSection = value;
        this.bitField0 |= 0x10;
    }

    public void setSixthSection(Timestamp value) {
        this.sixthSection = value;
        this.bitField0 |= 0x20;
    }

    public void setSeventhSection(Timestamp value) {
        this.seventhSection = value;
        this.bitField0 |= 0x40;
    }

    public void setEighthSection(Timestamp value) {
        this.eighthSection = value;
        this.bitField0 |= 0x80;
    }

    public void setNinthSection(Timestamp value) {
        this.ninthSection = value;
        this.bitField0 |= 0x100;
    }

    public void setTenthSection(Timestamp value) {
        this.tenthSection = value;
        this.bitField0 |= 0x200;
    }

    /**
     * Uses 0x800 rather than the next bit after tenth's 0x200, so bit order does not follow setter
     * order.
     */
    public void setDefaultSection(Timestamp value) {
        this.defaultSection = value;
        this.bitField0 |= 0x800;
    }

    public void setSeventeenthSection(Timestamp value) {
        this.seventeenthSection = value;
        this.bitField0 |= 0x40000;
    }

    public void setEighteenthSection(Timestamp value) {
        this.eighteenthSection = value;
        this.bitField0 |= 0x80000;
    }

    @Override
    public Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Adding 1 and then subtracting 1 cancels out, so the switch runs on the ordinal itself.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 0:
                // Answers the memoized is-initialized query with 1, so the message always counts
                // as initialized; case 1, which stores that memo, falls to default and returns
                // null.
                return (byte) 1;
            case 2:
                // Supplies the schema info the runtime uses to read and write the fields, built
                // against DEFAULT_INSTANCE.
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
                return new ResultWrapper3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A new parser is created on each call, producing messages from DEFAULT_INSTANCE.
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
