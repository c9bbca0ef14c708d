/*
 * Pager adapter that shows one page per string in items, treating each string as a 1-based index
 * into the shared CotosFragment.allItems list. Each page is inflated from conexiones_cotos_element
 * and filled with the profile's name, cargo and optional image. It is also given a click listener
 * bound to this adapter, the profile and the fragment. Pages are added at index 0 of the container
 * and matched back by identity in isViewFromObject, so the inflated root must be a LinearLayout.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gi.elmundo.main.R;

import java.util.ArrayList;

public final class ConnectionsCotosPagerAdapter extends PagerAdapter {
    public final CotosFichaPerfilFragment activity;
    public final Context context;
    public final ArrayList<String> items;

    public ConnectionsCotosPagerAdapter(CotosFichaPerfilFragment listener, Context context, ArrayList<String> items) {
        this.activity = listener;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int index, Object object) {
        viewPager.removeView((LinearLayout) object);
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages.
        ArrayList<String> item = this.items;
        if (item != null) {
            return item.size();
        }
        return 0;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final CotosFichaPerfilFragment activity = this.activity;
        // The view is inflated without a parent and is attached only by the addView call below, so
        // it is never attached when the list is null or empty.
        View view = activity.getLayoutInflater().inflate(R.layout.conexiones_cotos_element, null);
        final ArrayList<String> socialList = this.items;
        if (socialList != null && socialList.size() > 0) {
            ArrayList<CotosPerfil> cotoList = CotosFragment.allItems;
            String socialID = socialList.get(position);
            // Non-integer ids get an empty page that is not added to the pager.
            try {
                Integer.parseInt(socialID);
            } catch (NumberFormatException nfe) {
                return view;
            }
            // Shifts to a zero-based index: "3" selects allItems.get(2). "0", or a value past the
            // end of the list, gives an index out of range, which leaves the page blank but still
            // adds it to the pager.
            int id = Integer.parseInt(socialList.get(position)) - 1;
            if (id >= 0 && id < cotoList.size()) {
                final CotosPerfil coto = cotoList.get(id);
                view.setOnClickListener(new ClickActionListener3(0, this, coto, activity));
                ImageView cotoIcon = (ImageView) view.findViewById(R.id.conexiones_cotos_img);
                TextView cotoName = (TextView) view.findViewById(R.id.conexiones_title);
                TextView cotoTitle = (TextView) view.findViewById(R.id.conexiones_subtitle);
                cotoName.setText(coto.getNombreCotos());
                cotoTitle.setText(coto.getCargo());
                // The image is loaded only for a non-empty URL, and the completion handler
                // receives the icon, the profile and the fragment.
                if (coto.getImagen_perfil() != null && !TextUtils.isEmpty(coto.getImagen_perfil())) {
                    Context context = activity.getContext();
                    String imgURL = coto.getImagen_perfil();
                    MixedActionHandler action = new MixedActionHandler(2, cotoIcon, coto, activity);
                    SpanishTextUtils.loadImageInternal(context, imgURL, cotoIcon, null, null, null, true, action);

                }
            }
            ((ViewPager) container).addView(view, 0);
        }
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }
}
