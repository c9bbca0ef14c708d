/*
 * Shows the profile of one degree: its name and, below it, one inflated row per university
 * offering it, with ranking position, places, cut-off mark, duration, price, staff and student
 * counts, address and phone. onCreate copies static lists from RankingGradesFragment using the
 * name and position in the arguments. onViewCreated then sets up the previous/next pager from
 * those lists and calls refreshContent, which also runs whenever notifyChildrenVisible fires. Each
 * refreshContent call rebuilds the paywall, the rows and the sticky banner; non-premium users get
 * the paywall and only the first row. onVisibleToUser sends the analytics page event and reloads
 * the paywall loader.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.universidades.GradeRanking
import com.gi.elmundo.main.datatypes.universidades.University
import com.gi.elmundo.main.fragments.rating.university.RankingGradesFragment
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import java.util.Locale

class GradoFichaPerfilFragment : AutoReloadAdsFragment() {
    /**
     * Name read from the arguments; it is shown as the heading, used as the key into
     * RankingGradesFragment.getListaGradosUniversidades() to find the rows, and cleaned into the
     * analytics path by gradoInfo.
     */
    private var universityName: String? = null
    private var listener: ItemSource? = null
    /**
     * Index of this page in the pager; it stays -1 when the arguments lack the name key, and it
     * decides which pager buttons onViewCreated hides.
     */
    @JvmField var position = -1
    /**
     * Starts as the ranking list from onCreate, which onViewCreated uses only for its pager size
     * checks; refreshContent then overwrites it with the rows for universityName, so the pager
     * checks must run before refreshContent.
     */
    private var items: List<GradeRanking>? = ArrayList()
    @JvmField var allRankings: List<University> = emptyList()
    /**
     * Only its size is read: premium users can page forward until position reaches its last index.
     */
    @JvmField var pendingItems: List<String> = ArrayList()
    /**
     * Cached premium flag, refreshed in onViewCreated and at the start of every refreshContent.
     */
    private var premium: Boolean? = false
    private var paywallView: View? = null
    private var paywallContainer: FrameLayout? = null
    private var gradeNameView: TextView? = null
    private var listContainer: LinearLayout? = null
    private var nextButton: TextView? = null
    private var previousButton: TextView? = null
    private var pagerContainer: LinearLayout? = null
    private var txtBanner: View? = null
    /**
     * Created on the first non-premium refresh and reused on later ones; onVisibleToUser reloads
     * it.
     */
    private var adapter: CompanyLoader? = null
    var menuItem: MenuItem2? = null

    private var stickyBanner: StickyBannerController? = null

    /**
     * A new holder is created for the paywall container on every non-premium refresh; its visible
     * flag gates the reload in onVisibleToUser.
     */
    private var itemHolder: AdViewHolder? = null

    // Loading/error state views
    private var progressView: View? = null
    private var errorView: View? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_grados_ficha_perfil
    }

    override fun onAttach(context: Context) {
        if (context is ItemSource) {
            listener = context
        }
        if (context is AdsListener) {
        }
        super.onAttach(context)
    }

    /**
     * Arguments are read before super.onCreate. Without the name key the lists keep their empty
     * defaults, so onViewCreated hides the pager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null && args.containsKey(NOMBRE_COLEGIO_KEY)) {
            universityName = args.getString(NOMBRE_COLEGIO_KEY, "")
            position = args.getInt(POSITION_KEY)
            items = RankingGradesFragment.getRankingGrades()
            allRankings = RankingGradesFragment.getUniversityList()
            pendingItems = RankingGradesFragment.getListaGradosHeadersTotal()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        val view = inflater.inflate(R.layout.fragment_grados_ficha_perfil, null)

        // Loading/error state views
        progressView = view.findViewById(R.id.ficha_grado_progress)
        errorView = view.findViewById(R.id.ficha_grado_error)

        gradeNameView = view.findViewById(R.id.nombre_grado)
        listContainer = view.findViewById(R.id.riches_list__rw__content)
        previousButton = view.findViewById(R.id.pager__lb__previous)
        nextButton = view.findViewById(R.id.pager__lb__next)
        val txtall = view.findViewById<TextView>(R.id.pager__lb__back_all)
        txtall?.setText(getString(R.string.todos_los_grados))

        pagerContainer = view.findViewById(R.id.pager__container)
        paywallContainer = view.findViewById(R.id.paywall_container)
        paywallView = view.findViewById(R.id.premium_paywall_view)
        val bannerView = view.findViewById<UEBannerView>(R.id.bannerview)
        txtBanner = view.findViewById(R.id.txtbanner)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pager is shown only when there is more than one ranking entry. At position 0 the
        // previous button is hidden instead of getting a listener.
        if (items != null && items!!.size > 1) {
            if (position == 0) {
                previousButton?.visibility = View.INVISIBLE
            } else {
                previousButton?.setOnClickListener(ClickDispatcher2(11, this))
            }

            // The result is also stored in premium. Premium users page through pendingItems: with
            // 5 headers, next is hidden at position 4. Others stop two before the end of items:
            // with 6 entries, next is hidden at position 4.
            if (Utils.checkIsPremiumUser(context).also { this.premium = it } == true) {
                if (position == pendingItems.size - 1) {
                    nextButton?.visibility = View.INVISIBLE
                } else {
                    nextButton?.setOnClickListener(IndexedClickListener(10, this))
                }
            } else if (position == items!!.size - 2) {
                nextButton?.visibility = View.INVISIBLE
            } else {
                nextButton?.setOnClickListener(IndexedClickListener(10, this))
            }
        } else {
            pagerContainer?.visibility = View.INVISIBLE
        }

        // An active grade filter hides the pager with GONE, whatever was decided above.
        if (RankingGradesFragment.isGradeFilterApplied()) {
            pagerContainer?.visibility = View.GONE
        }
        refreshContent()
    }

    override fun notifyChildrenVisible() {
        dispatchVisibleToChildren()
        // Runs after visibility is dispatched, so the premium state and rows are read again each
        // time the page becomes visible.
        refreshContent()
    }

    override fun onVisibleToUser() {
        if (isAdded) {
            // The flag is cleared first and set again only after the event is sent, so it stays
            // false when the activity or context is missing.
            analyticTracked = false
            AnalyticsTracker.newsIdConversion = "detalle_grado"
            val info = gradoInfo()
            if (activity != null && context != null) {
                synchronized(ServiceLocator3.LOGGER) {}
                val logger = ServiceLocator3.instance.analyticsInterface
                logger?.trackGfkImpression(info.id)
                val isPremiumUser = Utils.checkIsPremiumUser(context)
                val pageParams = AnalyticsTracker.buildPublicityParams(context) as Map<String, String>
                // Path segments and page texts come from gradoInfo, and the premium state is
                // passed inverted as !isPremiumUser.
                AppUtils5.sendEventToTrackers(
                    this@GradoFichaPerfilFragment.context,
                    info.pathSegments,
                    null,
                    "ranking universidades: " + info.name,
                    info.name + " | donde estudiar " + info.name + "| mejores universidades espa\u00f1a",
                    "imagenes",
                    "otros",
                    null as String?,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    !isPremiumUser,
                    false,
                    "",
                    pageParams
                )
                analyticTracked = true
            }

            // A holder exists only after a non-premium refresh, and it is reloaded only while
            // marked visible.
            if (itemHolder != null && itemHolder!!.visible) {
                adapter?.reload()
            }
        }
    }

    /**
     * Builds the analytics info: the name passed through Utils.cleanText, a banner path of the
     * menu item's icon plus /ficha-grado, and tags for that path joined with a slug. Example: a
     * cleaned name Derecho Penal gives the slug derecho-penal and tags for
     * <icon>/ficha-grado/derecho-penal.
     */
    private fun gradoInfo(): GradoFichaInfo {
        val nombre_grado = Utils.cleanText(universityName, true)
        // The first call falls back to the ranking section, and the fallback is kept because the
        // field itself is assigned.
        if (menuItem == null) menuItem = GradoRankingFragment.SECTION
        val ruta_banner = menuItem?.icon.orEmpty() + "/ficha-grado"
        var ruta: String? = null
        if (nombre_grado != null) {
            ruta = (nombre_grado.replace(" ", "-")!!.lowercase()).toString()
        }
        val c = Utils.getAnaliticaTags("$ruta_banner/$ruta")
        return GradoFichaInfo(nombre_grado ?: "", ruta_banner, c)
    }

    /**
     * Rebuilds from scratch on each call: the paywall container and the row list are cleared
     * before views are added again, so repeated calls do not stack views.
     */
    private fun refreshContent() {
        premium = Utils.checkIsPremiumUser(context)
        if (premium == true) {
            paywallView?.visibility = View.GONE
        } else {
            paywallView?.visibility = View.VISIBLE
            val ctx = context
            if (ctx != null) {
                if (adapter == null) {
                    val info = gradoInfo()
                    adapter = CompanyLoader(
                        ctx,
                        listener,
                        CompanyType.UNIVERSITIES,
                        info.pathSegments.toList(),
                        null,
                        null,
                        null,
                        "otros"
                    )
                }
                val group = paywallContainer
                if (group != null) {
                    group.removeAllViews()
                    if (adapter != null) {
                        itemHolder = AdViewHolder.createViewHolder(
                            group
                        )
                    } else {
                        itemHolder = null
                    }
                    if (itemHolder != null) {
                        group.addView(itemHolder!!.itemView)
                        if (adapter != null) {
                            // Loads with the menu URL, or an empty string when there is none, and
                            // with the ranking section as the news item.
                            adapter!!.load(
                                itemHolder!!,
                                RankingGradesFragment.getMenuUrl() ?: "", null,
                                AppUtils5.toNewsItem(GradoRankingFragment.SECTION),
                                false, null
                            )
                        }
                    }
                }
            }
        }
        if (context != null) {
            gradeNameView?.text = universityName
            // The !! requires getListaGradosUniversidades() to return a map; a name that is not a
            // key leaves items null and no rows are drawn.
            items = RankingGradesFragment.getListaGradosUniversidades()!![universityName]
            // Non-premium users see only the first university; three entries become one.
            if (!Utils.checkIsPremiumUser(context) && (items != null) && (items!!.isNotEmpty())) {
                items = listOf(items!!.get(0))
            }
            listContainer?.removeAllViews()

            if (items != null) {
                for (entry in items!!) {
                    val inflater =
                        context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val itemView = inflater.inflate(R.layout.ficha_univ_grado_item, null)
                    val name =
                        itemView.findViewById<TextView?>(R.id.nombre_universidad)
                    val rank =
                        itemView.findViewById<TextView?>(R.id.puesto_universidad)
                    val description =
                        itemView.findViewById<TextView?>(R.id.descripcion_universidad)
                    val plazas =
                        itemView.findViewById<TextView?>(R.id.num_plazas_univ_valor)
                    val nota =
                        itemView.findViewById<TextView?>(R.id.nota_corte_univ_valor)
                    val annos =
                        itemView.findViewById<TextView?>(R.id.annos_duracion_univ_valor)
                    val precio =
                        itemView.findViewById<TextView?>(R.id.precio_univ_valor)
                    val profesores =
                        itemView.findViewById<TextView?>(R.id.num_profesores_univ_valor)
                    val alumnos =
                        itemView.findViewById<TextView?>(R.id.num_alumnos_univ_valor)
                    val direccion =
                        itemView.findViewById<TextView?>(R.id.direccion_univ_grado_valor)
                    val telefono =
                        itemView.findViewById<TextView?>(R.id.telefono_univ_grado_valor)
                    val masInfo =
                        itemView.findViewById<LinearLayout?>(R.id.mas_info_universidad_grado)

                    // Only the last element of posRanking is shown, as an ordinal: ["5", "3"]
                    // shows 3.º. A last value of "-" leaves the rank text as inflated.
                    if ((entry.posRanking != null) && !entry.posRanking!!.isEmpty()) {
                        if (!StringUtils3.isEqualTo(
                                entry.posRanking!!.get(entry.posRanking!!.size - 1), "-"
                            )
                        ) {
                            rank?.setText(
                                String.format(
                                    Locale.getDefault(),
                                    "%s.\u00ba",
                                    entry.posRanking!!.get(entry.posRanking!!.size - 1)
                                )
                            )
                        }
                    }
                    name?.setText(entry.nameUniversity.toString())
                    name?.setOnClickListener(ClickActionListener3(2, name, this, entry))
                    description?.setText(entry.description.toString())
                    plazas?.setText(entry.places.toString())
                    nota?.setText(entry.cutNote.toString())
                    annos?.setText(entry.duration.toString())
                    // Replaces the word euros with the symbol, so 1.200 euros becomes 1.200 €; a
                    // null price sets null text.
                    precio?.setText(
                        entry.price?.let { it.replace("euros", "\u20ac") }
                    )
                    profesores?.setText(entry.nTeachers.toString())
                    alumnos?.setText(entry.nAlumns.toString())
                    // Street and town joined by one space: Calle Mayor 1 and Madrid give Calle
                    // Mayor 1 Madrid.
                    direccion?.setText(
                        String.format(
                            Locale.getDefault(), "%s %s", entry.direccion, entry.localidad
                        )
                    )
                    direccion?.setOnClickListener(ActionClickListener2(5, entry, this))
                    telefono?.setText(entry.telefono)
                    telefono?.setOnClickListener(ClickHandler4(5, entry, this))
                    masInfo?.setOnClickListener(
                        ClickDispatcher(5, entry, this)
                    )

                    listContainer?.addView(itemView)

                    if (StringUtils3.isEqualTo(premium, false)) {
                    }
                }
            }
        }

        // Banners are fetched on every refresh, using the menu item's hint or the default URL when
        // there is no hint.
        val slots = AdManager.instance().getBanners(
            context,
            "ficha_grados", "ficha_grados", ColorUtils2.orDefault(menuItem?.hint, "https://www.newspaper.example")
        )
        if (slots.size > 0) {
            // Each slot is wrapped in its own one-element list, so with several slots the
            // controller receives them one at a time, in order, and showBanner runs after each;
            // the controller is created lazily from the fragment's root view.
            for (slot in slots) {
                val banners: MutableList<AdSlotConfig> = ArrayList()
                banners.add(slot)
                if (stickyBanner == null) {
                    stickyBanner = StickyBannerController.create(view)
                }
                stickyBanner!!.selectBottomBanner(banners)
                if (stickyBanner == null) {
                    stickyBanner = StickyBannerController.create(view)
                }
                stickyBanner!!.showBanner()
            }
        }
    }

    /**
     * Argument keys read in onCreate.
     */
    companion object {
        private const val NOMBRE_COLEGIO_KEY = "colegio_nombre"
        private const val POSITION_KEY = "POSITION"
    }
}
