package unnamed;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs each task in the thread that invokes {@link Executor#execute
 * execute}.
 */
public final class DirectExecutor3 implements Executor {
  public static final DirectExecutor3 INSTANCE = new DirectExecutor3();

  @Override
  public final void execute(Runnable command) {
    // Runs synchronously; any exception from the task reaches the caller.
    command.run();
  }
}
