/*
 * View holder for a news detail image. bindItem picks one URL from the cell, stores it in imageUrl
 * and loads it into the ImageView with a NewsImageLoadCallback. clear removes the drawable.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.R;

import java.util.List;

public class NewsImageHolder extends BaseViewHolder4 {
    /**
     * Holds the URL from the latest bindItem that got past the early return. An early return
     * leaves the previous value in place.
     */
    public String imageUrl;
    public final ImageView imageView;

    public NewsImageHolder(View view) {
        super(view);
        // The view is null when the layout lacks this id, and both clear and bindItem check for
        // that.
        this.imageView = (ImageView) view.findViewById(R.id.ue_noticia_detail_image);
    }

    @Override
    public final void clear() {
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    public void bindItem(CMSCell item, ClickListener4 listener) {
        ConfigModel model = (ConfigModel) item;
        if (this.imageView == null || TextUtils.isEmpty(model.value)) {
            return;
        }
        String url = model.value;
        if (model.items != null) {
            // Every item is checked, and later matches overwrite earlier ones. For example, items
            // coded 640 then 1300 give the 1300 URL on a tablet and the 640 URL on a phone. An
            // item with any other code leaves url unchanged.
            for (ParcelableRecord2 image : (List<ParcelableRecord2>) model.items) {
                if (image.errorCode != null) {
                    if (image.errorCode.intValue() == 640) {
                        url = image.message;
                    }
                    if (image.errorCode.intValue() == 1300 && getContext().getResources().getBoolean(R.bool.device_is_tablet)) {
                        url = image.message;
                    }
                } else {
                    // An item without a code replaces url with one computed from the whole model.
                    url = ViewUtils3.getImageUrl(getContext(), model, false);
                }
            }
        }
        this.imageUrl = url;
        synchronized (ServiceLocator3.lock) {
        }
        ServiceLocator3.INSTANCE.getImageLoaderInterface();
        LogAndFactory.loadImage(getContext(), this.imageUrl, this.imageView, new NewsImageLoadCallback(this, model, listener, false));
    }
}
