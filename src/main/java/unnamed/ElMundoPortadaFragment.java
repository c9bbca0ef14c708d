/*
 * The menu item arrives in onCreate from the fragment arguments, onCreateView binds the image,
 * progress, error and content views, and onViewCreated turns on the options menu and starts
 * populate. populate loads the cover with UEImageLoader, and its callbacks decide which of the
 * three state views is visible and whether the share action shows. The share item and the views
 * are filled in at different moments, so every helper that touches them accepts null. The page
 * view is sent at most once per fragment instance, guarded by the tracked flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.fragments.todaycover.ShareMarcaPortadaHoyFragmentDialog;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.gi.elmundo.main.utils.Utils;

import java.util.HashMap;

/**
 * Today's printed cover ("elmundoportada" menu item, argument "arg_menu_item"): the cover image
 * from the item's url, tapped to open it full size on the main screen; the share action shows only
 * once the image has loaded. Twin of the framework-world TodayCoverFragment on the app's menu items.
 */
public class ElMundoPortadaFragment extends Fragment {

    /**
     * Key of the parcelable MenuItem2 argument; without it menuItem stays null, populate goes
     * straight to the error view and trackPage sends nothing.
     */
    private static final String ARG_MENU_ITEM = "arg_menu_item";
    /**
     * Tag of the share dialog in the child fragment manager; shareCover checks it so a second tap
     * does not open a second dialog.
     */
    private static final String TAG_SHARE_FRAGMENT = "tag_share_fragment";

    public MenuItem2 menuItem;
    public View errorView;
    public View progressView;
    public View contentView;
    public ImageView imageView;
    public MenuItem shareMenuItem;
    /**
     * Set only after a page view is actually sent, so a call that found no activity or no
     * analytics tags can still send one later.
     */
    public boolean tracked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuItem = getArguments().getParcelable(ARG_MENU_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_today_cover, container, false);
        imageView = rootView.findViewById(R.id.marca_portada_hoy_imagen);
        progressView = rootView.findViewById(R.id.marca_portada_hoy_progress);
        errorView = rootView.findViewById(R.id.marca_portada_hoy_error);
        contentView = rootView.findViewById(R.id.marca_portada_hoy_content);
        imageView.setOnClickListener(view -> {
            Utils.preventMultiClick(rootView);
            // The tap opens the full-size cover only when the host is MainContainerActivity; in
            // any other activity it does nothing.
            if (getActivity() instanceof MainContainerActivity) {
                ((MainContainerActivity) getActivity()).onTodayCoverImageClick(view);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showProgress();
        // The share item exists only once onCreateOptionsMenu has run.
        setHasOptionsMenu(true);
        populate();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_cover_today, menu);
        // Kept so setShareVisible can toggle it; it is null until this method runs, and until then
        // setShareVisible does nothing.
        shareMenuItem = menu.findItem(R.id.action_share);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            shareCover();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setShareVisible(boolean visible) {
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(visible);
        }
    }

    /**
     * Shares the loaded cover bitmap; a share dialog already shown is not shown twice.
     */
    private void shareCover() {
        if (getChildFragmentManager().findFragmentByTag(TAG_SHARE_FRAGMENT) != null || imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        // Only a BitmapDrawable yields a bitmap to share; any other drawable, no drawable, or a
        // null bitmap leaves the action with no effect.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                ShareMarcaPortadaHoyFragmentDialog.newInstance(bitmap).show(getChildFragmentManager(), TAG_SHARE_FRAGMENT);
            }
        }
    }

    private void populate() {
        showProgress();
        setShareVisible(false);
        // The cover image is the item's "url".
        String url = menuItem != null ? menuItem.subtitle : null;
        // A null or empty url shows the error view without making any request, and the share
        // action stays hidden.
        if (!TextUtils.isEmpty(url)) {
            UEImageLoader.loadImage(getContext(), url, imageView, new ImageListener() {
                @Override
                public void onSuccess() {
                    // The reply can arrive after the fragment was removed.
                    if (isAdded()) {
                        showContent();
                        setShareVisible(true);
                    }
                }

                @Override
                public void onError() {
                    showError();
                    setShareVisible(false);
                }
            });
        } else {
            showError();
        }
        // The page view is sent whether or not the image loads.
        trackPage();
    }

    /**
     * Sends the page view once, as a special page without ads.
     */
    public void trackPage() {
        // All four conditions must hold; if any fails, nothing is sent and tracked stays false.
        if (getActivity() != null && !tracked && menuItem != null && !TextUtils.isEmpty(menuItem.analytics)) {
            HashMap map = new HashMap<>();
            map.put("be_page_publi", "sin publi");
            AppUtils5.trackPageView(getActivity(), Utils.getAnaliticaTags(menuItem.analytics), null, null, null, null,
                    "especial", null, null, null, null, null, null, false, menuItem.hint, map);
            tracked = true;
        }
    }

    private void showProgress() {
        setVisible(progressView, contentView, errorView);
    }

    private void showError() {
        setVisible(errorView, progressView, contentView);
    }

    private void showContent() {
        setVisible(contentView, errorView, progressView);
    }

    /**
     * Shows the first view and hides the other two with GONE, skipping any that are null; for
     * example, showError passes errorView first, so the error shows while progress and content
     * disappear.
     */
    private static void setVisible(View shown, View hidden1, View hidden2) {
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
        if (hidden1 != null) {
            hidden1.setVisibility(View.GONE);
        }
        if (hidden2 != null) {
            hidden2.setVisibility(View.GONE);
        }
    }
}
