package unnamed

import com.android.volley.VolleyError

/**
 * Volley listener of ClassificationBasketballFragment's normal load (kind 10, the only kind built:
 * `DelegateFragment2(10, fragment)` for the competition JSON at the menu item's summary URL). The JSON is
 * parsed into the competition groups off the main thread (SportsJsonParser, as the football screen's
 * ParseCompetitionGroupsTask does); the result then goes through the tree's own continuation,
 * SwitchRunnable3 case 19 (presenter set, classification URL requested, or the error shown), which reads
 * the fragment from its handler's `extra`. As the named ClassificationBasketFragment's deprecated load:
 * parse CompeticionGrupos in the background, then continue on the main thread.
 */
class DelegateFragment2(@JvmField val kind: Int, @JvmField val target: Any?) : LoadListener {

    override fun onSuccess(result: String?) {
        val fragment = target as ClassificationBasketballFragment
        // A response that arrives after the fragment was removed is dropped.
        if (!fragment.isAdded) {
            return
        }
        object : AsyncTaskBase3("ParseCompetitionGroupsTask") {
            override fun doInBackground(vararg params: Any?): Any? =
                MediaUtil.createForType(1).lookupMetadata(params[0] as String?)

            override fun onPostExecute(value: Any?) {
                SwitchRunnable3(19, MultiTypeHandler3(kind, fragment, null), value as CompetitionGroups?).run()
            }
        }.start(result)
    }

    override fun onFailure2(actionCallback: VolleyError?) {
        val fragment = target as ClassificationBasketballFragment
        // A failed request is shown like an empty result (SwitchRunnable3 case 19 with no groups).
        if (fragment.isAdded) {
            fragment.showError()
            fragment.refreshLayout?.isRefreshing = false
        }
    }
}
