/*
 * Checked exception holding a numeric Signal SDK error code, which is also shown in its message.
 */
package unnamed;

public final class SignalException extends Exception {
    public final int code;

    public SignalException(int i) {
        super(ConcatHelper.concat(i, "Signal SDK error code: ", new StringBuilder(String.valueOf(i).length() + 23)));
        this.code = i;
    }
}
