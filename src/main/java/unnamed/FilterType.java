package unnamed;

import com.gi.elmundo.main.R;

/**
 * Filters of the agenda (ALL, MATCHDAY, TEAMS, RIVALS, COMPETITIONS, SEASONS) and of the results
 * calendar (ALL, SPORTS, COMPETITIONS, LIVES, REMOVE). Used as EnumMap keys, so the constant order
 * is the order in which active filters are walked. labelRes is the chip label FilterHorizontalViews
 * shows (the agenda filter dialog uses the same titles).
 */
public enum FilterType {
    ALL(R.string.ed_agenda_filter_title_all),
    MATCHDAY(R.string.ed_agenda_filter_title_matchdays),
    TEAMS(R.string.ed_agenda_filter_title_teams),
    RIVALS(R.string.ed_rivals),
    COMPETITIONS(R.string.ed_agenda_filter_title_competitions),
    SEASONS(R.string.ed_agenda_filter_title_seasons),
    SPORTS(R.string.ed_agenda_filter_title_sports),
    LIVES(R.string.ed_agenda_filter_title_lives),
    REMOVE(R.string.ed_agenda_filter_title_remove);

    public final int labelRes;

    FilterType(int labelRes) {
        this.labelRes = labelRes;
    }
}
