/*
 * Looks up the row's three views once in the constructor; each bind then fills them from a
 * BlogItem. The author goes into the title view and desc into the description view, and the image
 * URL goes through the shared image loader.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;

/**
 * Header row of a blog's list (BlogHeaderFragment, portadilla_blog_header_item): the blog's author,
 * image and description, as the named BlogColumnistaViewHolder shows them. Without a blog the row
 * is hidden.
 */
public class BlogHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView imageView;
    public final TextView descriptionView;

    public BlogHeaderViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks the id, which is why bind checks every
        // view before use.
        titleView = (TextView) itemView.findViewById(R.id.blog_header_title);
        imageView = (ImageView) itemView.findViewById(R.id.blog_header_image);
        descriptionView = (TextView) itemView.findViewById(R.id.blog_header_desc);
    }

    public void bind(BlogItem blogItem) {
        if (blogItem == null) {
            // Returning here leaves the earlier text and image in the hidden row; the VISIBLE call
            // below shows it again on the next bind with a blog.
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        if (titleView != null) {
            titleView.setText(blogItem.author);
        }
        // TextUtils.isEmpty covers both null and "", so no load starts without a URL.
        if (imageView != null && !TextUtils.isEmpty(blogItem.image)) {
            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(itemView.getContext(), blogItem.image, imageView);
        }
        if (descriptionView != null) {
            descriptionView.setText(blogItem.desc);
        }
    }
}
