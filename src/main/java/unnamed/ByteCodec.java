/*
 * Declares a buffer-driven transform stage: callers feed input with setInput, read results from
 * getOutput, and use transform to map an input format to an output format. EMPTY_BUFFER is a
 * shared zero-capacity direct buffer in native byte order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract interface ByteCodec
{
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
    
    void setInput(ByteBuffer inputBuffer);
    
    ByteBuffer getOutput();

    AudioFormat2 transform(AudioFormat2 inputFormat) throws AudioProcessingException;
    
    void finish();
    
    boolean isFinished();
    
    boolean needsInput();
    
    void flush();
    
    void reset();
}
