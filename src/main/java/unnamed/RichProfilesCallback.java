package unnamed;

import com.gi.elmundo.main.activities.RichCardProfileActivity;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of the rich list requested by {@link RichCardProfileActivity} when it is opened by a
 * profile name: the parsed list becomes the activity's list and the named profile is looked up in
 * it. An empty or unreadable list, or a failed request, closes the activity (as the named
 * RichCardProfileActivitySpecial does).
 */
public final class RichProfilesCallback implements Callback<ResponseBody> {

    public final RichCardProfileActivity activity;

    public RichProfilesCallback(RichCardProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // A response with no body leaves the activity as it is.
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
            RichCardProfileActivity.Companion.setItemList(richList);
            activity.selectItemByName();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.finish();
    }
}
