/*
 * Builds a recommendation card in a RecyclerView row. It takes the thumbnail, title and branding
 * views from a TBLRecommendationItem and appends them, in that order, to the row's LinearLayout.
 * The mode given at construction picks the layout: mode 2 stretches views to full width with
 * vertical spacing, and any other mode wraps content with side margins and a capped thumbnail
 * height. bind only adds views and never clears the container.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.cyratra.android.tblnative.TBLRecommendationItem;

public final class TaboolaViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final int mode;

    public TaboolaViewHolder(View itemView, int mode) {
        super(itemView);
        this.mode = mode;
        container = itemView.findViewById(R.id.taboola_item__container);
    }

    /**
     * A null item leaves the row untouched.
     */
    public final void bind(TBLRecommendationItem item, int maxThumbnailHeight) {
        if (item != null) {
            // mode 2 lays the item out full width, as in a feed
            boolean isFeedMode = this.mode == 2;
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                isFeedMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Feed mode gives 0 side and 16 vertical; other modes give 5 side and 0 vertical, all
            // raw pixels as setMargins takes them.
            int horizontalMargin = isFeedMode ? 0 : 5;
            int verticalMargin = isFeedMode ? 16 : 0;
            // The title gets side margins only; in feed mode the vertical spacing sits on the
            // image and the branding.
            itemParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
            ImageView imageView = item.getThumbnailView(this.itemView.getContext());
            if (!isFeedMode) {
                // The height cap applies only outside feed mode; full-width feed images keep their
                // natural height.
                imageView.setMaxHeight(maxThumbnailHeight);
            }
            TextView titleView = item.getTitleView(this.itemView.getContext());
            TextView brandingView = item.getBrandingView(this.itemView.getContext());
            titleView.setMaxLines(2);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextColor(this.itemView.getContext().getColor(isFeedMode ? R.color.taboola_title_feed : R.color.taboola_title));
            brandingView.setTextColor(this.itemView.getContext().getColor(isFeedMode ? R.color.taboola_branding_feed : R.color.taboola_branding));
            // Loads the item's image URL into the thumbnail view the item supplied.
            ImageLoader.loadImageWithDefault(this.itemView.getContext(), item.getImageUrl(), imageView, null, null);
            LinearLayout linearLayout = this.container;
            if (isFeedMode) {
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
                imageParams.setMargins(0, verticalMargin, 0, verticalMargin);
                // When the layout lacks the container id, nothing is added, though the styling
                // above still runs.
                if (linearLayout != null) {
                    linearLayout.addView(imageView, imageParams);
                }
            } else if (linearLayout != null) {
                // Added with the container's default params, so no margins apply to the thumbnail
                // here.
                linearLayout.addView(imageView);
            }
            if (linearLayout != null) {
                linearLayout.addView(titleView, itemParams);
            }
            LinearLayout.LayoutParams brandingParams = new LinearLayout.LayoutParams(
                isFeedMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Feed mode puts 16 above and below the branding; other modes put 5 on each side and
            // nothing vertically.
            brandingParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            if (linearLayout != null) {
                linearLayout.addView(brandingView, brandingParams);
            }
        }
    }
}
