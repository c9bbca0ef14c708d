/*
 * A dialog button listener that aborts a download. Whichever button is clicked, it calls abort on
 * the stored controller, passing a fixed message, the stored callback and false.
 */
package unnamed;

import android.content.DialogInterface;

import ads_mobile_sdk.DownloadCallback;
import ads_mobile_sdk.DownloadController;

public final class DownloadCancelListener implements DialogInterface.OnClickListener {
    public final DownloadController downloader;
    public final DownloadCallback callback;

    public DownloadCancelListener(DownloadController downloader, DownloadCallback callback) {
        this.downloader = downloader;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DownloadControllerCompanion companion = DownloadController.COMPANION;
        // The button index is ignored, so every button routed to this listener cancels the
        // download.
        this.downloader.abort("User canceled the download.", this.callback, false);
    }
}
