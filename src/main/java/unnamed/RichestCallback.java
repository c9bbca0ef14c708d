package unnamed;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of the richest-people list requested by {@link RichestListFragment#fetchRichList()}: a
 * non-empty list becomes the fragment's list, the profile asked for by name (if any) is opened and
 * the filters are applied to show it. An empty or unreadable list, or a failed request, shows the
 * error view (as the named RankingRichFragment does).
 */
public final class RichestCallback implements Callback<ResponseBody> {

    public final RichestListFragment fragment;

    public RichestCallback(RichestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // A response with no body leaves the screen as it is.
        if (body == null) {
            return;
        }
        ArrayList<RichProfile> richList;
        try {
            richList = RichProfile.Companion.fromJson(body.string());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            richList = null;
        }
        if (richList != null && !richList.isEmpty()) {
            fragment.allItems = richList;
            fragment.openProfileByName(fragment.getPendingName());
            fragment.applyFilters();
        } else {
            showError();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        showError();
    }

    private void showError() {
        if (fragment.getContext() != null) {
            com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(fragment.getContext(),
                    fragment.getErrorView(), fragment.getRootContainer(), fragment.getProgressView());
        }
    }
}
