package unnamed;

import android.os.Bundle;

import com.gi.elmundo.main.fragments.rating.masters.RatingsMastersFragment;

/**
 * The launcher's screen for the masters ranking (menu type masters_ranking): the named RatingsMastersFragment, opened with the app's MenuItem2 under
 * "arg_menu_item". The argument is turned into the framework MenuItem the named screen reads before its onCreate.
 */
public class RankingMastersFragment extends RatingsMastersFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MenuItemConverter.convertArgument(getArguments(), "arg_menu_item");
        super.onCreate(savedInstanceState);
    }
}
