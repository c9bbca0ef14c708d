/*
 * Listener that reports back to a TaboolaHolder. It hides the holder's loading view once ads
 * arrive, logs events, and records item clicks. For organic items with a resolvable URL, it opens
 * the article in CMSSingleDetailActivity itself.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.cyratra.android.listeners.TBLClassicListener;

public final class TaboolaAdListener extends TBLClassicListener
{

    public TaboolaAdListener(TaboolaHolder taboolaholder)
    {
        super();
        holder = taboolaholder;
    }

    public final void onAdReceiveSuccess()
    {
        super.onAdReceiveSuccess();
        // The loading view may be absent. The value 8 is View.GONE, so the view also stops taking
        // layout space.
        if (holder.loadingView != null)
            holder.loadingView.setVisibility(8);
    }

    public final void onEvent(int i, String s)
    {
        // Events are only logged at debug level, with their action type and data.
        Log.d("TaboolaClassicHolder", (new StringBuilder("actionType ")).append(i).append(" and data: ").append(s).toString());
    }

    public final boolean onItemClick(String s, String s1, String s2, boolean flag, String s3)
    {
        // A null holder fails here with NullPointerException before any click handling.
        holder.getClass();
        if (flag)
        {
            // For organic items, the third string is turned into an article URL. An empty result
            // is tracked as unsuccessful, and the method returns true.
            String url = Utils.getOrganicUrlFromTaboola(s2);
            boolean empty = TextUtils.isEmpty(url);
            TaboolaHolder.trackItemClick(url, !empty);
            if (!empty)
            {
                // Opens the article directly with the URL and a "taboola" source extra; this is
                // the only path that returns false.
                Intent intent = new Intent(holder.getContext(), CMSSingleDetailActivity.class);
                intent.putExtra("arg_url_cms_item", url);
                intent.putExtra("arg_from", "taboola");
                holder.getContext().startActivity(intent);
                return false;
            } else
            {
                return true;
            }
        } else
        {
            // Non-organic clicks are tracked with the raw third string and never open a screen
            // here.
            TaboolaHolder.trackItemClick(s2, false);
            return true;
        }
    }

    public final TaboolaHolder holder;
}
