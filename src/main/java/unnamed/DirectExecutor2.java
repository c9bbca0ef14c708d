/*
 * Executor that runs each command synchronously on the calling thread; kind is stored, but both
 * switch branches do exactly the same thing.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
    public static final DirectExecutor2 INSTANCE = new DirectExecutor2(0);
    public final int kind;

    public DirectExecutor2(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                command.run();
                return;
            default:
                command.run();
                return;
        }
    }
}
