// Stand-in for the view helpers (ViewExtension.kt, shrunk member b) of the video ad SDK tv.melsadex, which no
// registry serves. Called member only: b(View), used by unnamed/LambdaDispatcher and unnamed/CloseButtonCountdown.
package tv.melsadex.sdk.renderer;

import android.view.View;

public final class ViewExtensionKt {
    private ViewExtensionKt() {
    }

    /** Hides the view (View.GONE): the end screen once dismissed, the countdown once the close button shows. */
    public static void b(View view) {
        view.setVisibility(View.GONE);
    }
}
