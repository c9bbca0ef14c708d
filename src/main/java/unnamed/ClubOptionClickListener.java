package unnamed;

import android.view.View;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;

/**
 * The "El club" option of the profile screen: opens the club access page (R.string.url_acceso_club),
 * as the subscription screen's club button does. Clicks are briefly disabled first, like the
 * profile's other options.
 */
public final class ClubOptionClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ClubOptionClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ApiUrlProvider.disableClickTemporarily(v);
        // Nothing opens once the fragment has left its activity.
        if (this.fragment.getActivity() != null) {
            Utils.openURL(this.fragment.getActivity(), this.fragment.getString(R.string.url_acceso_club));
        }
    }
}
