/*
 * Builder for a v01 message; its one added setter stores a timestamp on the underlying message.
 */
package unnamed;

import ads_mobile_sdk.uq0;
import ads_mobile_sdk.v01;
import ads_mobile_sdk.v01$a;

public final class ModelBuilder2 extends v01$a {
    public ModelBuilder2(v01 basemessage) {
        super(basemessage);
    }

    public final void setTimestamp(long value) {
        d$4();
        uq0 messagedata = (uq0) this.b;
        // bit 2 marks the timestamp as present
        uq0.e(messagedata, uq0.d(messagedata) | 2);
        uq0.f(messagedata, value);
    }
}
