/*
 * Shows football results for one jornada in a list, under a header with previous and next buttons.
 * jornadaId picks the round, survives recreation through the saved state, and is changed by the
 * buttons before resetState reloads. With hasRedirect set, the round comes from the result
 * service's team-matches call. Otherwise a round URL is derived from resultsData and requested
 * through RemoteLoader. updateViews turns resultsData and resultItems into the adapter, the header
 * title and the button visibility, and a tapped match opens CMSSingleDetailActivity.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CMSSingleDetailActivity
import java.util.Locale

class ResultadosFutbolFragment : BaseClassificationFragment(), MatchListFragmentListener {

    @JvmField var jornadaNameView: TextView? = null
    @JvmField var previousJornadaButton: ImageView? = null
    @JvmField var nextJornadaButton: ImageView? = null
    @JvmField var resultsData: CalendarData? = null
    /**
     * Selected round, starting at 0, which picks the current-round URL in loadJornadaData.
     */
    @JvmField var jornadaId: Int = 0
    /**
     * Result rows handed to the adapter; updateViews draws nothing while this list is empty.
     */
    @JvmField var resultItems: MutableList<Any> = ArrayList()

    fun resetState() {
        if (this.hasRedirect) {
            this.loadTeamMatches()
        } else {
            this.loadJornadaData()
        }
    }

    override fun onMatchSelected(url: String?, date: String?, sportEventIdApi: String?, isDirecto: Boolean) {
        val bundle = Bundle()
        bundle.putString("arg_url_cms_item", url)
        bundle.putBoolean("arg_is_directo", isDirecto)
        bundle.putString("arg_competicion", menuItem?.code)
        bundle.putString("arg_fecha", date)
        bundle.putString("arg_sport_event_id_api", sportEventIdApi)
        val intent = Intent(context, CMSSingleDetailActivity::class.java)
        intent.putExtras(bundle)
        // A failure to start the activity is printed and reported to analytics with the URL, and
        // is not rethrown.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsTracker.trackExceptionError(
                this.context,
                e.cause?.javaClass?.simpleName,
                ResultadosFutbolFragment::class.java.simpleName,
                LogUtils.concat3Builder("onPartidoFutbolClick() called with: url = [", url, "]")
            )
        }
    }

    override fun getMenuItem(): MenuItem2? = super.getMenuItem()
    override fun getLayoutResId(): Int = R.layout.fragment_resultados_futbol

    override fun getSectionNames(): Array<String>? {
        val menuIcon = menuItem?.icon
        // For jornadaId 3 this gives jornada-3, so the sections are built from the menu icon
        // joined with /jornada-3.
        val format = String.format(Locale.getDefault(), "jornada-%d", jornadaId)
        return com.gi.elmundo.main.utils.Utils.getAnalyticsSections(
            if (TextUtils.isEmpty(format)) menuIcon else LogUtils.concat3(
                menuIcon,
                "/",
                format
            )
        )
    }

    override fun loadRedirect() {
        // Without a footer value there is nothing to request, so the error view is shown and no
        // call is made.
        if (menuItem?.footer.isNullOrEmpty()) {
            showError()
            return
        }
        showProgress()
        ServiceFactory.getResultService()
            ?.getResultCompetitionEvents(menuItem?.footer ?: "")
            ?.enqueue(MultiTypeHandler(14, this) as retrofit2.Callback<com.gi.elmundo.main.datatypes.ResultsCompetitionEventDTO>)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let { args ->
            if (!this.autoLoad) {
                this.autoLoad = args.getBoolean("arg_auto_load", false)
            }
        }
        if (bundle != null) {
            this.jornadaId = bundle.getInt("key_jornada_id", 0)
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = super.onCreateView(layoutInflater, viewGroup, bundle)!!
        this.jornadaNameView = view.findViewById(R.id.resultado_header_jornada_nombre)
        view.findViewById<FrameLayout>(R.id.resultado_header)
        this.previousJornadaButton = view.findViewById(R.id.resultado_header_jornada_anterior)
        this.nextJornadaButton = view.findViewById(R.id.resultado_header_jornada_siguiente)
        return view
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // Written before the super call so the round is read back in onCreate after recreation.
        bundle.putInt("key_jornada_id", jornadaId)
        super.onSaveInstanceState(bundle)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // When resultsData is still held, the views are rebuilt from it instead of loading the
        // menu item again.
        if (this.resultsData == null) {
            this.loadMenuItem()
        } else {
            this.updateViews()
        }
        // The previous button stops lowering jornadaId at 0, the next button has no upper bound
        // here, and both reload through resetState.
        this.previousJornadaButton?.setOnClickListener { v: View? -> if (jornadaId > 0) jornadaId--; resetState() }
        this.nextJornadaButton?.setOnClickListener { v: View? -> jornadaId++; resetState() }
    }

    override fun loadNormal() {
        showProgress()
        val context = this.context
        if (context != null) {
            // The menu item's summary is the requested address; with no context nothing is
            // requested, though the progress view is already shown.
            RemoteLoader.getInstance(context)
                .requestWithFlag(
                    menuItem?.summary ?: "",
                    true,
                    CallbackDispatcher(23, this)
                )
        }
    }

    override fun clearItems() {
        val tracker = this.tracker
        // Refreshes only an existing MatchResultsAdapter, passing its current items along with
        // resultItems and the items list, then redraws the whole list.
        if (tracker is MatchResultsAdapter) {
            tracker.updateItems(
                tracker.adapterItems,
                this.resultItems,
                getItems() ?: emptyList(),
                SportsMatch::class.java,
                AdSlotConfig::class.java,
                *getAdSizes()
            )
            val currentAdapter = this.tracker
            currentAdapter?.notifyDataSetChanged()
        }
    }

    fun loadJornadaData() {
        // pendingLoad stays false from here until updateViews finishes and sets it to true.
        this.pendingLoad = false
        showProgress()
        if (this.resultsData == null) {
            return
        }
        var jornadaUrl = ""
        // Without urlActual, urlJornada is formatted with jornada_actual for round 0 or with the
        // number otherwise. With urlActual, round 0 uses it directly and any other round, for
        // example 4, fills urlJornada with 4.
        if (this.resultsData?.urlActual.isNullOrEmpty()) {
            jornadaUrl = String.format(this.resultsData?.urlJornada ?: "", if (jornadaId == 0) "jornada_actual" else jornadaId.toString())
        } else if (jornadaId == 0) {
            jornadaUrl = this.resultsData?.urlActual ?: ""
        } else {
            jornadaUrl = String.format(this.resultsData?.urlJornada ?: "", jornadaId)
        }
        MediaUtils.logDebug("UE", jornadaUrl)
        val context = this.context
        if (context != null) {
            RemoteLoader.getInstance(context)
                .requestWithFlag(jornadaUrl, true, AppDataManager(15, this, jornadaUrl))
        }
    }

    fun loadTeamMatches() {
        this.pendingLoad = false
        showProgress()
        if (this.menuItem?.summary.isNullOrEmpty()) {
            return
        }
        // The [id-jornada] placeholder in the summary is replaced by the round, so
        // .../[id-jornada] with jornadaId 5 becomes .../5.
        val partialResultadoUrl = this.menuItem?.summary?.let {
            it.replace("[id-jornada]", jornadaId.toString())
        } ?: ""
        showProgress()
        ServiceFactory.getResultService()
            ?.getResultsTeamMatches(partialResultadoUrl)
            ?.enqueue(TaggedHandler(3, this) as retrofit2.Callback<ResultsTeamDTO>)
    }


    fun updateViews() {
        if (this.context == null) {
            return
        }
        // Nothing is drawn until autoLoad is on and both resultsData and resultItems hold data.
        if (!this.autoLoad || this.resultsData == null || this.resultItems.isEmpty()) {
            return
        }
        // The first call creates the adapter and attaches it to the list; later calls refresh it
        // through clearItems.
        if (this.tracker == null) {
            this.context?.let {
                val adapter = MatchResultsAdapter(
                    it,
                    adManager,
                    menuItem?.description ?: "",
                    this,
                    resultItems,
                    getItems() ?: emptyList(),
                    getAdSizes()
                )
                tracker = adapter
                recyclerView?.adapter = adapter
            }
        } else {
            this.clearItems()
        }

        if (this.context != null) {
            val roundInfo = resultsData
            if (roundInfo != null) {
                var title = ""
                // With a redirect, the title is just the marcador_jornadas text filled with
                // jornadaId. Otherwise it is an optional phase prefix followed by that text filled
                // with the jornada id.
                if (hasRedirect) {
                    title = String.format(getString(R.string.marcador_jornadas), jornadaId.toString())
                } else {
                    // A phase named X gives the prefix "X - ", which is dropped when the name is
                    // empty or the phase id is 00 or 0.
                    title = if (TextUtils.isEmpty(roundInfo.fase?.name)
                        || TextUtils.equals("00", resultsData?.fase?.id)
                        || TextUtils.equals("0", resultsData?.fase?.id)) {
                        ""
                    } else {
                        String.format("%s - ", resultsData?.fase?.name)
                    }
                    if (!TextUtils.isEmpty(resultsData?.jornada?.name)) {
                        val subtitle = if (this.context != null) {
                            String.format(
                                getString(R.string.marcador_jornadas),
                                resultsData?.jornada?.id)
                        } else {
                            resultsData?.jornada?.name
                        }
                        title = StringBuilderHelper.concat(title, subtitle)
                    }
                }
                var eventName = ""
                val parts = (getString(R.string.marcador_jornadas)).split(" ")
                // When the title begins with the first word of the marcador_jornadas text, a
                // SectionRegistry entry can replace it. The entry must have the title as its
                // group, and its key must equal the second underscore-separated piece of the first
                // event's eventoIdApi (a_b_c gives b).
                if (StringUtils4.startsWith(title, parts[0], false)) {
                    if (!resultsData?.events.isNullOrEmpty()) {
                        resultsData?.events
                            ?.firstOrNull()?.eventoIdApi?.let {
                                eventName = it.split("_")[1]
                            }
                        SectionRegistry.items
                            .firstOrNull { it.key == eventName && it.group == title }
                            ?.let { title = it.text }
                    }
                }
                jornadaNameView?.text = title
                // Round 1 hides the previous button, and reaching numTotalEventos hides the next
                // one.
                previousJornadaButton?.visibility = if (jornadaId == 1) View.GONE else View.VISIBLE
                nextJornadaButton?.visibility = if (resultsData?.numTotalEventos == jornadaId) View.GONE else View.VISIBLE
            }
        }

        // Page tracking and openLink run only while the fragment is visible to the user.
        if (this.userVisibleHint) {
            this.trackPageView()
            this.openLink()
        }
        this.showContent()
        // Set last, after the content is shown; both load methods reset it to false.
        this.pendingLoad = true
    }
}
