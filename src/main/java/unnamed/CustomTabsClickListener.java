/*
 * Dialog click handler that opens the Uri in ll0.q with an ACTION_VIEW intent carrying Custom Tabs
 * extras, then passes the intent to a of the host's g field. The clicked button and the dialog are
 * not used.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CustomTabsClickListener implements DialogInterface.OnClickListener {
    public final ads_mobile_sdk.ll0 host;

    public CustomTabsClickListener(ads_mobile_sdk.ll0 host) {
        this.host = host;
    }

    @Override public final void onClick(DialogInterface anInterface, int code) {
        ads_mobile_sdk.ll0 h = host;
        ads_mobile_sdk.p31 launcher = h.g;
        Uri url = ads_mobile_sdk.ll0.q;
        Intent intent = new Intent("android.intent.action.VIEW", url);
        // custom tabs extras: no session, opened for the host's package
        Bundle bundle = new Bundle();
        // A null session binder together with the application id extra asks for a Custom Tab
        // opened for that package without a session.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        String packageName = h.p;
        // When host.p is null, throwNullParam is called before any intent is launched.
        if (packageName == null) {
            StringUtils3.throwNullParam("packageName");
            throw null;
        }
        bundle.putString("com.android.browser.application_id", packageName);
        intent.putExtras(bundle);
        launcher.a(intent);
    }
}
