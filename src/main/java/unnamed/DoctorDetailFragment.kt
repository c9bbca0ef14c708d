/*
 * Shows one doctor's ranking entry. onCreate reads the doctor, menu item and ranking year from the
 * arguments. onViewCreated then fills the rows, biography and photo, loads ads and builds the
 * paywall. The paywall is a CompanyLoader that fills an AdViewHolder placed inside
 * paywallContainer. notifyChildrenVisible rebuilds the paywall and reloads ads, and
 * onVisibleToUser reloads ads and sends the analytics event while analyticTracked is false.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gi.elmundo.main.R
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import java.util.Locale

class DoctorDetailFragment : AutoReloadAdsFragment() {

    /**
     * Stays null when the arguments lack "arg_doctor"; onViewCreated then binds nothing and leaves
     * every view field null.
     */
    @JvmField var doctor: Doctor? = null
    @JvmField var menuItem: MenuItem2? = null
    /**
     * Always non-null after onCreate, because a missing argument falls back to an empty string; it
     * is formatted into the activity's navigation label.
     */
    @JvmField var rankingYear: String? = ""
    @JvmField var rankingAdapter: StickyBannerController? = null
    @JvmField var bannerView: UEBannerView? = null
    @JvmField var bannerText: View? = null
    @JvmField var bannerContainer: View? = null
    @JvmField var paywallView: View? = null
    @JvmField var paywallContainer: ViewGroup? = null
    @JvmField var paywallHolder: AdViewHolder? = null
    @JvmField var adapter: CompanyLoader? = null
    @JvmField var listener: ItemSource? = null
    /**
     * When true, loadAds hides the three banner views and loads no banner; setupPaywall sets it
     * back to false.
     */
    @JvmField var bannerHidden: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        this.doctor = args?.let { AppUtils4.getParcelableCompat(it, "arg_doctor", Doctor::class.java) as Doctor? }
        val args2 = arguments
        this.menuItem = args2?.let { AppUtils4.getParcelableCompat(it, "arg_menu_item", MenuItem2::class.java) as MenuItem2? }
        val args3 = arguments
        this.rankingYear = args3?.getString("arg_ranking_year") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_doctor_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val doctor = this.doctor ?: return
        // Must be created before loadAds runs, because loadAds hands the ad slots to it.
        this.rankingAdapter = StickyBannerController.create(view)
        bannerView = view.findViewById(R.id.doctor_detail_bannerview)
        bannerText = view.findViewById(R.id.doctor_detail_txtbanner)
        bannerContainer = view.findViewById(R.id.doctor_detail_container_banner)
        paywallView = view.findViewById(R.id.doctor_detail_premium_paywall_view)
        paywallContainer = view.findViewById(R.id.doctor_detail_paywall_container)
        // The navigation label is looked up in the activity layout, not in this fragment's view,
        // and is skipped if the activity has no such view.
        val host = activity
        if (host != null) {
            val navTitle = host.findViewById<TextView>(R.id.nav_doctor_actual)
            navTitle?.text = getString(R.string.doctors_detail_navigation_label, rankingYear)
        }
        loadAds()
        view.findViewById<TextView>(R.id.doctor_detail_position).text = doctor.ordenRanking.toString()
        view.findViewById<TextView>(R.id.doctor_detail_name).text = doctor.nombre
        bindRow(view, R.id.doctor_detail_specialty_row, R.id.doctor_detail_specialty_divider, R.id.doctor_detail_specialty, doctor.especialidad)
        bindRow(view, R.id.doctor_detail_hospital_row, R.id.doctor_detail_hospital_divider, R.id.doctor_detail_hospital, doctor.hospital)
        // Only the first character is upper-cased: "privado" becomes "Privado". A null value stays
        // null, so bindRow hides the type row.
        val tipoHospital = doctor.tipoHospital?.replaceFirstChar { char ->
            char.toString().uppercase(Locale.ROOT)
        }
        bindRow(view, R.id.doctor_detail_type_row, R.id.doctor_detail_type_divider, R.id.doctor_detail_type, tipoHospital)
        bindRow(view, R.id.doctor_detail_province_row, R.id.doctor_detail_province_divider, R.id.doctor_detail_province, doctor.provincia)
        // The community row has no divider, so null is passed and bindRow skips the divider step.
        bindRow(view, R.id.doctor_detail_community_row, null, R.id.doctor_detail_community, doctor.ccaa)

        // A blank biography counts as absent; the text, its section and the info divider are then
        // hidden together.
        val bio = doctor.texto?.takeUnless { it.isBlank() }
        view.findViewById<TextView>(R.id.doctor_detail_bio).apply {
            text = bio?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
            visibility = if (bio == null) View.GONE else View.VISIBLE
        }
        view.findViewById<View>(R.id.doctor_detail_bio_section).visibility =
            if (bio == null) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.doctor_detail_info_divider).visibility =
            if (bio == null) View.GONE else View.VISIBLE

        Glide.with(this)
            .load(doctor.imageOriginal)
            .placeholder(R.drawable.unknown_user)
            .centerCrop()
            .into(view.findViewById<ImageView>(R.id.doctor_detail_photo))

        // Runs last, once paywallContainer has been looked up; setupPaywall returns early while
        // that field is null.
        setupPaywall()
    }

    override fun onAttach(context: Context) {
        // Only a host that implements ItemSource supplies the listener; otherwise null is passed
        // on to CompanyLoader.
        if (context is ItemSource) {
            this.listener = context
        }
        if (context is AdsListener) {
            val host = context as AdsListener
        }
        super.onAttach(context)
    }

    override fun notifyChildrenVisible() {
        dispatchVisibleToChildren()
        // Clearing the holder first means setupPaywall builds a fresh holder instead of reusing
        // the old one.
        this.paywallHolder = null
        setupPaywall()
        loadAds()
    }

    fun loadAds() {
        // Slots are built from the context, the same name given twice, and the menu item's hint,
        // with a fixed fallback when there is no hint.
        val slots = AdManager.getInstance().let { manager ->
            val ctx = context
            val menuItemRef = menuItem
            manager.buildSlots(
                ctx,
                "ficha_medicos",
                "ficha_medicos",
                ColorUtils2.valueOrDefault(menuItemRef?.hint, "https://www.news.example")
            )
        }
        // The bottom banner gets every slot before the bannerHidden check, so it is shown even
        // when the in-page banner is hidden.
        rankingAdapter?.selectBottomBanner(slots)
        rankingAdapter?.showBanner()

        if (bannerHidden) {
            hideBannerViews()
            return
        }

        bannerContainer?.visibility = View.VISIBLE
        bannerView?.visibility = View.VISIBLE
        bannerText?.visibility = View.VISIBLE

        val amazonEnabled = AdUnitConfigStore.getInstance().isAmazonAdsEnabled
        for (slotItem in slots) {
            // Only slots of type "roba" are loaded, and each match loads into the same bannerView.
            if (slotItem.slotType != "roba") continue
            AdManager.getInstance().loadBanner(bannerView, slotItem, amazonEnabled, false, object : BannerEventListener {
                override fun onAdLoaded() {
                    // A successful load re-shows the container; a failed load leaves the
                    // visibility unchanged.
                    bannerContainer?.visibility = View.VISIBLE
                }

                override fun onAdFailed(errorCode: Int) {
                }
            })
        }
    }

    fun setupPaywall() {
        // Without an attached context or an inflated container, the method returns before changing
        // any state.
        val ctx = context ?: return
        val container = paywallContainer ?: return
        this.bannerHidden = false
        // Detaching the old loader's callback keeps a replaced loader from calling back into this
        // fragment.
        adapter?.callback = null
        val itemSource = listener
        val parts = getRankingUrlParts()
        adapter = CompanyLoader(ctx, itemSource, CompanyType.DOCTORS, parts.toList(), DoctorItemCallback(this), null, null, "otros")
        paywallView?.visibility = View.GONE
        // Emptying the container first stops repeated calls from stacking holders.
        container.removeAllViews()
        val holder = if (adapter != null) AdViewHolder.createViewHolder(container) else null
        paywallHolder = holder
        if (holder != null) {
            container.addView(holder.itemView)
            adapter?.let { loader ->
                val hint = menuItem?.hint ?: ""
                // A missing hint is passed as an empty string.
                loader.load(holder, hint, null, AppUtils5.toNewsItem(menuItem), true, null)
            }
        }
    }

    fun hideBannerViews() {
        bannerContainer?.visibility = View.GONE
        bannerView?.visibility = View.GONE
        bannerText?.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun bindRow(content: View, rowId: Int, dividerId: Int?, textId: Int, value: String?) {
            // Null, "" and "  " all count as empty and hide the row and its divider; the text is
            // still set to the raw value.
            val isEmpty = value.isNullOrBlank()
            content.findViewById<View>(rowId).visibility = if (isEmpty) View.GONE else View.VISIBLE
            dividerId?.let { content.findViewById<View>(it).visibility = if (isEmpty) View.GONE else View.VISIBLE }
            content.findViewById<TextView>(textId).text = value
        }
    }

    override fun onVisibleToUser() {
        if (!isAdded) return
        loadAds()
        if (!analyticTracked && isAdded) {
            doctor?.let { item ->
                context?.let { ctx ->
                    AnalyticsTracker.newsIdConversion = "detalle_medicos"
                    // takes and releases the service lock before the analytics instance is read
                    synchronized(ServiceLocator3.LOGGER) {}
                    ServiceLocator3.instance.analyticsInterface?.trackGfkImpression("ranking_doctors")
                    AppUtils5.sendEventToTrackers(
                        ctx,
                        getRankingUrlParts(),
                        null,
                        Utils.cleanText(item.nombre.orEmpty(), true),
                        Utils.cleanText("ranking medicos|medicos|${item.nombre.orEmpty()}", true),
                        "imagenes",
                        "otros",
                        null,
                        "origen",
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        AppUtils5.getArticleUrl(menuItem),
                        @Suppress("UNCHECKED_CAST") (AnalyticsTracker.buildPublicityParams(ctx) as HashMap<String, String>)
                    )
                    // Set only inside the doctor and context checks, so if either is null the
                    // event is tried again on the next visibility.
                    analyticTracked = true
                }
            }
        }
        val holder = paywallHolder
        // The loader is reloaded only while the holder reports itself visible.
        if (holder != null && holder.visible) {
            adapter?.reload()
        }
    }

    override fun onDestroyView() {
        // The callback is cleared before the loader is dropped, so a pending load cannot reach the
        // fragment after its view is gone.
        adapter?.callback = null
        adapter = null
        paywallHolder = null
        rankingAdapter?.hideBanner()
        rankingAdapter = null
        super.onDestroyView()
    }

    fun getRankingUrlParts(): Array<String> {
        // "Ana Ruiz" becomes "ana-ruiz", and an icon of "a/ranking/b" gives "a". Without
        // "/ranking" the whole icon is kept, and a null part is written as "null".
        val name = doctor?.nombre?.replace(" ", "-")?.lowercase(Locale.ROOT)
        val hint = menuItem?.icon?.substringBefore("/ranking")
        return Utils.getAnaliticaTags("$hint/$name")
    }
}
