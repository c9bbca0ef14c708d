/*
 * Click handler that hides the keyboard and works out the image URL for the chosen config. When a
 * context exists and that URL differs from the current one, it refreshes the session and loads the
 * URL, deferring the fragment's click handling to a DeferredClick callback; otherwise it calls
 * handleClick right away.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final ResourceHolder mediaModel;
    public final ConfigModel configModel;
    public final AlbumDetailFragment fragment;

    public ShareClickListener(ResourceHolder contest, ConfigModel selectedImageURL, AlbumDetailFragment fragment) {
        this.mediaModel = contest;
        this.configModel = selectedImageURL;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResourceHolder mediaModel = this.mediaModel;
        ConfigModel configModel = this.configModel;
        ContentDetailFragment fragment = this.fragment;
        ViewUtils3.hideKeyboard(view);
        String url = ViewUtils3.getImageUrl(((MediaState) mediaModel.delegate).getContext(), configModel, true);
        // TextUtils.equals treats two nulls as equal, so a null URL with a null currentUrl goes
        // straight to handleClick.
        if (((MediaState) mediaModel.delegate).getContext() != null && !TextUtils.equals(url, ((MediaState) mediaModel.delegate).currentUrl)) {
            // acquire and release the lock before refreshing
            synchronized (SessionManager.LOCK) {
            }
            SessionManager.instance.refresh();
            // Click handling moves into the DeferredClick callback, and the return stops it from
            // also running immediately.
            RequestHelper.load(((MediaState) mediaModel.delegate).getContext(), url, ((MediaState) mediaModel.delegate).options, new DeferredClick(2, fragment, view, configModel));
            return;
        }
        fragment.handleClick(view, configModel);
    }
}
