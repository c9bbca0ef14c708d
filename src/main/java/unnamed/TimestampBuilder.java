/*
 * Builder subclass whose one setter ORs 524288 into the message's flag field, then stores the long
 * value.
 */
package unnamed;

import ads_mobile_sdk.rh;
import ads_mobile_sdk.v01;
import ads_mobile_sdk.v01$a;

public final class TimestampBuilder extends v01$a {

    public final void setTimestamp(long value) {
        d$4();
        rh message = (rh)this.b;
        rh.o(message, rh.d(message) | 524288);
        rh.N(message, value);
    }

    public TimestampBuilder(v01 data) {
        super(data);
    }
}
