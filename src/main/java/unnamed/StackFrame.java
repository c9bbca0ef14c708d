/*
 * Holds one immutable stack frame with value semantics: two frames are equal when all five fields
 * match, and file may be null on either side. equals and hashCode cover the same fields, so frames
 * can be used as map keys or set members.
 */
package unnamed;

/**
 * One frame of a ThreadSnapshot's stack trace: program counter, symbol, optional file, offset and
 * importance (built by StackFrameBuilder).
 */
public final class StackFrame {

    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public StackFrame(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof StackFrame) {
            StackFrame that = (StackFrame) o;

            // symbol is dereferenced without a null check here and in hashCode, so it must not be
            // null; file may be null.
            return (this.pc == that.pc)
                    && (this.symbol.equals(that.symbol))
                    && (this.file == null ? that.file == null : this.file.equals(that.file))
                    && (this.offset == that.offset)
                    && (this.importance == that.importance);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the 64-bit pc into 32 bits by XORing its halves, so pc 0x100000001 gives 1 ^ 1 =
        // 0. Each step multiplies by 1000003 first, so the field order changes the result.
        h$ ^= (int) ((this.pc >>> 32) ^ this.pc);
        h$ *= 1000003;
        h$ ^= this.symbol.hashCode();
        h$ *= 1000003;
        h$ ^= (file == null) ? 0 : this.file.hashCode();
        h$ *= 1000003;
        h$ ^= (int) ((this.offset >>> 32) ^ this.offset);
        h$ *= 1000003;
        h$ ^= this.importance;
        return h$;
    }

    @Override
    public String toString() {
        return "Frame{"
                + "pc=" + pc + ", "
                + "symbol=" + symbol + ", "
                + "file=" + file + ", "
                + "offset=" + offset + ", "
                + "importance=" + importance
                + "}";
    }
}
