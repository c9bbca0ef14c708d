/*
 * Single-method contract that produces a result from a ValueDecoder.
 */
package unnamed;

public interface Processor2 {
    Object process(ValueDecoder valuedecoder);
}
