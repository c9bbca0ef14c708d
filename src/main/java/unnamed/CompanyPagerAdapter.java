/*
 * Feeds an image carousel one page per URL: each page inflates the carousel item layout, and the
 * image loader fetches the URL at its position into the holder's ImageView, showing the view on
 * success and hiding it on failure.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.utils.UEImageLoader;

import java.util.List;

/**
 * Image carousel of a company's detail screen (CompanyDetailFragment's ViewPager2): one page per
 * multimedia URL. Same role as CompanyProfileFragment.ImageAdapter of the named rating screens.
 */
public final class CompanyPagerAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Fragment fragment;
    public final List<String> images;

    public CompanyPagerAdapter(Fragment fragment, List<String> images) {
        this.fragment = fragment;
        this.images = images;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_carousel_item, parent, false);
        return new ItemViewHolder(this, view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so binding is never asked for a position.
        return images != null ? images.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Held in a final local so the listener, which runs after binding returns, can still reach
        // the view.
        final android.widget.ImageView imageView = holder.imageView;
        String url = images != null ? images.get(position) : null;
        UEImageLoader.loadImage(fragment.getContext(), url, imageView, new ImageListener() {
            @Override
            public void onSuccess() {
                // A recycled holder may still be invisible from an earlier failed image, so
                // success shows it again.
                imageView.setVisibility(View.VISIBLE);
            }

            // INVISIBLE keeps the page size when an image fails to load.
            @Override
            public void onError() {
                imageView.setVisibility(View.INVISIBLE);
            }
        });
    }
}
