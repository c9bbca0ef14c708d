package unnamed;

public final class ResumeSlot implements dx2 {
    public ty7 state;
    public Object result;
    public dx2 delegate;

    @Override
    public final oy2 getContext() {
        return nm4.a;
    }

    /**
     * Records the result and clears the delegate. The value is not forwarded anywhere.
     */
    @Override
    public final void resumeWith(Object o) {
        this.delegate = null;
        this.result = o;
    }
}
