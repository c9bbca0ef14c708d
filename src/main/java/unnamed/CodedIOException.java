/*
 * IOException carrying an int code that is fixed at construction. The four constructors pair that
 * code with an optional message and an optional cause.
 */
package unnamed;

import java.io.IOException;

public class CodedIOException extends IOException {
    public final int code;

    public CodedIOException(int code) {
        this.code = code;
    }

    public CodedIOException(int code, Exception exc) {
        super(exc);
        this.code = code;
    }

    public CodedIOException(String str, int code) {
        super(str);
        this.code = code;
    }

    public CodedIOException(String str, Exception exc, int code) {
        super(str, exc);
        this.code = code;
    }
}
