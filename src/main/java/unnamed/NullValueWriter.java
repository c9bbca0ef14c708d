/*
 * A sink wrapper whose close writes the JSON buffered in it into a ValueTreeWriter as one value.
 * close requires the writer's top scope to be 9 and the top stack slot to be null. It then pops
 * that slot and parses the buffer. Next it writes the value with nulls serialized, restores the
 * old null setting and advances the enclosing path index. Otherwise SwitchAdapter.fail is called.
 */
package unnamed;

public final class NullValueWriter extends DelegatingSink2 {
    public final ValueTreeWriter writer;
    public final okio.Buffer buffer;

    public NullValueWriter(ValueTreeWriter writer, okio.Buffer sink, okio.Buffer buffer) {
        super(sink);
        this.writer = writer;
        this.buffer = buffer;
    }

    @Override
    public final void close() {
        ValueTreeWriter writer = this.writer;
        if (writer.peekScope() == 9) {
            Object[] stack = writer.stack;
            int size = writer.stackSize;
            if (stack[size] == null) {
                writer.stackSize = size - 1;
                Object readJsonValue = new BufferJsonReader(this.buffer).readJsonValue();
                boolean previous = writer.serializeNulls;
                // Forcing nulls on keeps any nulls inside the buffered value; the old flag is
                // restored on both success and failure.
                writer.serializeNulls = true;
                try {
                    writer.writeValue(readJsonValue);
                    writer.serializeNulls = previous;
                    int[] pathIndices = writer.pathIndices;
                    int depth = writer.stackSize;
                    // Advances the index of the level that is now on top. For example, stackSize 3
                    // before the pop becomes 2 and increments pathIndices[1].
                    pathIndices[depth - 1] = pathIndices[depth - 1] + 1;
                    return;
                } catch (Throwable e) {
                    writer.serializeNulls = previous;
                    throw e;
                }
            }
        }
        SwitchAdapter.fail();
    }
}
