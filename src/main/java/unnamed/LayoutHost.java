/*
 * Contract for a host node that attaches and detaches, reports its parent host, state and helper,
 * and can request layout.
 */
package unnamed;

public interface LayoutHost extends HostNode {
    HostHelper getHelper();

    void onAttach();

    boolean isAttached();

    void onDetach();

    LayoutHost getParentHost();

    FieldBase getState();

    void setCallback(HostCallback callback);

    void requestLayout();
}
