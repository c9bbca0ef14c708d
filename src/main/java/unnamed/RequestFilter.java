/*
 * Declares two checks on a WorkState and a factory that turns Constraints into a FlowableBridge.
 */
package unnamed;

public interface            RequestFilter
{
    public boolean          accepts                         (WorkState workstate);

    public FlowableBridge   createHandler                   (Constraints deviceconstraint);

    public boolean          rejects                         (WorkState workstate);
}
