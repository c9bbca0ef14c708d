/*
 * Builder over a w61 message whose clearItems empties the collection from w61.e, first replacing
 * it through w61.i when its d() check fails.
 */
package unnamed;

import ads_mobile_sdk.v01;
import ads_mobile_sdk.v01$a;
import ads_mobile_sdk.w61;

public final class ListClearBuilder extends v01$a {
    public final void clearItems() {
        this.d$4();
        w61 message = (w61) this.b;
        if (!(w61.e(message).d())) {
            w61.i(message, w61.e(message).f());
        }

        w61.e(message).clear();
    }

    public ListClearBuilder(v01 message) {
        super(message);
    }
}
