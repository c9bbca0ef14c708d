/*
 * Plays one of two roles, chosen by the constructor. As a load listener for a LiveDetailFragment,
 * secondary holds the fragment, primary holds the parameter map and flag is a strictness switch
 * passed on to parsing. As a holder for a scheduled future, primary is the lock object, secondary
 * receives the future and flag marks cancellation. On success the response goes to a
 * ParseLiveEventTask; on failure, or when the response is unusable, the fragment shows its error
 * view.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackHolder implements LoadListener {
    public final Object primary;
    public Object secondary;
    public boolean flag;

    public CallbackHolder(LiveDetailFragment fragment, boolean flag, HashMap params) {
        this.secondary = fragment;
        this.flag = flag;
        this.primary = params;
    }

    public CallbackHolder(Object primary) {
        this.primary = primary;
    }

    // Stores the future unless already cancelled; a cancelled holder cancels it right away.
    public void setPendingFuture(ScheduledFuture scheduledFuture) {
        boolean cancelled;
        // The flag is read and the future stored under one lock on primary, so the two steps are
        // atomic with respect to any other code that locks the same object.
        synchronized (this.primary) {
            cancelled = this.flag;
            if (!cancelled) {
                this.secondary = scheduledFuture;
            }
        }
        if (cancelled) {
            // The cancel happens outside the lock. Passing false means a task that is already
            // running is not interrupted.
            scheduledFuture.cancel(false);
        }
    }

    @Override
    public void onFailure2(VolleyError actionCallback) {
        LiveDetailFragment liveDetailFragment = (LiveDetailFragment) this.secondary;
        // The back-navigation and redirect happen only when a redirect URL is set and the fragment
        // still has an activity; the error view is shown in every case.
        if (!TextUtils.isEmpty(liveDetailFragment.redirectUrl) && liveDetailFragment.getActivity() != null) {
            liveDetailFragment.getActivity().onBackPressed();
            Utils.openURL(liveDetailFragment.getActivity(), liveDetailFragment.redirectUrl);
        }
        liveDetailFragment.showErrorView();
    }

    @Override
    public void onSuccess(String response) {
        LiveDetailFragment liveDetailFragment = (LiveDetailFragment) this.secondary;
        if (!TextUtils.isEmpty(response) && liveDetailFragment.isAdded()) {
            // sportEventId is filled from the response only when it is still empty. A missing data
            // object leaves it unchanged, and malformed JSON is only printed before parsing goes
            // on.
            if (TextUtils.isEmpty(liveDetailFragment.sportEventId)) {
                try {
                    JSONObject data = new JSONObject(response).optJSONObject("data");
                    if (data != null) {
                        liveDetailFragment.sportEventId = data.optString("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            boolean strict = this.flag;
            // The same strict flag goes both to the task and to its completion callback, which
            // also receives this holder and the raw response.
            new ParseLiveEventTask(strict, (HashMap) this.primary, new LiveEventParsedCallback(this, response, strict)).execute(new String[]{response});
            return;
        }
        liveDetailFragment.showErrorView();
    }
}
