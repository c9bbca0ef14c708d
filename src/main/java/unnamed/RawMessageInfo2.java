/*
 * Holds a message's default instance, its info string and its object table, and decodes an int of
 * flags from the start of the info string. getSyntax reads bits 0 and 2 of those flags. info must
 * be non-empty, and charAt throws if the surrogate-range run reaches the end.
 */
package unnamed;

public final class RawMessageInfo2 {
    public final com.google.protobuf.MessageLite defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo2(com.google.protobuf.MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // A first char below 55296 is the whole value; e.g. char 3 gives flags 3.
        if (info.charAt(0) < 55296) {
            this.flags = info.charAt(0);
            return;
        }
        // Chars from the surrogate range carry 13 bits each; the first char below it ends the value.
        int value = info.charAt(0) & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            char charAt = info.charAt(index);
            if (charAt >= 55296) {
                value |= (charAt & 8191) << shift;
                shift += 13;
                index = next;
            } else {
                // The ending char supplies the top bits. For example, chars 0xE001 then 2 give 1 |
                // (2 << 13) = 16385.
                this.flags = (charAt << shift) | value;
                return;
            }
        }
    }

    public final int getSyntax() {
        int i = this.flags;
        // Bit 0 takes priority and yields 1; otherwise bit 2 yields 3, and neither yields 2. For
        // example, flags 5 return 1 and flags 4 return 3.
        if ((i & 1) != 0) {
            return 1;
        }
        return (i & 4) == 4 ? 3 : 2;
    }
}
