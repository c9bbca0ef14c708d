/*
 * Forwards each accepted Outcome to the target's dispatch, replacing a null value with new
 * Outcome(-3) so dispatch never receives null.
 */
package unnamed;

public final class CompletionCallback implements Consumer2 {
    public final Event2 target;

    public CompletionCallback(final Event2 target) {
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        final Outcome es2 = (Outcome)o;
        Outcome es = es2;
        if (es2 == null) {
            es = new Outcome(-3);
        }
        this.target.dispatch(es);
    }
}
