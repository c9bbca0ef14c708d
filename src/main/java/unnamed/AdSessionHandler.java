/*
 * Passes its five constructor arguments unchanged to its superclass and adds no fields or
 * behaviour of its own.
 */
package unnamed;

import android.content.Context;

import ads_mobile_sdk.gx0;
import ads_mobile_sdk.og3;
import ads_mobile_sdk.tc0;
import ads_mobile_sdk.tr;
import ads_mobile_sdk.wm;

public final class AdSessionHandler extends tr {

    public AdSessionHandler(Context context, gx0 core, tc0 config, og3 provider, wm monitor) {
        super(context, core, config, provider, monitor);
    }
}
