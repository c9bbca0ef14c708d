/*
 * Handles a tap on a match image. If the image URL resolved from the config differs from the
 * stored one, it loads the stored URL first. Otherwise it reports the click straight to the
 * listener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public final class ImageClickListener implements View.OnClickListener
{
    public ImageClickListener(ImageView imageView, BaseMatchViewHolder helper, ConfigModel model, String imageUrl, ClickListener4 listener)
    {
        this.imageView = imageView;
        this.helper = helper;
        this.model = model;
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view)
    {
        ImageView image = imageView;
        BaseMatchViewHolder holder = helper;
        ConfigModel config = model;
        String url = imageUrl;
        ClickListener4 clickListener = listener;
        Utils.preventMultiClick(view);
        // Pinning the minimum height to the current height keeps the view from shrinking below its
        // present size while another image is loaded into it.
        image.setMinimumHeight(image.getHeight());
        String resolvedUrl = ViewUtils3.getImageUrl(holder.getContext(), config, true);
        // A null context skips loading, even when the URLs differ, and goes straight to the click
        // callbacks.
        if(holder.getContext() != null && !TextUtils.equals(resolvedUrl, url))
        {
            // only acquires and releases the lock
            synchronized(ServiceLocator3.LOGGER)
            {
            }
            ServiceLocator3.INSTANCE.getImageLoaderInterface();
            // StartUpInfo receives the holder, listener, view and config for the load, and this
            // path returns without calling the listener here.
            LogAndFactory.loadImage(holder.getContext(), url, image, new StartUpInfo(holder, clickListener, view, config));
            return;
        }
        // The image callback always runs before the item callback.
        clickListener.handleImageClick(view, config);
        clickListener.handleItemClick(view, config);
    }

    public final ImageView imageView;
    public final BaseMatchViewHolder helper;
    public final ConfigModel model;
    public final String imageUrl;
    public final ClickListener4 listener;
}
