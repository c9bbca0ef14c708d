/*
 * Touch handler whose kind selects the target. Kind 0 scrolls a universities fragment to its
 * paywall on ACTION_UP. Any other kind opens the web banner's url through an ACTION_VIEW intent on
 * ACTION_UP.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object data;

    public TouchListener(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                UniversitiesFragment universitiesFragment = (UniversitiesFragment) this.data;
                String str = UniversitiesFragment.sectionTitle;
                if (motionEvent.getAction() == 1) {
                    universitiesFragment.scrollToPaywall();
                }
                // Kind 0 consumes every event, including down and move, so the view's own touch
                // handling never runs.
                return true;
            default:
                WebBannerView webBannerView = (WebBannerView) this.data;
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    // Returning false for non-up events leaves them to the view's own handling.
                    return false;
                }
                webBannerView.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(webBannerView.url)));
                return true;
        }
    }
}
