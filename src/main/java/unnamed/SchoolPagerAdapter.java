/*
 * Pages are built on demand by the ViewPager. instantiateItem inflates a carousel item, starts
 * loading the image for that position, attaches the view at index 0 and returns it as the page
 * key. destroyItem removes that same view again. A null image list gives zero pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.fragments.rating.school.ImageAdapterImageListener;
import com.gi.elmundo.main.utils.UEImageLoader;

import java.util.List;

/**
 * Image carousel of a school's card (SchoolProfileFragment's ViewPager): one page per image URL.
 * Same role as SchoolCardProfileFragment.ImageAdapter of the named rating screens.
 */
public final class SchoolPagerAdapter extends PagerAdapter {
    public final Fragment fragment;
    public final List<String> images;

    public SchoolPagerAdapter(Fragment fragment, List<String> images) {
        this.fragment = fragment;
        this.images = images;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The root of images_carousel_item is a LinearLayout; destroyItem relies on it too.
        return view == (LinearLayout) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the view only joins the container through the addView call
        // below.
        View itemView = fragment.getLayoutInflater().inflate(R.layout.images_carousel_item, null);
        ImageView imageView = itemView.findViewById(R.id.image_item);
        if (images != null) {
            // The pager only asks for positions below getCount(), which is images.size() here, so
            // get stays in range.
            UEImageLoader.loadImage(fragment.getContext(), images.get(position), imageView, new ImageAdapterImageListener(imageView));
        }
        ((ViewPager) container).addView(itemView, 0);
        // This view is the object the pager later passes back to isViewFromObject and destroyItem.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never called to read it.
        return images != null ? images.size() : 0;
    }
}
