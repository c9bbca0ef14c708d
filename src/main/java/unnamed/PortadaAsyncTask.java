/*
 * Runs one of two background jobs chosen at construction and hands the result to its owning
 * fragment on completion. The lottery job turns an HTML-escaped JSON string into a LoteriaGanador,
 * which the fragment stores and renders, or it shows an error state when the result is null. The
 * share job writes a bitmap to the cache, opens a view intent for it through a FileProvider URI,
 * and then dismisses the owner's dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.gi.elmundo.main.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * taskId picks the job: 0 parses a JSON draw for a LotteryDetailFragment, and 1 saves and shares a cover image
 * from a LoadingDialogFragment. The owner is cast to match.
 */
public final class PortadaAsyncTask extends AsyncTaskBase3 {
    /**
     * Any value other than 0 takes the share branch in each switch.
     */
    public final int taskId;
    /**
     * Cast to LotteryDetailFragment or LoadingDialogFragment according to taskId; each constructor
     * sets a matching pair.
     */
    public final androidx.fragment.app.Fragment owner;

    public PortadaAsyncTask(LoadingDialogFragment loadingDialogFragment) {
        super("ShareImageTask");
        this.taskId = 1;
        this.owner = loadingDialogFragment;
    }

    private final void noOp() {
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int i = 0;
        switch (this.taskId) {
            case 0: {
                LotteryDetailFragment tuFragment = (LotteryDetailFragment) this.owner;
                // objArr[0] must be the raw String. A null decode result skips parsing and yields
                // null.
                String decodeHtmlEntities = tuFragment.decodeHtmlEntities((String) objArr[0]);
                Object obj = null;
                if (decodeHtmlEntities != null) {
                    try {
                        // A response containing "error" in any letter case counts as a failure and
                        // yields null.
                        if (!decodeHtmlEntities.toLowerCase().contains("error")) {
                            JSONArray winners = new JSONArray(decodeHtmlEntities);
                            LoteriaGanador tuItem = null;
                            // Every element is parsed, but each result replaces the previous one,
                            // so only the last element's winner is returned. An empty array gives
                            // null.
                            while (i < winners.length()) {
                                tuItem = MiscUtils2.createForType(1).parseFromJson(winners.getJSONObject(i));
                                i++;
                            }
                            obj = tuItem;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return obj;
            }
            default: {
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) this.owner;
                // When the fragment has no activity nothing is saved and the result is null;
                // objArr[0] must be the Bitmap.
                if (loadingDialogFragment.getActivity() != null) {
                    return com.gi.elmundo.main.utils.Utils.saveImagenToCache(loadingDialogFragment.getContext(), "portada_share_image", (Bitmap) objArr[0]);
                }
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.taskId) {
            case 0:
                LoteriaGanador tuItem = (LoteriaGanador) obj;
                // A cancelled task leaves the fragment untouched, even when a result was parsed.
                if (this.isCancelled()) {
                    return;
                }
                LotteryDetailFragment tuFragment = (LotteryDetailFragment) this.owner;
                if (tuItem != null) {
                    tuFragment.currentResult = tuItem;
                    tuFragment.renderResult(tuItem);
                    return;
                }
                tuFragment.showErrorState();
                return;
            default:
                Uri uri = (Uri) obj;
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) this.owner;
                // Sharing needs a saved image, a live task and an attached fragment; otherwise
                // only the dialog is dismissed.
                if (uri != null && !this.isCancelled() && loadingDialogFragment.getContext() != null) {
                    String path = uri.getPath();
                    // A URI without a path falls back to an empty path.
                    if (path == null) {
                        path = "";
                    }
                    File file = new File(path);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("android.intent.extra.SUBJECT", loadingDialogFragment.getResources().getString(R.string.action_share_app_name) + " " + loadingDialogFragment.getResources().getString(R.string.mph_share_title));
                    intent.putExtra("android.intent.extra.TEXT", loadingDialogFragment.getResources().getString(R.string.app_name) + " - " + loadingDialogFragment.getResources().getString(R.string.mph_share_other_cover_sheet) + "\nhttps://www.dailynews.example/espana/portada-hoy.html");
                    try {
                        Context context = loadingDialogFragment.requireContext();
                        Context ownerContext = loadingDialogFragment.getContext();
                        // The authority is the package name plus ".provider", so the file must sit
                        // under a path that provider exposes, else the IllegalArgumentException is
                        // caught below.
                        Uri fileUri = FileProvider.getUriForFile(context, (ownerContext != null ? ownerContext.getPackageName() : null) + ".provider", file);
                        intent.setDataAndType(fileUri, "image/jpg");
                        // The viewing app gets read access to the content URI through this grant
                        // flag.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        loadingDialogFragment.startActivity(intent);
                    } catch (NullPointerException unused) {
                        Log.d("Share portada error", "onPostExecute: error getting package name");
                    } catch (ActivityNotFoundException | IllegalArgumentException unused) {
                        Log.d("Share portada error", "onPostExecute: no app to view the image or file outside provider paths");
                    }
                }
                // Runs for every share result, including null or cancelled ones.
                if (loadingDialogFragment.getDialog() != null) {
                    Dialog dialog = loadingDialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.taskId) {
        }
    }

    /**
     * Lottery job: taskId 0 with a LotteryDetailFragment owner.
     */
    public PortadaAsyncTask(LotteryDetailFragment tuFragment) {
        super("ParseLoteriasTask");
        this.taskId = 0;
        this.owner = tuFragment;
    }
}
