// Stand-in for the end screen view of the video ad SDK whose player sits in tv.melsadex.sdk (shrunk members), which
// no registry serves. Called members only: the view itself and its static field d, read by unnamed/ClickHandler2,
// unnamed/ClickForwardListener and unnamed/LambdaDispatcher.
package tv.melsadex.sdk.core.components.player;

import android.content.Context;
import android.widget.FrameLayout;

/** The view shown when an ad video ends. The stand-in SDK plays no ads, so it is never shown. */
public class EndScreen extends FrameLayout {
    public static int d;

    public EndScreen(Context context) {
        super(context);
    }
}
