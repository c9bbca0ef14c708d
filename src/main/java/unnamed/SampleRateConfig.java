/*
 * CodedStateBase subclass with mutable active, mode and paused fields and a shared table of four
 * sample rates.
 */
package unnamed;

public final class SampleRateConfig extends CodedStateBase {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean active;
    public int mode;
    public boolean paused;

    public SampleRateConfig(int kind, Object data) {
        super(kind, data);
    }
}
