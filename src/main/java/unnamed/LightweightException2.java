/*
 * A Throwable whose mode decides whether fillInStackTrace records the stack.
 */
package unnamed;

public final class LightweightException2 extends Throwable
{
    public LightweightException2(String str, int mode)
    {
        super(str);
        this.mode = mode;
    }

    @Override
    public Throwable fillInStackTrace()
    {
        switch(mode)
        {
        case 0:
            // mode 0 skips capturing the stack trace
            synchronized(this)
            {
                return this;
            }

        default:
            return super.fillInStackTrace();
        }
    }

    /**
     * Throwable's constructor calls fillInStackTrace during super(str), before this field is set.
     * At that point it still reads 0, so no trace is captured at construction.
     */
    public final int mode;
}
