/*
 * Change operation whose target is the Session in object slot 0; executing it resolves that
 * session through the response and stores the wrapped result in the request at the index from int
 * slot 0.
 */
package unnamed;

public final class PassthroughOp extends ChangeOperation {
    public static final PassthroughOp DEFAULT = new PassthroughOp(1, 1, 2, (byte) 0);

    @Override
    public final void execute(OperationArgs args, Request3 request3, Response2 response2, RequestContext requestContext, Callback3 callback3) {
        Session session = (Session) args.getObject(0);
        int index = args.getInt(0);
        request3.prepare();
        // A null session throws NullPointerException here, after prepare but before resolve.
        session.getClass();
        Object resolved = response2.resolve(session);
        request3.set(index, response2.wrap(resolved));
    }

    @Override
    public final Session getTarget(OperationArgs args) {
        return (Session) args.getObject(0);
    }

    public PassthroughOp(int i, int i2, int i3, byte b) {
        super(i, i2, i3, b);
    }
}
