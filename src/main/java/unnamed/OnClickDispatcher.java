/*
 * A single click listener that serves several screens. kind picks the action, and target and
 * argument are cast to the types that action needs. Kinds 0, 3, 4, 6, 7, 8 and 9 have their own
 * cases. Every other kind, including 1, 2 and 5, falls to the default branch and its static jl.a1
 * call. A target or argument that does not match its kind fails with ClassCastException at click
 * time, not at construction.
 */
package unnamed;

import unnamed.FlexWidget;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import unnamed.SectionLink;
import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class OnClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public OnClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object argument = this.argument;
        Object dataObj = this.target;
        switch (i) {
            case 0:
                // Kind 0 hands the item to the holder's bind method on every click.
                PortadillaItemHolder2 portadillaHolder = (PortadillaItemHolder2) dataObj;
                NewsItem portadillaItem = (NewsItem) argument;
                portadillaHolder.bind(portadillaItem);
                return;

            case 3:
                ItemClickListener2 listener = (ItemClickListener2) dataObj;
                FlexWidget flexWidget = (FlexWidget) argument;
                // Kind 3 builds a SectionLink in which only the widget's idNavParent, idNav and
                // link carry data. Every other argument is -1, false, 0 or null.
                SectionLink manageSection = new SectionLink(
                        -1,
                        false,
                        null,
                        null,

                        0,
                        0,

                        null,
                        0, 0,

                        flexWidget.idNavParent,
                        flexWidget.idNav,
                        flexWidget.link,
                        null, null, null, null);

                listener.openItem(manageSection);
                return;

            case 4:
                // Kind 4 writes the argument string into the target TextView through
                // StringUtils3.setTextSafely.
                StringUtils3.setTextSafely((TextView) dataObj, (String) argument);
                return;

            case 6:
                MasterMbaItem mbaItem = (MasterMbaItem) dataObj;
                MbaDetailFragment2 mbaDetailFragment2 = (MbaDetailFragment2) argument;
                String webUrl = null;
                // Kind 6 opens a URL only when the item is non-null and its web value is non-null
                // and non-empty. getWeb is called again for the open, so that second call supplies
                // the URL.
                if (mbaItem != null) {
                    webUrl = mbaItem.getWeb();
                }

                if (webUrl != null && webUrl.length() != 0) {
                    Context activity = mbaDetailFragment2.getContext();
                    // getClass throws NullPointerException when getContext returned null, so a
                    // missing context stops the click before the cast and the open.
                    activity.getClass();
                    // The cast requires the fragment's context to be an Activity; any other
                    // Context throws ClassCastException.
                    Utils.openURL((Activity) activity, mbaItem.getWeb());
                }
                return;

            case 7:
                NewsViewHolder2 newsHolder = (NewsViewHolder2) dataObj;
                NewsItem newsItem = (NewsItem) argument;
                newsHolder.onNewsClicked(newsItem);
                return;

            case 8:
                SubscriptionAdapter2 subscriptionAdapter2 = (SubscriptionAdapter2) dataObj;
                SubscriptionItem subscriptionItem = (SubscriptionItem) argument;

                // Kind 8 passes the clicked item straight to the adapter's callback.
                subscriptionAdapter2.callback.invoke(subscriptionItem);
                return;

            case 9:
                ArticleFragment cmsItemDetailFragment = (ArticleFragment) dataObj;
                MultimediaVideo multimediaVideo = (MultimediaVideo) argument;
                // Haptic feedback is played on the clicked view before the fragment switches its
                // main video.
                HapticUtils.performHaptic(view);
                cmsItemDetailFragment.onMainVideoSelected(multimediaVideo);
                return;

            default:

                // Any kind without its own case ends here, so a new kind needs its own case above
                // or it will be cast to these types.
                io.didomi.sdk.jl didomiView = (io.didomi.sdk.jl) dataObj;
                AppCompatButton buttonView = (AppCompatButton) argument;
                io.didomi.sdk.jl.a1(didomiView, buttonView, view);
                return;
        }
    }
}
