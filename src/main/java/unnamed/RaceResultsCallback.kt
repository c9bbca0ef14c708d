package unnamed

import com.android.volley.VolleyError

/**
 * Answer of the race (jornada) feed that RankingSegmentedFragment asks for when a race lacks a
 * classification: the XML is parsed off the main thread into the race (ParseLiveEventTask on the
 * parser path, with the parser options the fragment built), which then goes to applyResult; a
 * failed request shows the error.
 */
class RaceResultsCallback(
    private val parserOptions: HashMap<*, *>?,
    private val fragment: RankingSegmentedFragment
) : LoadListener {

    override fun onSuccess(result: String?) {
        ParseLiveEventTask(true, parserOptions, ResultCallback11 { event ->
            fragment.applyResult(event as? RaceResults)
        }).start(arrayOf(result))
    }

    override fun onFailure2(actionCallback: VolleyError?) {
        fragment.onLoadError()
    }
}
