package unnamed;

import android.os.Bundle;

import com.gi.elmundo.main.fragments.rating.university.RankingGradesFragment;

/**
 * The launcher's screen for the degrees ranking (menu type grados_ranking): the named RankingGradesFragment, opened with the app's MenuItem2 under
 * "arg_menu_item". The argument is turned into the framework MenuItem the named screen reads before its onCreate.
 */
public class GradoRankingFragment extends RankingGradesFragment {

    /**
     * The launcher's menu item of the most recently created instance (static like the named screen's mMenuItem):
     * GradeDetailActivitySpecial titles itself from it.
     */
    public static MenuItem2 SECTION;

    /**
     * The ranking download started when a degree filter is chosen (MultiTypeHandler2's default onSuccess).
     */
    public RankingHelper rankingTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.getParcelable("arg_menu_item") instanceof MenuItem2) {
            SECTION = (MenuItem2) args.getParcelable("arg_menu_item");
        }
        MenuItemConverter.convertArgument(getArguments(), "arg_menu_item");
        super.onCreate(savedInstanceState);
    }
}
