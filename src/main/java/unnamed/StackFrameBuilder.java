/*
 * Builder for StackFrame that records in initBits which primitive properties have been set: bit 1
 * for pc, 2 for offset and 4 for importance. build returns a frame only when all three bits are
 * set and symbol is non-null. Otherwise it throws through SwitchAdapter with a message naming each
 * missing property.
 */
package unnamed;

public final class StackFrameBuilder {
    public byte initBits;
    public String symbol;
    public String file;
    public int importance;
    public long pc;
    public long offset;

    public final StackFrame build() {
        // 7 is 1|2|4, meaning all three primitives are set; file may remain null.
        if (initBits == 7) {
            String symbolName = symbol;
            if (symbolName != null) {
                return new StackFrame(pc, symbolName, file, offset, importance);
            }
        }
        StringBuilder b = new StringBuilder();
        if ((initBits & 1) == 0) {
            b.append(" pc");
        }
        if (symbol == null) {
            b.append(" symbol");
        }
        if ((initBits & 2) == 0) {
            b.append(" offset");
        }
        if ((initBits & 4) == 0) {
            b.append(" importance");
        }
        // For initBits 5 and a null symbol, the message is "Missing required properties: symbol
        // offset".
        SwitchAdapter.throwIllegalState(ErrorLogger2.concat("Missing required properties:", b));
        return null;
    }
}
