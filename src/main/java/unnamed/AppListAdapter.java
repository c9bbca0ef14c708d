package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.datatype.UEAppItem;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import java.util.List;

/**
 * Rows of the "our apps" list (NewsListFragment), as the framework UEAppsFragment's adapter: the first
 * row uses the highlighted layout and is the only one showing the description; every row gets the
 * fragment's paddings on each bind, and the logo (the dark one in dark theme) when it has a url.
 */
public final class AppListAdapter extends ArrayAdapter<UEAppItem> {
    public final NewsListFragment fragment;
    public final LayoutInflater inflater;

    public AppListAdapter(NewsListFragment fragment, Context context, List items) {
        super(context, R.layout.app_item, items);
        this.fragment = fragment;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(getItemViewType(position) == 0 ? R.layout.app_item_highligh : R.layout.app_item, null);
        }
        convertView.setPadding(this.fragment.horizontalPadding, this.fragment.verticalPadding, this.fragment.horizontalPadding, this.fragment.verticalPadding);
        UEAppItem item = getItem(position);
        if (item != null) {
            TextView nameText = convertView.findViewById(R.id.item_name);
            TextView priceText = convertView.findViewById(R.id.item_precio);
            ImageView image = convertView.findViewById(R.id.item_image);
            TextView descriptionText = convertView.findViewById(R.id.item_description);
            nameText.setText(item.getNombre());
            priceText.setText(item.getPrecio());
            // app_item may lack the description view; only the highlighted first row shows it.
            if (descriptionText != null) {
                if (position == 0) {
                    descriptionText.setText(item.getDescripcion());
                    descriptionText.setVisibility(View.VISIBLE);
                } else {
                    descriptionText.setVisibility(View.GONE);
                }
            }
            String url = Utils.isDarkTheme(getContext()) ? item.getImagen_dark() : item.getImagen();
            if (!TextUtils.isEmpty(url)) {
                UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), url, image);
            } else {
                image.setImageDrawable(null);
            }
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
