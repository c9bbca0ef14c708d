/*
 * Pager adapter that shows one inflated card per RichProfile in the list, with name, company
 * charge and medium image. instantiateItem inflates the card, binds the profile at the page index
 * and adds the view at position 0 of the pager. It returns the view itself as the page key, which
 * isViewFromObject and destroyItem then cast back to LinearLayout. Tapping a card makes that
 * profile current in RichCardProfileActivity and asks the hosting activity to refresh its action
 * bar title and billing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.RichCardProfileActivity;

import java.util.List;

public final class ConnectionsPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final List items;

    public ConnectionsPagerAdapter(Activity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int i, Object obj) {
        viewPager.removeView((LinearLayout) obj);
    }

    @Override
    public final int getCount() {
        List list = this.items;
        // A null list yields zero pages instead of throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        RichProfile richProfile;
        ImageView imageView;
        TextView textView;
        TextView textView2;
        Activity activity = this.activity;
        View inflate = activity.getLayoutInflater().inflate(R.layout.conexiones_rico_element, null);
        List list = this.items;
        if (list != null) {
            richProfile = (RichProfile) list.get(i);
        } else {
            richProfile = null;
        }
        // The click listener is installed only when a profile exists for this index.
        if (!(richProfile == null || inflate == null)) {
            final RichProfile profile = richProfile;
            // The activity must be a RichCardProfileActivity for these casts to succeed when the
            // card is clicked.
            inflate.setOnClickListener(v -> { RichCardProfileActivity.Companion.setCurrentItem(profile); ((RichCardProfileActivity) activity).updateActionBarTitle(); ((RichCardProfileActivity) activity).initBilling(); });
        }
        if (inflate != null) {
            imageView = (ImageView) inflate.findViewById(R.id.conexiones_rico_img);
        } else {
            imageView = null;
        }
        if (inflate != null) {
            textView = (TextView) inflate.findViewById(R.id.conexiones_title);
        } else {
            textView = null;
        }
        if (inflate != null) {
            textView2 = (TextView) inflate.findViewById(R.id.conexiones_subtitle);
        } else {
            textView2 = null;
        }
        if (textView != null) {
            if (richProfile != null) {
                textView.setText(richProfile.getName());
            } else {
                textView.setText((CharSequence) null);
            }
        }
        if (textView2 != null) {
            if (richProfile != null) {
                textView2.setText(richProfile.getCompanyCharge());
            } else {
                textView2.setText((CharSequence) null);
            }
        }
        // A null or empty medium image URL hides the image view; otherwise the image is loaded
        // through SpanishTextUtils with a result callback.
        if ((richProfile != null ? richProfile.getImgMedium() : null) == null || richProfile.getImgMedium().length() == 0) {
            if (imageView != null) imageView.setVisibility(View.GONE);
        } else {
            final ImageView image = imageView;
            SpanishTextUtils.loadImageWithDefault(activity, richProfile != null ? richProfile.getImgMedium() : null, imageView, null, new ResultCallback12() {
                @Override public void onSuccess() { }
                // A cancelled load falls back to a bundled placeholder drawable.
                @Override public void onCancel() { image.setImageDrawable(activity.getDrawable(R.drawable.desconocido_ricos)); }
            });
        }
        ((ViewPager) viewGroup).addView(inflate, 0);
        inflate.getClass();
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Page keys are the views themselves, so identity comparison decides which view belongs to
        // which page.
        return view == ((LinearLayout) obj);
    }
}
