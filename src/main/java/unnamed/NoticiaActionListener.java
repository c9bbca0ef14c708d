/*
 * Callback interface for three item actions: choosing a category, clicking an item, and showing a
 * favorites snackbar.
 */
package unnamed;

import android.view.View;

public interface NoticiaActionListener {

    void onCategoryChosen(NewsItem shareText, String share);

    void onItemClicked(View listener, ConfigModel settings);

    void onNoticiaShowFavSnackBar(View share);
}
