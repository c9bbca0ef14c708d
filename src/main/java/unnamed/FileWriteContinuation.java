/*
 * Suspension frame for FileContentWriter.writeToFile. It holds the resumed result, the state label
 * and the open streams between suspensions.
 */
package unnamed;

import java.io.FileOutputStream;

public final class FileWriteContinuation extends ContinuationFrame {
    public FileOutputStream backupStream;
    public final FileContentWriter owner;
    public Object result;
    public int label;
    public FileOutputStream outputStream;

    public FileWriteContinuation(FileContentWriter fileContentWriter, ContinuationFrame continuation) {
        super(continuation);
        this.owner = fileContentWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before writeToFile is re-entered with this frame and a null
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeToFile(null, this);
    }
}
