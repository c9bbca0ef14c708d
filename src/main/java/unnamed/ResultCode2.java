/*
 * Result subtype carrying a single int code fixed at construction.
 */
package unnamed;

public final class ResultCode2 extends ResultBase {
    public final int code;

    public ResultCode2(int code) {
        this.code = code;
    }
}
