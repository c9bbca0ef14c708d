package unnamed;


public final class SuspendRequest {

    public final i61 invoke;

    public final nj1 continuation;

    public SuspendRequest(i61 invoke, nj1 continuation) {
        this.invoke = invoke;
        this.continuation = continuation;
    }


    @Override
    public final String toString() {
        // The bracketed label is added only when continuation.e holds an entry under wy2.b.
        wy2 object = (wy2) continuation
                .e
                .get(wy2.b);
        String str = object != null ? "Room Invalidation Tracker Refresh" : null;
        StringBuilder sb = new StringBuilder("Request@");
        int hc = hashCode();
        ple.j(16);
        // The hash is written in base 16, so 255 gives "ff" and a negative hash keeps its minus
        // sign.
        sb.append(Integer.toString(hc, 16));
        String tab = str != null ? LogUtils.concat3("[", str,"](") : "(";
        sb.append(tab);
        sb.append("currentBounds()=");
        // invoke runs on every toString call, so printing this request evaluates it again.
        sb.append(invoke.invoke());
        sb.append(", continuation=");
        sb.append(continuation);
        sb.append(')');
        return sb.toString();
    }
}
