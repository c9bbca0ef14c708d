package unnamed;

/**
 * A lifecycle listener that runs the given Runnable on each resume and ignores every other event.
 */
public final class RunnableCallbackAdapter implements LifecycleListener {
    public final Runnable action;

    public RunnableCallbackAdapter(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onCreate() {}

    @Override
    public final void onDestroy() {}

    @Override
    public final void onPause(AnimatorOwner owner) {}

    @Override
    public final void onResume(AnimatorOwner owner) {
        // Runs on the calling thread, once per onResume call.
        action.run();
    }

    @Override
    public final void onStop(AnimatorOwner owner) {}
}
