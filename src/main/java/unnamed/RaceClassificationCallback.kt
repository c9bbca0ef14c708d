package unnamed

import com.gi.elmundo.main.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the classification service for RankingSegmentedFragment's redirect load: one request
 * loads the classification of the selected tab, so the rows of every table of the answer become
 * the drivers (RankingResponse.getRankImages) on tab one or the teams (getRankLinks) on tab two,
 * and the other list stays missing (applyResult turns it empty, so that tab loads when chosen).
 * A failure shows the error as a failed race load does.
 */
class RaceClassificationCallback(
    private val fragment: RankingSegmentedFragment
) : Callback<ClassificationResponse> {

    override fun onResponse(call: Call<ClassificationResponse>, response: Response<ClassificationResponse>) {
        val tables = response.body()?.items
        if (tables == null) {
            fragment.applyResult(null)
            return
        }
        val drivers = fragment.segmentedGroup?.checkedRadioButtonId == R.id.fragment_segmented_tab1
        val result = if (drivers) {
            RaceResults(clasificacionGeneral = ArrayList<RaceDriver>().also { list ->
                tables.forEach { list.addAll(it.getRankImages()) }
            })
        } else {
            RaceResults(clasificacionEquipos = ArrayList<Rider>().also { list ->
                tables.forEach { list.addAll(it.getRankLinks()) }
            })
        }
        fragment.applyResult(result)
    }

    override fun onFailure(call: Call<ClassificationResponse>, t: Throwable) {
        fragment.onLoadError()
    }
}
