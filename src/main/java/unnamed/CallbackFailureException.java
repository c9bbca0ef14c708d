/*
 * A Cronet CallbackException that passes its message and cause to the superclass.
 */
package unnamed;

import org.chromium.net.CallbackException;

public final class CallbackFailureException extends CallbackException
{
    public CallbackFailureException(String in1, Throwable in2)
    {
        super(in1, in2);
    }
}
