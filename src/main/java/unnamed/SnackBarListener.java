package unnamed;

import android.view.View;

/**
 * Host of an album page (the pager fragment or the single detail screen): shows the favourites
 * explanation snackbar over the given view, and enlarges an image of the album with its caption.
 * Album pages look for it on the parent fragment first, then on the activity.
 */
public interface SnackBarListener {
    void onAlbumShowFavSnackBar(View view);

    void onItemSelected(View view, ConfigModel model);
}
