/*
 * SampleBuffer subclass that adds a mutable timestamp field.
 */
package unnamed;

public class TimedBuffer extends SampleBuffer {

    public long timestampUs;

    public TimedBuffer(int i) {
        super(i);
    }
}
