// Stand-in for io.didomi.sdk.view.mobile.DidomiToggle, the consent toggle view of the Didomi consent SDK, which no
// registry serves.
package io.didomi.sdk.view.mobile;

import android.content.Context;
import android.view.View;

/**
 * Called members only. The stand-in SDK builds no toggles, so the static click handler a is never reached with a live
 * toggle and changes nothing.
 */
public class DidomiToggle extends View {
    public DidomiToggle(Context context) {
        super(context);
    }

    public static void a(DidomiToggle toggle, View view) {
    }
}
