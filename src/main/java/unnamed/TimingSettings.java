/*
 * Protobuf-lite message holding timing values and two state codes. Each setter stores its value
 * and sets its own bit in bitField0: loadStart takes 1, loadEnd 2, and so on in doubling steps up
 * to bufferEnd at 262144. The bits therefore record which fields were explicitly set. Builders
 * come from the registered default instance, and dynamicMethod answers the base class's requests
 * for schema info, new instances and builders.
 */
package unnamed;

public final class TimingSettings extends LiteMessageBase {
    private static final TimingSettings defaultInstance;
    private int bitField0;
    /**
     * Unset times default to -1, while startMillis_ and endMillis_ default to 0.
     */
    private long loadStartMillis_ = -1;
    private long loadEndMillis_ = -1;
    private long readyMillis_ = -1;
    private long clickMillis_ = -1;
    private long touchStartMillis_ = -1;
    private long touchEndMillis_ = -1;
    /**
     * Both state fields default to 1000 until set.
     */
    private int pageState_ = 1000;
    private long firstFrameMillis_ = -1;
    private long lastFrameMillis_ = -1;
    private long stallMillis_ = -1;
    private int errorState_ = 1000;
    private long seekMillis_ = -1;
    private long pauseMillis_ = -1;
    private long resumeMillis_ = -1;
    private long stopMillis_ = -1;
    private long startMillis_;
    private long endMillis_;
    private long bufferStartMillis_ = -1;
    private long bufferEndMillis_ = -1;
    private long bufferMillis_ = -1;
    private long finishMillis_ = -1;

    private TimingSettings() {
    }

    public final void setLoadStartMillis(long j) {
        // ORing in 1 sets bit 0 and leaves the bits of other fields unchanged.
        bitField0 = 1 | this.bitField0;
        loadStartMillis_ = j;
    }

    public final void setLoadEndMillis(long j) {
        bitField0 |= 2;
        loadEndMillis_ = j;
    }

    public final void setReadyMillis(long j) {
        bitField0 |= 4;
        readyMillis_ = j;
    }

    public final void setClickMillis(long j) {
        bitField0 |= 8;
        clickMillis_ = j;
    }

    public final void clearClickMillis() {
        // -9 is ~8, so only bit 8 is cleared (bitField0 15 becomes 7), and the value returns to
        // its -1 default.
        bitField0 &= -9;
        clickMillis_ = -1;
    }

    public final void setTouchStartMillis(long j) {
        bitField0 |= 16;
        touchStartMillis_ = j;
    }

    public final void setTouchEndMillis(long j) {
        bitField0 |= 32;
        touchEndMillis_ = j;
    }

    // Stored value is one less than the given state number
    public final void setPageState(int state) {
        // For example, setPageState(5) stores 4.
        pageState_ = state - 1;
        bitField0 |= 64;
    }

    public final void setFirstFrameMillis(long j) {
        bitField0 |= 128;
        firstFrameMillis_ = j;
    }

    public final void setLastFrameMillis(long j) {
        bitField0 |= 256;
        lastFrameMillis_ = j;
    }

    public final void setStallMillis(long j) {
        bitField0 |= 512;
        stallMillis_ = j;
    }

    // Stored value is one less than the given state number
    public final void setErrorState(int state) {
        errorState_ = state - 1;
        bitField0 |= 1024;
    }

    public final void setSeekMillis(long j) {
        bitField0 |= 2048;
        seekMillis_ = j;
    }

    public final void setPauseMillis(long j) {
        bitField0 |= 4096;
        pauseMillis_ = j;
    }

    public final void setResumeMillis(long j) {
        bitField0 |= 8192;
        resumeMillis_ = j;
    }

    public final void setStopMillis(long j) {
        bitField0 |= 16384;
        stopMillis_ = j;
    }

    public final void setStartMillis(long j) {
        bitField0 |= 32768;
        startMillis_ = j;
    }

    public final void setEndMillis(long j) {
        bitField0 |= 65536;
        endMillis_ = j;
    }

    public final void setBufferStartMillis(long j) {
        bitField0 |= 131072;
        bufferStartMillis_ = j;
    }

    public final void setBufferEndMillis(long j) {
        bitField0 |= 262144;
        bufferEndMillis_ = j;
    }

    /**
     * Relies on the static initializer having already created and registered defaultInstance.
     */
    public static TimingSettingsBuilder newBuilder() {
        return (TimingSettingsBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request code is shifted down by one: 3 returns schema info, 4 a new empty message, 5
        // a builder, 6 the default instance, and any other code null.
        int i2 = i - 1;
        if (i2 == 2) {
            EnumValueVerifier verifier = EnumValueVerifier.INSTANCE;
            Object[] objArr = new Object[]{"", "", "", "", "", "", "", "", verifier, "", "", "", "", verifier, "", "", "", "", "", "", "", "", "", ""};
            String str = "";
            return new RawSchemaInfo(defaultInstance, str, objArr);
        } else if (i2 == 3) {
            return new TimingSettings();
        } else {
            if (i2 != 4) {
                return i2 != 5 ? null : defaultInstance;
            } else {
                return new TimingSettingsBuilder(defaultInstance);
            }
        }
    }

    static {
        // The default instance is created and registered with the base class once, when this class
        // is first initialized.
        TimingSettings instance = new TimingSettings();
        defaultInstance = instance;
        LiteMessageBase.registerDefaultInstance(TimingSettings.class, instance);
    }
}
