package unnamed;

import android.os.Bundle;

import com.gi.elmundo.main.fragments.rating.mastersonline.RatingsMastersOnlineFragment;

/**
 * The launcher's screen for the online masters ranking (menu type masters_online_ranking): the named RatingsMastersOnlineFragment, opened with the app's MenuItem2 under
 * "arg_menu_item". The argument is turned into the framework MenuItem the named screen reads before its onCreate.
 */
public class MastersOnlineRankingFragment extends RatingsMastersOnlineFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MenuItemConverter.convertArgument(getArguments(), "arg_menu_item");
        super.onCreate(savedInstanceState);
    }
}
