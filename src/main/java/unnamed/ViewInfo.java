/*
 * Records a view through WeakObjectRef, together with its canonical class name read once at
 * construction, plus a callback and a tag; getCanonicalName gives null for anonymous view classes.
 */
package unnamed;

import android.view.View;

public final class ViewInfo {

    public final WeakObjectRef viewWrapper;
    public final String viewClassName;
    public final ViewCallback callback;
    public final String tag;

    public ViewInfo(View view, ViewCallback viewCallback, String tag) {
        this.viewWrapper = new WeakObjectRef(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.callback = viewCallback;
        this.tag = tag;
    }
}
