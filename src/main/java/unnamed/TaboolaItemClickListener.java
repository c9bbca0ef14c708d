/*
 * Handles clicks on recommendation items held by a RecommendViewHolder. For an organic click, it
 * converts the URL through a Utils helper, records the click, and opens CMSSingleDetailActivity
 * with the URL when the URL is non-empty. Other clicks are only recorded. The result is false only
 * when the activity was started.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.cyratra.android.listeners.TBLNativeListener;
import com.cyratra.android.tblnative.TBLRecommendationItem;

import java.util.Iterator;

public final class TaboolaItemClickListener extends TBLNativeListener {
    public final RecommendViewHolder holder;

    public TaboolaItemClickListener(RecommendViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onEvent(int actionType, String data) {
        // Events are only logged with their action type and data.
        Log.d("TaboolaViewHolder", "actionType " + actionType + " and data: " + data);
    }

    @Override
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String organicType) {
        Iterable<TBLRecommendationItem> items = holder.items;
        if(items != null){
            // Looks up the clicked item; the match is not used further
            Iterator iterator = items.iterator();
            while(iterator.hasNext()){
                TBLRecommendationItem item = (TBLRecommendationItem) iterator.next();
                if(StringUtils3.areEqual(item.toString(), itemId)){
                    break;
                }
            }

        }

        if(isOrganic){
            clickUrl = Utils.getOrganicUrlFromTaboola(clickUrl);
            // empty is true for a null or zero-length URL, so a conversion that yields nothing is
            // tracked with false and nothing is opened.
            boolean empty = TextUtils.isEmpty((CharSequence)clickUrl);
            holder.trackClick(clickUrl, !empty);


            if(!empty){

                Intent intent = new Intent(holder.getContext(), CMSSingleDetailActivity.class);
                String urlItem = clickUrl;
                // The detail screen receives the URL under "arg_url_cms_item" and the source under
                // "arg_from".
                intent.putExtra("arg_url_cms_item",urlItem);
                intent.putExtra("arg_from","taboola");
                holder.getContext().startActivity(intent);
                // false is returned only here, after the activity has started; an empty organic
                // URL or a non-organic click returns true.
                return false;

            }
            return true;

        }else{
            // A non-organic click is tracked with the original URL and the flag false.
            holder.trackClick(clickUrl,false);
            return true;
        }

    }
}
