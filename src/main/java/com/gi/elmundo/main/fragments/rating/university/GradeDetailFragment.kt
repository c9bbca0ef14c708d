/*
 * Shows one university degree: its name and a card for each university that offers it, with
 * previous and next links that move through the list of degrees. onCreate copies the shared
 * ranking data from RankingGradesFragment's static getters. onViewCreated first runs initView to
 * set up the links, then checkPremium. checkPremium shows either the premium view or a Piano
 * paywall cell, then calls populate to draw the cards and loadPubli to load the sticky ads.
 * Analytics are sent from fragmentIsVisibleToUser through analyticStart. refreshDataChildren runs
 * checkPremium again, so the paywall and the card list follow a change in subscription state.
 */
package com.gi.elmundo.main.fragments.rating.university

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.GradeDetailActivitySpecial
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.datatypes.universidades.GradeRanking
import com.gi.elmundo.main.datatypes.universidades.University
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.RankingsManager
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.getValueOrDefault
import com.gi.elmundo.main.utils.piano.PianoHelper
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.holders.noticias.PianoCellViewHolder
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import java.util.Locale

/**
 * Build it with newInstance; onCreate reads the arguments and whatever the RankingGradesFragment
 * getters return at that moment, so this screen only reflects that data once it has been loaded
 * there.
 */
class GradeDetailFragment : BaseFragment() {

    private var viewProgress: View? = null
    private var viewError: View? = null
    var lbNameGrade: TextView? = null
    var containerUniversitiesView: LinearLayout? = null
    private var gradeName: String? = null
    private var lbPrev: TextView? = null
    private var lbNext: TextView? = null
    private var lbNavTitle: TextView? = null
    /**
     * Index of the current degree in mListGradesRanking. It stays -1 when the arguments have no
     * "colegio_nombre" key.
     */
    private var mPositionRanking = -1
    private var mIsPremium: Boolean? = false
    /**
     * From onCreate this holds the whole ranking, which initView uses for its size checks.
     * populate then replaces it with the universities for this degree only.
     */
    private var mListUniversitiesGrades: List<GradeRanking?>? = ArrayList()
    private var mGradesUniversitiesMap = HashMap<String, List<GradeRanking>>()
    /**
     * Degree names in ranking order; the previous and next links index into this list.
     */
    private var mListGradesRanking: List<String?> = ArrayList()
    private var containerAllGrades: LinearLayout? = null
    private var containerPaywall: FrameLayout? = null
    private var mRegisterNewsInterface: RegisterNewsInterface? = null
    private var mPurchaseListener: PurchaseListener? = null
    private var pianoHelper: PianoHelper? = null
    /**
     * Kept so fragmentIsVisibleToUser can ask whether the paywall cell is on screen before
     * tracking its display.
     */
    private var pianoViewHolder: PianoCellViewHolder? = null
    private var refreshContainer: SwipeRefreshLayout? = null
    private var paywallPremiumView: View? = null
    private var mBannerview: UEBannerView? = null
    private var mStickyManager: IStickyManager? = null
    private var mTxtBanner: View? = null
    private var menuItem: MenuItem? = null
    private var universityList: List<University> = emptyList()

    /**
     * The arguments and shared lists are read before super.onCreate. Without the name key, every
     * field keeps its default and gradeName stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null && arguments.containsKey("colegio_nombre")) {
            // A name key that is present but holds null becomes "", which newInstance can produce
            // when gradoName is null.
            gradeName = arguments.getString("colegio_nombre") ?: ""
            mPositionRanking = arguments.getInt("POSITION")
            mListUniversitiesGrades = RankingGradesFragment.getRankingGrades()
            mGradesUniversitiesMap = RankingGradesFragment.getListaGradosUniversidades()
            universityList = RankingGradesFragment.getUniversityList()
            mListGradesRanking = RankingGradesFragment.getListaGradosHeadersTotal()
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutToLoad(): Int {
        return R.layout.fragment_grados_ficha_perfil
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent, so its root layout params are not applied against
        // the container.
        val view = inflater.inflate(layoutToLoad, null)
        viewProgress = view.findViewById(R.id.ficha_grado_progress)
        viewError = view.findViewById(R.id.ficha_grado_error)
        lbNameGrade = view.findViewById(R.id.nombre_grado)
        containerUniversitiesView = view.findViewById(R.id.riches_list__rw__content)
        lbPrev = view.findViewById(R.id.pager__lb__previous)
        lbNext = view.findViewById(R.id.pager__lb__next)
        lbNavTitle = view.findViewById(R.id.pager__lb__back_all)
        lbNavTitle?.text = getString(R.string.todos_los_grados)
        containerAllGrades = view.findViewById(R.id.pager__container)
        containerPaywall = view.findViewById(R.id.paywall_container)
        paywallPremiumView = view.findViewById(R.id.premium_paywall_view)
        mBannerview = view.findViewById(R.id.bannerview)
        mTxtBanner = view.findViewById(R.id.txtbanner)
        return view
    }

    /**
     * Checks the current subscription state on every call, so callers always see the latest value.
     */
    private fun isPremium(): Boolean {
        return Utils.checkIsPremiumUser(context)
    }

    /**
     * initView must run first because it sets up the links from the full ranking, before populate
     * shrinks mListUniversitiesGrades.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        checkPremium()
    }


    private fun initView() {
        // The links appear only when the ranking has more than one entry. Otherwise the container
        // is made INVISIBLE, so it still takes up its space in the layout.
        if (mListUniversitiesGrades?.size ?: 0 > 1) {

            val position = mPositionRanking
            // The first degree has no previous one, so that link is hidden rather than wired up.
            if (position == 0) {
                lbPrev?.visibility = View.INVISIBLE
            } else {
                lbPrev?.setOnClickListener {
                    val intent =
                        Intent(context, GradeDetailActivitySpecial::class.java)
                    // The bounds check keeps a stale position from indexing outside the degree
                    // list.
                    val prev = mPositionRanking - 1
                    if (prev >= 0 && mListGradesRanking.size > prev) {
                        val nombreGrado = mListGradesRanking[prev]
                        // Starts a new detail activity and then finishes this one, so moving
                        // between degrees replaces the screen instead of stacking screens on the
                        // back stack.
                        this.activity?.run {
                            intent.putExtra("POSITION", prev.toString())
                            intent.putExtra("colegio_nombre", nombreGrado)
                            ActivityCompat.startActivity(this, intent, null)
                            finish()
                        }
                    }
                }
            }

            mIsPremium = isPremium()
            // Where Next is hidden depends on the plan. For a premium user with 10 degree names,
            // Next is hidden at index 9. For a non-premium user with 10 ranking entries, it is
            // hidden at index 8.
            val isLastPositionRanking: Boolean = if (mIsPremium == true) {
                mPositionRanking == mListGradesRanking.size - 1
            } else {
                mPositionRanking == (mListUniversitiesGrades?.size ?: 0) - 2
            }
            if (isLastPositionRanking) {
                lbNext?.visibility = View.INVISIBLE
            } else {
                lbNext?.setOnClickListener {
                    val intent =
                        Intent(context, GradeDetailActivitySpecial::class.java)
                    val next = mPositionRanking + 1
                    // Only moves forward while the next index is still inside the degree list.
                    if (next < mListGradesRanking.size) {
                        val nombreGrado = mListGradesRanking[next]
                        this.activity?.run {
                            intent.putExtra("POSITION", next.toString())
                            intent.putExtra("colegio_nombre", nombreGrado)
                            ActivityCompat.startActivity(this, intent, null)
                            finish()
                        }
                    }
                }
            }
        } else {
            containerAllGrades?.visibility = View.INVISIBLE
        }

        // An active degree filter hides the whole link bar with GONE, whatever the branch above
        // did.
        if (RankingGradesFragment.isGradeFilterApplied()) {
            containerAllGrades?.visibility = View.GONE
        }
    }

    /**
     * Created on first use from the fragment's root view and then reused for every ad.
     */
    private fun getStickyManager(): IStickyManager? {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(view) as IStickyManager?
        }
        return mStickyManager
    }

    /**
     * Fetches the ad list for the degree detail page. Each ad is passed to the sticky manager as a
     * one-item list and loadSticky runs after each one. An empty list does nothing.
     */
    private fun loadPubli() {
        val list = AdHelper.getInstance().getAdsListByModelGeoDFP(
            context,
            "ficha_grados",
            "ficha_grados",
            (menuItem?.urlWeb).getValueOrDefault("https://www.elmundo.es")
        )
        if (list.size > 0) {
            for (adItem in list) {
                val listItem = ArrayList<UEAdItem>()
                listItem.add(adItem)
                getStickyManager()?.setFixedPosition(listItem)
                getStickyManager()?.loadSticky()
            }
        }
    }

    /**
     * Comprobación de si es premium o no y poder mostrar un contenido o otro
     */
    private fun checkPremium() {
        mIsPremium = isPremium()

        if (mIsPremium == true) {
            paywallPremiumView?.visibility = View.GONE
        } else {
            paywallPremiumView?.visibility = View.VISIBLE

            val context = context
            if (context != null) {
                // The PianoHelper is built once, with this degree's analytics sections, and reused
                // on later refreshes.
                if (pianoHelper == null) {
                    val data = buildGradeAnaliticaData()
                    pianoHelper = PianoHelper(
                        context,
                        mPurchaseListener,
                        PaywallOrigen.UNIVERSITIES,
                        data.analiticasections.toList(),
                        contentType = getContentType()
                    )
                }

                containerPaywall?.let { containerPaywall ->
                    containerPaywall.removeAllViews()
                    val pianoHelper = pianoHelper
                    val pianoViewHolder = pianoHelper?.createPianoViewHolder(containerPaywall)
                    this@GradeDetailFragment.pianoViewHolder = pianoViewHolder

                    pianoViewHolder?.run {
                        containerPaywall.addView(pianoViewHolder.itemView)
                        // A missing menu URL is passed as an empty string.
                        pianoHelper?.loadPianoCell(
                            pianoViewHolder,
                            RankingGradesFragment.getMenuUrl() ?: "",
                            emptyList(),
                            cmsItem = Utils.mapMenuItemToCMSItem(RankingGradesFragment.getMenuItem())
                        )
                    }
                }
            }
        }

        // These run for premium and non-premium users alike; populate decides how many
        // universities to show.
        populate()
        loadPubli()
    }

    /**
     * tracked is reset so that a page view is sent each time the fragment becomes visible. The
     * paywall display is tracked only while the Piano cell reports that it is visible.
     */
    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        if (isAdded) {
            tracked = false
            analyticStart()

            val holder = pianoViewHolder
            if (holder?.isPianoVisible() == true) {
                pianoHelper?.trackPianoDisplay()
            }
        }
    }

    /**
     * Does nothing while the fragment has no context. Otherwise it reloads this degree's
     * universities and rebuilds every card.
     */
    fun populate() {
        if (context != null) {

            lbNameGrade?.text = gradeName

            // Replaces the full ranking that was loaded in onCreate with the universities for this
            // degree.
            mListUniversitiesGrades = RankingGradesFragment.getListaUniversidadesByGrado(gradeName)

            // Non-premium users see only the first university; for example, 5 results become 1. An
            // empty list stays empty.
            if (!isPremium()) {
                mListUniversitiesGrades?.run {
                    if (isNotEmpty()) {
                        mListUniversitiesGrades = listOf(this[0])
                    }
                }
            }

            addUniversities()
        }
    }

    /**
     * Clears the container, then inflates and fills one card for each university in
     * mListUniversitiesGrades, in list order.
     */
    private fun addUniversities() {
        containerUniversitiesView?.removeAllViews()
        mListUniversitiesGrades?.forEach { rankingItem ->
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val mView: View? = inflater.inflate(R.layout.ficha_univ_grado_item, null)
            val nombreUniversidad: TextView? = mView?.findViewById(R.id.nombre_universidad)
            val puestoUniversidad: TextView? = mView?.findViewById(R.id.puesto_universidad)
            val descripcionUniversidad: TextView? = mView?.findViewById(R.id.descripcion_universidad)
            val numeroPlazas: TextView? = mView?.findViewById(R.id.num_plazas_univ_valor)
            val notaCorte: TextView? = mView?.findViewById(R.id.nota_corte_univ_valor)
            val duracion: TextView? = mView?.findViewById(R.id.annos_duracion_univ_valor)
            val precio: TextView? = mView?.findViewById(R.id.precio_univ_valor)
            val numeroProfesores: TextView? = mView?.findViewById(R.id.num_profesores_univ_valor)
            val numero_alumnos: TextView? = mView?.findViewById(R.id.num_alumnos_univ_valor)
            val direccion: TextView? = mView?.findViewById(R.id.direccion_univ_grado_valor)
            val telefono: TextView? = mView?.findViewById(R.id.telefono_univ_grado_valor)
            val infoMore: LinearLayout? = mView?.findViewById(R.id.mas_info_universidad_grado)
            // The place is shown only when the first posRanking entry exists and is not "-". For
            // example, "3" becomes "3.º"; otherwise the layout's own text stays.
            if (rankingItem?.posRanking?.isNotEmpty() == true &&
                rankingItem?.posRanking?.first() != "-") {
                puestoUniversidad?.let {
                    it.text = String.format(Locale.getDefault(),"%s.º", rankingItem?.posRanking?.first())
                }
            }


            nombreUniversidad?.let { nombre ->
                nombre.text = "${rankingItem?.nameUniversity}"

                nombre.setOnClickListener {
                    // Passes the shared universityList so the info screen can find the university
                    // by its name.
                    RankingsManager.openUniversityInfo(nombre.context, universityList, rankingItem?.nameUniversity)
                }
            }
            descripcionUniversidad?.text = "${rankingItem?.description}"
            numeroPlazas?.text = "${rankingItem?.places}"
            notaCorte?.text = "${rankingItem?.cutNote}"
            duracion?.text = "${rankingItem?.duration}"
            // Shortens the price text; for example, "1200 euros" becomes "1200 €".
            precio?.text = rankingItem?.price?.replace("euros", "€")
            numeroProfesores?.text = "${rankingItem?.nTeachers}"
            numero_alumnos?.text = "${rankingItem?.nAlumns}"
            // The address and the town are joined with a single space.
            direccion?.text = String.format(Locale.getDefault(), "%s %s", rankingItem?.direccion, rankingItem?.localidad)

            direccion?.setOnClickListener {
                // The map opens only when the name, address and town are all non-empty. The query
                // joins them with spaces and is sent to the maps app package.
                if (!rankingItem?.direccion.isNullOrEmpty()
                    && !rankingItem?.nameUniversity.isNullOrEmpty() && !rankingItem?.localidad.isNullOrEmpty()) {
                    val gmmIntentUri =
                        Uri.parse("geo:0,0?q=${" " + rankingItem?.nameUniversity + " " + rankingItem?.direccion + " " + rankingItem?.localidad}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    startActivity(mapIntent)
                }
            }
            telefono?.text = rankingItem?.telefono

            telefono?.setOnClickListener {
                if (!rankingItem?.telefono.isNullOrEmpty()) {
                    // ACTION_DIAL only fills in the number in the dialer; it does not place the
                    // call.
                    val intentTel = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + rankingItem?.telefono))
                    startActivity(intentTel)

                }
            }

            // The link is opened in a Chrome custom tab, and only when the university has a web
            // address.
            infoMore?.setOnClickListener { if (!rankingItem?.web.isNullOrEmpty()) Utils.openOnChromeCustomTab(context as Activity, rankingItem?.web) }
            containerUniversitiesView?.addView(mView)
        }
    }

    private fun analyticStart() {
        // The conversion id is set before any tracking runs, so that these events are attributed
        // to the degree detail.
        StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_DETAIL_GRADES
        val data = buildGradeAnaliticaData()
        // tracked is set to true only when both the activity and the context are present, so the
        // page view can be sent again later when they are missing here.
        if (activity != null && context != null) {
            UECoreManager.getInstance().analyticInterface?.trackGfkImpression(data.sect)

            val isPremium = Utils.checkIsPremiumUser(context)
            val adsStatus = StatsTracker.getAdsStatus(context)

            // Sends the page view with this degree's sections and title. The !isPremium argument
            // marks non-premium users, and adsStatus comes from StatsTracker.
            Analitica.sendAnalyticPageView(
                context,
                data.analiticasections,
                null,
                "ranking universidades: ${data.nameGrado}",
                data.nameGrado + " | donde estudiar " + data.nameGrado + "| mejores universidades españa",
                "imagenes",
                getContentType(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                true,
                !isPremium,
                false,
                false, "",
                adsStatus
            )

            tracked = true
        }
    }

    /**
     * Groups the cleaned degree name, the section path and the derived analytics tags, so that
     * page views and the paywall share the same values.
     */
    private data class GradeAnaliticaData(
        val nameGrado: String,
        val sect: String,
        val analiticasections: Array<String>
    )

    /**
     * Builds the section path from the menu's analytics id. With id "uni" and a name that
     * cleanText leaves as "Medicina General", the tags are built from
     * "uni/ficha-grado/medicina-general".
     */
    private fun buildGradeAnaliticaData(): GradeAnaliticaData {
        val nameGrado = Utils.cleanText(gradeName)
        /**
         * The menu item is fetched lazily and cached, so loadPubli can use it afterwards.
         */
        if (menuItem == null) {
            menuItem = RankingGradesFragment.getMenuItem()
        }
        /**
         * With no analytics id, the path starts with "/ficha-grado".
         */
        val sect = (menuItem?.idAnalitica ?: "") + "/ficha-grado"
        val section = nameGrado?.replace(" ", "-")?.lowercase(Locale.ROOT)
        val analiticasections = Utils.getAnaliticaTags("$sect/$section")
        return GradeAnaliticaData(nameGrado ?: "", sect, analiticasections)
    }

    /**
     * The same content type goes to both the Piano paywall and the page view.
     */
    private fun getContentType(): String {
        return "otros"
    }

    /**
     * Running checkPremium again refreshes the paywall, the cards and the ads after the user's
     * state changes.
     */
    override fun refreshDataChildren() {
        super.refreshDataChildren()
        checkPremium()
    }

    fun showProgressView() {

    }

    fun showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, refreshContainer, viewProgress, viewError)

    }

    fun showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewError, refreshContainer, viewProgress)
    }

    override fun onAttach(context: Context) {
        // The host's listeners are stored before super.onAttach, ahead of checkPremium, so the
        // PianoHelper receives the purchase listener when it is created.
        if (context is PurchaseListener) {
            mPurchaseListener = context
        }
        if (context is RegisterNewsInterface) {
            mRegisterNewsInterface = context
        }
        super.onAttach(context)
    }

    companion object {

        const val AD_UNIT_ID = "ficha_grados"
        const val AD_MODEL = "ficha_grados"

        const val ANALYTIC_ID_CONVERSION_DETAIL_GRADES = "detalle_grado"

        /**
         * Always puts the name key, even when gradoName is null, so onCreate always loads the
         * shared lists for fragments built here.
         */
        fun newInstance(positionRanking: Int, gradoName: String?): GradeDetailFragment {

            val args = Bundle()
            val fragment = GradeDetailFragment()
            args.putInt("POSITION", positionRanking)
            args.putString("colegio_nombre", gradoName)
            fragment.arguments = args
            return fragment
        }
    }
}
