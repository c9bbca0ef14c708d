/*
 * Runnable base class whose kind selects one of two run paths, each calling one of the two
 * abstract hooks. Kind 0 treats the payload as a SinkWriter. Any other kind treats it as an
 * AbstractContext and runs operate inside that context. Subclasses implement both hooks, but only
 * the one matching their kind is called.
 */
package unnamed;

import java.io.IOException;

public abstract class WriteTask implements Runnable {
    public final Object payload;
    public final int kind;

    public WriteTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SinkWriter writer = (SinkWriter)payload;
                try {
                    // A missing sink is raised as an IOException so that it goes to the same
                    // handler as failures inside execute.
                    if (writer.sink == null) throw new IOException("Unable to perform write due to unavailable sink.");
                    execute();
                    return;
                } catch (Exception e) {
                    // Errors reach the writer's exception handler instead of the executing thread.
                    writer.exceptionHandler.onException(e);
                    return;
                }
            default:
                AbstractContext abstractContext = (AbstractContext)payload;
                // attach returns the previously current context, which is kept so it can be
                // restored.
                AbstractContext abstractContext2 = abstractContext.attach();
                try {
                    operate();
                    return;
                } finally {
                    // Restores the previous context even if operate throws.
                    abstractContext.detach(abstractContext2);
                }
        }
    }

    public abstract void execute();
    public abstract void operate();
}
