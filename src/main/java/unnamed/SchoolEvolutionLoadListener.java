package unnamed;

import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Evolution request of the school profile (TaggedHolder's school role, for a school not opened
 * from the ranking). The evolutions JSON is parsed off the main thread by SchoolRankingLoader; the
 * school's own entry becomes its evolution and the profile is bound. A failed request, or a parse
 * without an entry for the school, binds the profile without evolution. Port of the named
 * SchoolCardProfileFragment.loadEvolution listener and its LoadEvolutionEvolutionListener.
 */
public final class SchoolEvolutionLoadListener implements LoadListener, SchoolRankingLoader.Listener {
    public final SchoolProfileFragment fragment;

    public SchoolEvolutionLoadListener(SchoolProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        new SchoolRankingLoader(this).execute(new String[]{result});
    }

    @Override
    public void onFailure2(VolleyError error) {
        fragment.bindSchoolData();
    }

    @Override
    public void updateConfig(Map map) {
        if (map != null && !map.isEmpty()) {
            School school = fragment.school;
            if (school != null && map.containsKey(school.getId())) {
                school.setEvolution((Map) map.get(school.getId()));
            }
        }
        fragment.bindSchoolData();
    }
}
