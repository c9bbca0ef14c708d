/*
 * Generated lite message holding a name and one value that is an int64, a bool, a double, a string
 * or bytes. zzd records which kind zze holds (0 none, then 1 to 5 in that order). Each setter
 * switches the case and replaces zze, and each getter returns zze only when the case matches,
 * otherwise a default. dynamicMethod supplies message info, new instances, builders, the default
 * instance and the parser to the base class.
 */
package unnamed;

import java.util.Objects;

public final class TypedValue2 extends GeneratedMessageBase {
    private static final TypedValue2 DEFAULT_INSTANCE = new TypedValue2();
    // Field names are resolved reflectively through the message schema
    private int zzb;
    private Object zze;
    private int zzd = 0;
    private String zzf = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(TypedValue2.class, DEFAULT_INSTANCE);
    }

    public static TypedValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TypedValue2Builder newBuilder() {
        return (TypedValue2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(String value) {
        Objects.requireNonNull(value);
        // Bit 1 of zzb marks the name as set.
        this.zzb |= 1;
        this.zzf = value;
    }

    public final void setIntValue(long j) {
        // Setting any value kind replaces the previous one: setIntValue(5) followed by
        // setBoolValue(true) leaves getIntValue returning 0.
        this.zzd = 1;
        this.zze = Long.valueOf(j);
    }

    public final void setBoolValue(boolean z) {
        this.zzd = 2;
        this.zze = Boolean.valueOf(z);
    }

    public final void setDoubleValue(double d) {
        this.zzd = 3;
        this.zze = Double.valueOf(d);
    }

    public final void setStringValue(String value) {
        Objects.requireNonNull(value);
        this.zzd = 4;
        this.zze = value;
    }

    public final void setBytesValue(ByteValue bytes) {
        Objects.requireNonNull(bytes);
        this.zzd = 5;
        this.zze = bytes;
    }

    /**
     * Cases 1 to 5 return themselves, the empty case returns 6, and any other stored case returns
     * 0.
     */
    public final int getValueCaseNumber() {
        switch (this.zzd) {
            case 0:
                // no value set
                return 6;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                return 0;
        }
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The request number is lowered by one before the switch, so 3 gives message info, 4 a new
        // instance, 5 a builder, 6 the default instance, 7 the parser, and any other number null.
        switch (method - 1) {
            case 2:
                Object[] fields = {"", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new TypedValue2();
            case 4:
                return new TypedValue2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageBase.getParser(TypedValue2.class);
            default:
                return null;
        }
    }

    public final String getName() {
        return this.zzf;
    }

    public final long getIntValue() {
        if (this.zzd == 1) {
            return ((Long) this.zze).longValue();
        }
        return 0;
    }

    public final boolean getBoolValue() {
        if (this.zzd == 2) {
            return ((Boolean) this.zze).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        if (this.zzd == 3) {
            return ((Double) this.zze).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (this.zzd == 4) {
            return (String) this.zze;
        }
        return "";
    }

    public final ByteBlob getBytesValue() {
        if (this.zzd == 5) {
            return (ByteBlob) this.zze;
        }
        return ByteBlob.EMPTY;
    }
}
