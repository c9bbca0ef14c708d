/*
 * Shows the detail page of one university from a ranking. onCreate reads the university id and the
 * filter from the arguments and looks the university up in the shared collections held by
 * UniversitiesFragment. onCreateView binds the layout and wires previous/next links, which open a
 * new UniversityDetailActivitySpecial for the neighbouring ranking entry and finish the current
 * activity. onViewCreated fills the fields through populate, then runs checkPremium, which toggles
 * the premium zones, builds a Piano paywall cell for non-premium users and loads ads. Page-view
 * analytics fire from fragmentIsVisibleToUser, and refreshDataChildren reruns checkPremium.
 */
package com.gi.elmundo.main.fragments.rating.university

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.UniversityDetailActivitySpecial
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.datatypes.universidades.University
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.getValueOrDefault
import com.gi.elmundo.main.utils.piano.PianoHelper
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.holders.noticias.PianoCellViewHolder
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.ueregistro.UERegistroManager
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import unnamed.UniversitiesFragment

/**
 * Screen state lives in mutable nullable fields: view references are bound in onCreateView, data
 * is bound in onCreate, and the paywall and ads are bound in checkPremium.
 */
class UniversityDetailFragment : BaseFragment() {

    private var mRegisterNewsInterface: RegisterNewsInterface? = null

    // Ventas
    private var mPurchaseListener: PurchaseListener? = null

    // Datos recibidos del fragment anterior
    private var mListUniversities = HashMap<String, University>()
    /**
     * This is the ordered ranking. The index of mUniversity in it decides which neighbour the
     * previous and next links open.
     */
    private var mRankingUniversities = emptyList<University>()
    private var mUniversityName: String = ""
    private var mUniversityId: String = ""
    private var mSelectedFilterType: String = ""
    private var contentView: View? = null
    private var viewProgress: View? = null
    private var viewError: View? = null
    private var lbName: TextView? = null
    private var imgUniversity: ImageView? = null
    private var lbDescription: TextView? = null
    private var containerViewGrades: LinearLayout? = null
    private var lbType: TextView? = null
    private var lbFoundationYear: TextView? = null
    private var lbTitles: TextView? = null
    private var lbAlums: TextView? = null
    private var lbTeachers: TextView? = null
    private var lbCampus: TextView? = null
    private var lbAddress: TextView? = null
    private var lbPhone: TextView? = null
    private var moreInfoContainer: LinearLayout? = null
    private var lbNavTitle: TextView? = null
    private var lbPrev: TextView? = null
    private var lbNext: TextView? = null
    private var viewPremiumZone: View? = null
    private var viewPremiumZone2: View? = null
    private var paywallPremiumView: View? = null
    private var containerPaywall: FrameLayout? = null
    private var pianoHelper: PianoHelper? = null
    private var pianoViewHolder: PianoCellViewHolder? = null

    private var menuItem: MenuItem? = null

    /**
     * Stays -1 when the id is not a key of itemsById, or when the university is not found in the
     * ranking list.
     */
    private var mPositionRanking: Int = -1
    /**
     * First set in onCreateView from the purchase and web-registration checks. checkPremium then
     * overwrites it with Utils.checkIsPremiumUser before loadPubli reads it.
     */
    private var mIsPremium: Boolean? = false
    private var mBannerview: UEBannerView? = null
    private var mBannerview2: UEBannerView? = null
    private var mTxtBanner: View? = null
    private var mTxtBanner2: View? = null

    private var mStickyManager: IStickyManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // A string template of a null String yields the text "null". A missing key therefore
        // produces an id that normally matches no entry, rather than an empty one.
        arguments?.let { args ->
            mUniversityName = "${args.getString(UNIVERSIDAD_KEY)}"
            mUniversityId = "${args.getString(ID_KEY)}"
            // The empty default makes getNavigationTitleByFilter fall through to the
            // all-universities title.
            mSelectedFilterType = args.getString(FILTER_TYPE_SELECTED, "")
        }

        // The casts require itemsById to be a HashMap and pendingItems to be a List at this point.
        // Otherwise they throw ClassCastException.
        mListUniversities = UniversitiesFragment.itemsById as HashMap<String, University>
        mRankingUniversities = UniversitiesFragment.pendingItems as List<University>
        // When the id is unknown, mUniversity stays null and mPositionRanking stays -1.
        if (mListUniversities.containsKey(mUniversityId)) {
            mUniversity = mListUniversities[mUniversityId]
            // indexOf compares with equals and returns -1 if the object is absent from the
            // ranking.
            mPositionRanking = mRankingUniversities.indexOf(mUniversity)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Filled only in onCreate. Every later reader treats it as nullable.
     */
    private var mUniversity: University? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // With a null root, the inflated view is not attached here. The fragment framework
        // attaches the returned view itself.
        val layout = inflater.inflate(layoutToLoad, null)

        contentView = layout.findViewById(R.id.perfil_universidad_ficha_content)
        viewProgress = layout.findViewById(R.id.ficha_universidad_progress)
        viewError = layout.findViewById(R.id.ficha_universidad_error)

        lbName = layout.findViewById(R.id.nombre_universidad)
        imgUniversity = layout.findViewById(R.id.universidad_imagen)
        lbDescription = layout.findViewById(R.id.descripcion_universidad)
        containerViewGrades = layout.findViewById(R.id.riches_list__rw__content)

        lbType = layout.findViewById(R.id.tipo_universidad_valor)
        lbFoundationYear = layout.findViewById(R.id.anno_fundacion_universidad_valor)
        lbTitles = layout.findViewById(R.id.titulos_universidad_valor)
        lbAlums = layout.findViewById(R.id.alumnos_universidad_valor)
        lbTeachers = layout.findViewById(R.id.profesores_universidad_valor)
        lbCampus = layout.findViewById(R.id.campus_universidad_valor)
        lbAddress = layout.findViewById(R.id.direccion_universidad_valor)
        lbPhone = layout.findViewById(R.id.telefono_universidad_valor)
        moreInfoContainer = layout?.findViewById(R.id.mas_info_universidad_grado)

        lbNavTitle = layout.findViewById(R.id.pager__lb__back_all)
        lbNavTitle?.text = getNavigationTitleByFilter()

        lbPrev = layout.findViewById(R.id.pager__lb__previous)
        // The first place has no predecessor. INVISIBLE hides the link but keeps its space in the
        // row.
        if (mPositionRanking == 0) {
            lbPrev?.visibility = View.INVISIBLE
        } else {
            lbPrev?.setOnClickListener {
                // Each step opens a fresh detail activity, carrying the neighbour's name, id and
                // the current filter, then finishes this one. Paging through the ranking therefore
                // replaces the screen instead of stacking activities.
                val nextIntent = Intent(context, UniversityDetailActivitySpecial::class.java)
                val prevPos = mPositionRanking - 1
                // Guards against a position of -1, which would give prevPos -2.
                if (prevPos >= 0) {
                    val universityObject = mRankingUniversities[prevPos]
                    activity?.apply {
                        nextIntent.putExtra(NOMBRE, universityObject.name)
                        nextIntent.putExtra(ID_KEY, "${universityObject.id}")
                        nextIntent.putExtra(FILTER_TYPE_SELECTED, mSelectedFilterType)
                        startActivity(nextIntent, null)
                    }
                    activity?.finish()
                }
            }
        }
        lbNext = layout.findViewById(R.id.pager__lb__next)

        // This value only lasts until onViewCreated calls checkPremium.
        mIsPremium = PurchaseManager.get(context).isPremium() || UERegistroManager.getInstance().isPremiumWeb(context)

        // The last place has no successor. For example, with 10 entries, position 9 hides the next
        // link.
        if (mPositionRanking == mRankingUniversities.size - 1) {
            lbNext?.visibility = View.INVISIBLE
        } else {
            lbNext?.setOnClickListener {
                val nextIntent = Intent(context, UniversityDetailActivitySpecial::class.java)
                val nextPos = mPositionRanking + 1
                // nextPos must stay below the ranking size before it is used to index the list.
                if (nextPos < mRankingUniversities.size) {
                    val universityObject = mRankingUniversities[nextPos]
                    context?.apply {
                        nextIntent.putExtra(NOMBRE, universityObject.name)
                        nextIntent.putExtra(ID_KEY, "${universityObject.id}")
                        nextIntent.putExtra(FILTER_TYPE_SELECTED, mSelectedFilterType)
                        startActivity(nextIntent, null)
                    }
                    activity?.finish()
                }
            }
        }

        viewPremiumZone = layout.findViewById(R.id.rich_detail__container__premium_zone)
        viewPremiumZone2 = layout.findViewById(R.id.rich_detail__container__other_investment)
        containerPaywall = layout.findViewById(R.id.paywall_container)
        paywallPremiumView = layout.findViewById(R.id.premium_paywall_view)

        // Two banner slots with their labels are bound here. loadPubli only fills the second one.
        mBannerview = layout.findViewById(R.id.bannerview)
        mBannerview2 = layout.findViewById(R.id.bannerview2)
        mTxtBanner = layout.findViewById(R.id.txtbanner)
        mTxtBanner2 = layout.findViewById(R.id.txtbanner2)

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // populate runs before checkPremium. The paywall and ads are therefore set up after the
        // data fields are filled.
        populate()
        checkPremium()
    }

    /**
     * Creates the sticky manager lazily from the fragment's root view and reuses it afterwards.
     */
    private fun getStickyManager(): IStickyManager? {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(view) as IStickyManager?
        }
        return mStickyManager
    }

    private fun loadPubli() {
        // Asks AdHelper for the ad list of this ad unit and model. The page URL comes from
        // menuItem, which is only filled once buildUniversityAnaliticaData has run; otherwise the
        // fallback URL is used.
        val nLists = AdHelper.getInstance().getAdsListByModelGeoDFP(context, adUnitId, adModel, (menuItem?.urlWeb).getValueOrDefault("https://www.newsportal.example"))
        val bShowAmazon = UEDFPStructureContainer.getInstance().hasToShowAmazonAds()
        if (nLists.isNotEmpty()) {
            // Each ad item is handed to the sticky manager on its own, and loadSticky is called
            // once per item. Items with id "roba" also go to the second banner, but only when
            // mIsPremium is true.
            for (cur in nLists) {
                if (getStickyManager() != null) {
                    val nList = ArrayList<UEAdItem>()
                    nList.add(cur)
                    getStickyManager()?.setFixedPosition(nList)
                    getStickyManager()?.loadSticky()
                }
                if (cur.id == "roba" && mIsPremium == true) {
                    showAds(mBannerview2, mTxtBanner2, cur, bShowAmazon)
                }
            }
        }
    }

    /**
     * Loads one ad item into a banner view. The banner and its label only become visible through
     * the listener callbacks.
     */
    private fun showAds(bannerView: UEBannerView?, textViewLabel: View?, item: UEAdItem, loadAmazon: Boolean) {
        AdHelper.getInstance().showAds(bannerView, item, loadAmazon, object : OnBannerViewListener {
            override fun onBannerViewAdLoaded() {
                bannerView?.visibility = View.VISIBLE
                if (textViewLabel != null) {
                    // The label appears only when the item does not ask to hide it.
                    if (!item.isHideLabel) {
                        textViewLabel.visibility = View.VISIBLE
                        val size = bannerView?.adViewSize
                        if (size != null) {
                            // A 1x1 ad size hides the label again.
                            if (size.height == 1 && size.width == 1) {
                                textViewLabel.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // On failure, both the banner and its label are removed from the layout.
            override fun onBannerViewAdFailedToLoad(errorCode: Int) {
                textViewLabel?.visibility = View.GONE
                bannerView?.visibility = View.GONE
            }
        })
    }

    /**
     * Runs each time the page becomes visible, so analytics are sent again on every visit while
     * the fragment is added.
     */
    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        if (isAdded) {
            // Cleared before analiticaStart so that the page view counts again on this visit.
            tracked = false
            analiticaStart()
            // Piano display is tracked only when the paywall cell is actually showing.
            if (pianoViewHolder?.isPianoVisible() == true) {
                pianoHelper?.trackPianoDisplay()
            }
        }
    }

    /**
     * Re-reads premium status and switches between the premium zones and the paywall. It always
     * ends by loading ads, whatever the premium status.
     */
    private fun checkPremium() {
        mIsPremium = Utils.checkIsPremiumUser(context)
        if (mIsPremium == true) {
            viewPremiumZone?.visibility = View.VISIBLE
            viewPremiumZone2?.visibility = View.VISIBLE
            paywallPremiumView?.visibility = View.GONE
        } else {
            viewPremiumZone?.visibility = View.GONE
            viewPremiumZone2?.visibility = View.GONE
            paywallPremiumView?.visibility = View.VISIBLE

            context?.apply {

                // The helper is built once, with analytics sections from the current university,
                // and reused on later refreshes.
                if (pianoHelper == null) {
                    val analiticaData = buildUniversityAnaliticaData()
                    pianoHelper = PianoHelper(this, mPurchaseListener, PaywallOrigen.UNIVERSITIES,
                            sections = analiticaData.analiticaSections.toList(),
                            contentType = getContentType()
                    )
                }
                containerPaywall?.apply {
                    // Clearing first keeps repeated calls, for example from refreshDataChildren,
                    // from stacking several paywall cells.
                    removeAllViews()
                    pianoViewHolder = pianoHelper?.createPianoViewHolder(this)
                    pianoViewHolder?.let { holder ->
                        addView(holder.itemView)
                        pianoHelper?.let { helper ->
                            val currentMenuUrl = RankingUniversitiesFragment.getMenuUrl() ?: ""
                            helper.loadPianoCell(holder, currentMenuUrl, emptyList(), cmsItem = Utils.mapMenuItemToCMSItem(RankingUniversitiesFragment.getMenuItem()))
                        }
                    }
                }
            }
        }

        loadPubli()
    }

    /**
     * Writes the university's fields into the views and attaches tap actions. apply returns the
     * context, so the elvis branch finishes the activity only when the fragment has no context.
     */
    fun populate() {
        context?.apply {

            lbName?.text = mUniversity?.name
            lbDescription?.text = mUniversity?.description
            addGrades()

            lbType?.text = mUniversity?.type
            // Numeric fields go through string templates, so a null university or value shows as
            // the text "null".
            lbFoundationYear?.text = "${mUniversity?.year}"
            lbTitles?.text = "${mUniversity?.nTitles}"
            lbTeachers?.text = "${mUniversity?.nTeachers}"
            lbAlums?.text = "${mUniversity?.nAlumns}"
            lbCampus?.text = mUniversity?.campus
            // Shows the address and city joined by a comma and a space.
            lbAddress?.text = "${mUniversity?.address}, ${mUniversity?.city}"
            lbPhone?.text = mUniversity?.phone

            lbAddress?.setOnClickListener {
                // The map search needs the name, address and city all to be non-empty. Otherwise
                // the tap does nothing.
                if (!mUniversity?.name.isNullOrEmpty() && !mUniversity?.address.isNullOrEmpty() && !mUniversity?.city.isNullOrEmpty()) {
                    // Builds a geo query from the name, address and city. setPackage limits the
                    // intent to the Google Maps app.
                    val gmmIntentUri = Uri.parse("geo:0,0?q= ${mUniversity?.name} ${mUniversity?.address} ${mUniversity?.city}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    this@UniversityDetailFragment.startActivity(mapIntent)
                }
            }

            lbPhone?.setOnClickListener {
                if (!mUniversity?.phone.isNullOrEmpty()) {
                    // ACTION_DIAL only pre-fills the dialer with the number; it does not place a
                    // call.
                    this@UniversityDetailFragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${mUniversity?.phone}")))
                }
            }

            moreInfoContainer?.setOnClickListener {
                if (activity != null) {
                    // Opens the university's web field in a Chrome custom tab. It needs a live
                    // activity.
                    Utils.openOnChromeCustomTab(activity, mUniversity?.web)
                }
            }

            if (!mUniversity?.image.isNullOrEmpty()) {
                UEImageLoader.loadImage(this, mUniversity?.image, imgUniversity)
            }

        } ?: activity?.finish()
    }

    /**
     * Appends a header row and then one row per grade to containerViewGrades. Nothing clears the
     * container first, so only populate's single call keeps rows from repeating.
     */
    fun addGrades() {
        val lista = mUniversity?.listGrades
        if (lista != null && context != null && activity != null) {

            val inflaterAux = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The rows are inflated against the fragment view for layout parameters, but not
            // attached to it. They are added to the grades container explicitly.
            val viewGroup = inflaterAux.inflate(R.layout.ficha_universidades_list_header, view as ViewGroup?, false)

            containerViewGrades?.addView(viewGroup)
            val yearPrevTv = viewGroup?.findViewById<TextView>(R.id.nombre_grado_prev_lb)
            val yearCurrentTv = viewGroup?.findViewById<TextView>(R.id.nombre_grado_actual_lb)
            // Column headings come from the first grade's datePrev and dateNow. An empty list
            // gives null here, so the layout's default texts stay.
            val prevYearString = mUniversity?.listGrades?.firstOrNull()?.datePrev
            if (!prevYearString.isNullOrEmpty() && yearPrevTv != null) {
                yearPrevTv.text = prevYearString
            }
            val currentYearString = mUniversity?.listGrades?.firstOrNull()?.dateNow
            if (!currentYearString.isNullOrEmpty() && yearCurrentTv != null) {
                yearCurrentTv.text = currentYearString
            }

            for (ranking in lista) {
                val inflaterAux = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val item = inflaterAux.inflate(R.layout.ficha_universidad_list_item, view as ViewGroup?, false)

                // The row fields are filled as follows: titleTextView gets the previous position,
                // yearTextView the current position, and valueTextView the grade name.
                val titleTextView = item?.findViewById<TextView>(R.id.evolucion_prev_value)
                val yearTextView = item?.findViewById<TextView>(R.id.evolucion_actual_value)
                val valueTextView = item?.findViewById<TextView>(R.id.nombre_grado_value)

                val prevTitle = ranking.nameGrade
                if (!prevTitle.isNullOrEmpty() && valueTextView != null) {
                    valueTextView.text = ranking.nameGrade
                }

                // posRanking[0] es la posición actual y posRanking[1] la anterior
                ranking.posRanking?.let {
                    // Size checks protect lists of length 0 or 1. For example, posRanking ["3",
                    // "5"] shows "3.º" as current and "5.º" as previous, while ["3"] sets only the
                    // current position.
                    if (it.size > 1) {
                        if (it[1].isNotEmpty() && titleTextView != null) {
                            titleTextView.text = "${it[1]}.º"
                        }
                    }
                    if (it.size > 0) {
                        if (it[0].isNotEmpty() && yearTextView != null) {
                            yearTextView.text = "${it[0]}.º"
                        }
                    }
                }
                containerViewGrades?.addView(item)
            }
        }
    }

    /**
     * Keeps the host as a purchase listener and a news-registration interface when it implements
     * them. mPurchaseListener is later passed to PianoHelper.
     */
    override fun onAttach(context: Context) {
        if (context is PurchaseListener) {
            mPurchaseListener = context
        }
        if (context is RegisterNewsInterface) {
            mRegisterNewsInterface = context
        }
        super.onAttach(context)
    }

    /**
     * A data refresh re-evaluates premium status, which rebuilds the paywall cell and reloads ads.
     */
    override fun refreshDataChildren() {
        super.refreshDataChildren()
        checkPremium()
    }

    override fun getLayoutToLoad(): Int {
        return R.layout.fragment_universidad_ficha_perfil
    }

    /**
     * Matches the trimmed filter exactly. Any other value, including the empty default, gives the
     * all-universities title.
     */
    private fun getNavigationTitleByFilter(): String {
        return when (mSelectedFilterType.trim()) {
            "Privada" -> getString(R.string.universidades_privadas)
            "Pública" -> getString(R.string.universidades_publicas)
            else      -> getString(R.string.todas_las_universidades)
        }
    }

    /**
     * Sets the shared conversion id, then sends the GfK impression and the page view. Both are
     * sent only while an activity and a context are present.
     */
    private fun analiticaStart() {

        StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_DETAIL_UNIVERSITY

        val analiticaData = buildUniversityAnaliticaData()

        if (activity != null && context != null) {

            UECoreManager.getInstance().analyticInterface?.trackGfkImpression(analiticaData.sect)

            val usuarioPremium = Utils.checkIsPremiumUser(context)
            val adStatus = StatsTracker.getAdsStatus(context)
            // The page name and title embed the university name. The ad-related flag is the
            // negation of the premium check.
            Analitica.sendAnalyticPageView(
                    context, analiticaData.analiticaSections, null,
                    "ranking universidades: ${analiticaData.nameUniv}",
                    "${analiticaData.nameUniv} | mejores universidades | ranking universidades",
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
                    !usuarioPremium,
                    false,
                    false,
                    "",
                    adStatus
            )
        }
    }

    /**
     * Always "otros". The paywall helper and the page view share this value.
     */
    private fun getContentType(): String {
        return "otros"
    }

    private data class UniversityAnaliticaData(
        val nameUniv: String,
        val sect: String,
        val analiticaSections: Array<String>
    )

    /**
     * Builds the analytics section path and its tags. For example, menu id "m" and type "Pública"
     * give "m/pública/ficha-universidad". A cleaned name of "Universidad Alfa" then adds
     * "universidad-alfa" before the path is split into tags.
     */
    private fun buildUniversityAnaliticaData(): UniversityAnaliticaData {
        val nameUniv = Utils.cleanText(mUniversity?.name)
        val typeUniv = Utils.cleanText(mUniversity?.type).lowercase(Locale.getDefault())

        /**
         * The menu item is fetched once and cached in the field, which loadPubli then reads for
         * its URL.
         */
        if (menuItem == null) {
            menuItem = RankingUniversitiesFragment.getMenuItem()
        }

        val sect = "${menuItem?.idAnalitica ?: ""}/${typeUniv}/ficha-universidad"

        val sectsParts = Utils.getAnaliticaTags("$sect/${nameUniv?.replace(" ", "-")?.lowercase(Locale.getDefault())}")
        return UniversityAnaliticaData(nameUniv ?: "", sect, sectsParts)
    }


    companion object {
        private const val UNIVERSIDAD_KEY = "UNIVERSIDAD"
        private const val ID_KEY = "id"
        private const val NOMBRE = "NOMBRE"
        private const val FILTER_TYPE_SELECTED = "FILTER_TYPE_SELECTED"
        private const val adUnitId = "ficha_universidades"
        private const val adModel = "ficha_universidades"
        const val ANALYTIC_ID_CONVERSION_DETAIL_UNIVERSITY = "detalle_universidad"

        /**
         * Packs the name, id and filter into the arguments that onCreate reads back.
         */
        fun newInstance(university: String, id: String, selectedFilterType: String): UniversityDetailFragment {
            val bundle = Bundle()
            val f = UniversityDetailFragment()

            bundle.putString(UNIVERSIDAD_KEY, university)
            bundle.putString(ID_KEY, id)
            bundle.putString(FILTER_TYPE_SELECTED, selectedFilterType)
            f.arguments = bundle
            return f
        }
    }
}
