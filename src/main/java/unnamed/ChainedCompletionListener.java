/*
 * Completion callback whose mode, fixed at construction, picks one of three reactions to an
 * outcome. Mode 1 runs a wrapped listener and then a timeout-close task. Mode 0 reports only a
 * failure to the owner's manager. Any other mode streams writer output into a sink on success or
 * fails the sink. first and second hold the two collaborators, and each mode casts them to the
 * types it needs.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class ChainedCompletionListener implements ThemeHolder {
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * This constructor always yields mode 1, chaining the given listener before the task.
     */
    public ChainedCompletionListener(ThemeHolder first, TimeoutCloseTask second) {
        mode = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Outcome result) throws InterruptedException, ExecutionException {

        Object second;
        Object first;

        second = this.second;
        first = this.first;

        boolean isSuccess;
        Throwable error;
        boolean isClosed;

        switch (mode) {
            // Mode 0 does nothing on success; on failure it hands the sink, true and the error to
            // the owner's manager.
            case 0:
                ModifiableState state = (ModifiableState) result;
                error = state.getError();
                if (error == null) {
                    return;
                }
                ((OwnerHolder) second).manager.finish((Sink2) first, true, error);
                break;
            case 1:
                ModifiableState castedResult = (ModifiableState) result;
                TimeoutCloseTask task = (TimeoutCloseTask) second;
                try {
                    ThemeHolder listener = (ThemeHolder) first;
                    listener.onComplete(castedResult);
                } finally {
                    task.onComplete(castedResult);
                }

                break;
            // Any mode other than 0 and 1 ends up here, so it must be built with a Sink2 as first
            // and a StreamWriter as second.
            default:
                Outcome outcome = (ModifiableState) result;
                isSuccess = outcome.isSuccess();
                Sink2 sink = (Sink2) first;
                if (isSuccess == false) {
                    error = outcome.getError();
                    sink.fail(error);
                } else {
                    isClosed = sink.isClosed();
                    StreamWriter stream = (StreamWriter) second;
                    if (isClosed) {
                        stream.finishWriting();
                    } else {
                        stream.writing = true;
                        try {
                            stream.writeTo(sink);
                        } catch (Exception e) {
                            sink.fail(e);
                        }
                        sink.flush();
                    }
                }

        }
    }

    /**
     * The journal is stored as second and the sink as first, the reverse of the parameter order.
     */
    public ChainedCompletionListener(Object journal, Sink2 failure, int mode) {
        this.mode = mode;
        second = journal;
        first = failure;
    }
}
