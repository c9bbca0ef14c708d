/*
 * Shows one school's profile. onCreate reads the school URL and flags from the arguments, and
 * onViewCreated loads that URL with RemoteLoader and passes the response to a RankingHelper task,
 * which onDestroy cancels. bindSchoolData fills the views bound in onCreateView from the school
 * field: the image pager, scores, characteristics, services, languages, contact data, previous and
 * next links within a shared ranking list, and an evolution line chart. updateAccessAndAds
 * switches the premium-only zones and the paywall cell on isLoggedIn and loads ad slots; it runs
 * when the view is created and again each time the fragment becomes visible.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CardProfileActivitySpecial
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import java.util.ArrayList
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.Locale
import java.util.TreeMap

class SchoolProfileFragment : AutoReloadAdsFragment() {

    /**
     * School whose data bindSchoolData renders; when it is null at bind time, the hosting activity
     * is finished instead.
     */
    @JvmField var school: School? = null
    /**
     * URL requested in onViewCreated; it stays null when the arguments lack "url_param", and the
     * request then uses an empty string.
     */
    private var urlParam: String? = null
    /**
     * Set from the "is_from_ranking" argument; it decides whether the previous/next navigation bar
     * is shown and filled, and it is passed on to the next profile opened from the list.
     */
    @JvmField var isFromRanking = false
    /**
     * Parsing task started on a successful load; it is kept so onDestroy can cancel it.
     */
    var disposable: RankingHelper? = null

    private var progressView: View? = null
    private var errorView: View? = null
    private var colegioContent: View? = null

    private var postImage: ImageView? = null
    private var prevImage: ImageView? = null
    @JvmField var specialImgPager: ViewPager? = null
    private var pagerAdapter: SchoolPagerAdapter? = null

    private var nombreColegio: TextView? = null
    private var puestoColegioContent: LinearLayout? = null
    private var puntuacionContent: LinearLayout? = null
    private var puntuacionContent2: LinearLayout? = null
    private var puntuacionTotal: TextView? = null

    private var modeloEnsenanza: TextView? = null
    private var ofertaEducativa: TextView? = null
    private var mediosMateriales: TextView? = null
    private var criteriosSeleccion: TextView? = null
    private var descripcion: TextView? = null
    private var caracteristicas: TextView? = null
    private var numAlumnos: TextView? = null
    private var numProfesores: TextView? = null
    private var precio: TextView? = null
    private var sellosCalidad: TextView? = null
    private var modalidadesBach: TextView? = null
    private var lengua: TextView? = null

    private var otrosServiciosContent: LinearLayout? = null
    private var otrosServiciosList: LinearLayout? = null

    private var idiomasContent: LinearLayout? = null
    private var idiomasList: LinearLayout? = null

    private var contactoDireccion: TextView? = null
    private var contactoCcaa: TextView? = null
    private var contactoTelefono: TextView? = null
    private var contactoWeb: TextView? = null
    private var contactoContent: LinearLayout? = null

    private var evolucionSubtitle: TextView? = null
    private var evolucionChart: LineChart? = null
    private var evolucionContent: LinearLayout? = null
    private var goMap: LinearLayout? = null
    /**
     * Host activity callbacks captured in onAttach when the context implements them; they are
     * handed to the paywall cell and stay null otherwise.
     */
    private var listener: ItemSource? = null
    private var listener2: AdsListener? = null

    /**
     * Ranking list used for previous/next navigation. When opened from a ranking, bindSchoolData
     * takes it from one of the shared lists on SchoolRankingFragment.
     */
    @JvmField var schoolList: ArrayList<SchoolRanking>? = null
    /**
     * Zero-based position of this school in schoolList, derived from its ranking place; it stays
     * -1 until navigation is computed.
     */
    @JvmField var selectedIndex = -1
    private var menuItemUrl: String? = null
    /**
     * Premium state from Utils.checkIsPremiumUser. It is read in onCreateView and again on each
     * notifyChildrenVisible, and it gates the image count, the next-link limit, the premium zones
     * and the "roba" banner.
     */
    @JvmField var isLoggedIn = false

    // Paywall container
    private var paywallContainer: FrameLayout? = null
    private var premiumPaywallView: View? = null

    private var premiumZone: View? = null
    private var otherInvestment: View? = null

    // Tooltip view
    @JvmField var tooltipPremium: LinearLayout? = null
    private var loginPremiumTooltip: TextView? = null
    private var closeTooltip: ImageView? = null

    private var colegioAnterior: TextView? = null
    private var colegioSiguiente: TextView? = null
    private var navegacionColegios: LinearLayout? = null

    // Banner views
    private var bannerView: UEBannerView? = null
    private var txtBanner: View? = null
    private var txtBanner2: View? = null
    /**
     * Created lazily from the fragment's view the first time an ad slot is returned, then reused
     * on later calls.
     */
    private var adHelper: StickyBannerController? = null

    fun openSchoolFromList(position: Int) {
        // Opening a position outside schoolList throws; a null list or a null context means
        // nothing is started.
        val school = if (schoolList != null) schoolList!![position] else null
        val intent = Intent(context, CardProfileActivitySpecial::class.java)
        if (context != null && school != null) {
            intent.putExtra("url_param", school.url)
            intent.putExtra("is_from_ranking", isFromRanking)
            activity?.apply {
                // The current activity is finished right after the new profile starts, so stepping
                // through schools replaces the screen instead of stacking one per school.
                startActivity(intent, ActivityOptionsCompat.makeBasic().toBundle())
                finish()
            }
        }
    }

    private fun openSchoolWeb() { }
    private fun openLogin() { }
    private fun openMap() { }
    private fun showSelectionCriteria(view: View) { }

    override fun getLayoutResId(): Int = R.layout.fragment_colegios_ficha_perfil

    // Al hacerse visible se recalcula el estado de acceso y los anuncios
    override fun notifyChildrenVisible() {
        dispatchVisibleToChildren()
        // isLoggedIn is refreshed before updateAccessAndAds, so the paywall and premium zones
        // match the premium state at the moment the fragment becomes visible.
        isLoggedIn = Utils.checkIsPremiumUser(context)
        updateAccessAndAds()
    }

    fun bindSchoolData() {
        // The content view is passed first here, as the error view is in the failure handler, so
        // the loaded content replaces the progress and error views.
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, colegioContent, progressView, errorView)

        // A missing school closes the screen; none of the views below are filled.
        if (school == null) {
            activity?.finish()
            return
        }

        // Set activity title based on school name
        val appCompatActivity = activity as AppCompatActivity?
        appCompatActivity?.supportActionBar?.setTitle(
            java.lang.String.format(getString(R.string.school_name), school?.schoolName ?: "")
        )

        // Analítica
        activity?.let {
            // The school name becomes a slug with spaces turned to "-" and lowercased, e.g. "San
            // Luis" gives "especiales/mejores-colegios/san-luis".
            val analyticsUrl = Utils.getAnaliticaTags(
                "especiales/mejores-colegios/" +
                    school?.schoolName?.let { name -> StringUtils4.replaceChars(name, " ", "-") }
                        ?.lowercase(Locale.ROOT)
            )
            context?.let { ctx ->
                val siteSection = "especiales/mejores-colegios"
                val analyticsInterface = ServiceLocator3.instance.analyticsInterface
                analyticsInterface?.trackGfkImpression(siteSection)
                val title = "Los mejores colegios - ${school?.schoolName}"

                // The "be_page_publi" value sent with the event depends on the consent state, with
                // one label when ads are allowed and another when consent is denied.
                val isAdsEnabled = !DidomiConsentHelper.hasDisabledConsent(ctx)
                val adsKey = "be_page_publi"
                val dispositionInterstitial = if (isAdsEnabled) "con publi - consent accept" else "sin publi - consent denied"

                val map = HashMap<String, String>()
                map[adsKey] = dispositionInterstitial

                AppUtils5.sendEventToTrackers(
                    ctx,
                    analyticsUrl,
                    null,
                    Utils.cleanText(title, true),
                    Utils.cleanText("mejores-colegios|ficha-colegio|${school?.schoolName}", true),
                    "imagenes", "otros", null, null, null, null, "", null, null, true, true, false, "", map
                )
            }
        }

        // Configura el slider de imágenes
        val images = if (isLoggedIn) school?.imgProfile ?: emptyList() else school?.imgProfile?.take(1) ?: emptyList()

        // Non-premium users get only the first image and premium users get all of them. Without a
        // context no new adapter is built, and the pager receives whatever adapter pagerAdapter
        // already held (null on a first bind).
        if (context != null) {
            pagerAdapter = SchoolPagerAdapter(this, images)
        }

        specialImgPager?.adapter = pagerAdapter

        // The arrows depend on the school's full image list having more than one entry; each arrow
        // moves the pager one page back or forward.
        if ((school?.imgProfile?.size ?: 0) > 1) {
            postImage?.visibility = View.VISIBLE
            prevImage?.visibility = View.VISIBLE
            prevImage?.setOnClickListener { specialImgPager?.let { it.currentItem = it.currentItem - 1 } }
            postImage?.setOnClickListener { specialImgPager?.let { it.currentItem = it.currentItem + 1 } }
        } else {
            postImage?.visibility = View.GONE
            prevImage?.visibility = View.GONE
        }

        // Populate UI with school data
        val rattingPlace = if ((school?.rattingPlace ?: -1) != -1) school?.rattingPlace.toString() else ""
        val schoolName = java.lang.String.format(getString(R.string.school_name), school?.schoolName ?: "")
        // A place of -1 gives an empty prefix, so the title starts with " º ". Place 12, for
        // example, gives "12 º " followed by the formatted name.
        nombreColegio?.text = "$rattingPlace º $schoolName"
        // Group scores of -1 (or a missing school field) show "-" instead of a number.
        modeloEnsenanza?.text = if ((school?.groupA ?: -1) != -1) school?.groupA.toString() else "-"
        ofertaEducativa?.text = if ((school?.groupB ?: -1) != -1) school?.groupB.toString() else "-"
        mediosMateriales?.text = if ((school?.groupC ?: -1) != -1) school?.groupC.toString() else "-"
        descripcion?.text = school?.description ?: ""

        // Características: concats tipología, tipo y sexo con " / "
        var caracteristicasText = ""
        // Only non-empty parts are joined, each after the first preceded by " / ". Tipology "A",
        // an empty type and sex "C" give "A / C". The result is inserted into the caracteristicas
        // string and rendered as HTML.
        if (!school?.tipology.isNullOrEmpty()) {
            caracteristicasText = caracteristicasText + (school?.tipology?.let { "$it" } ?: "")
        }
        if (!school?.schoolType.isNullOrEmpty()) {
            if (caracteristicasText.isNotEmpty()) caracteristicasText += " / "
            caracteristicasText = caracteristicasText + (school?.schoolType?.let { "$it" } ?: "")
        }
        if (!school?.sex.isNullOrEmpty()) {
            if (caracteristicasText.isNotEmpty()) caracteristicasText += " / "
            caracteristicasText = caracteristicasText + (school?.sex?.let { "$it" } ?: "")
        }
        caracteristicas?.text = Html.fromHtml(java.lang.String.format(getString(R.string.caracteristicas), caracteristicasText), FROM_HTML_MODE_LEGACY)

        // A count of -1 leaves an empty value in the formatted HTML text rather than a dash.
        val numStudents = if ((school?.nStudents ?: -1) != -1) school?.nStudents.toString() else ""
        numAlumnos?.text = Html.fromHtml(java.lang.String.format(getString(R.string.numero_de_alumnos), numStudents), FROM_HTML_MODE_LEGACY)

        val numTeachers = if ((school?.nTeachers ?: -1) != -1) school?.nTeachers.toString() else ""
        numProfesores?.text = Html.fromHtml(java.lang.String.format(getString(R.string.numero_de_profesores), numTeachers), FROM_HTML_MODE_LEGACY)

        // With a null price the view is left untouched and keeps whatever text the layout gives
        // it.
        if (school?.price != null) {
            precio?.text = Html.fromHtml(java.lang.String.format(getString(R.string.price), school?.price ?: ""), FROM_HTML_MODE_LEGACY)
        }

        var sellosCalidadText = ""
        // Seals are joined with " / ", and otherQualitySeals is appended as one more part. Seals
        // [X, Y] plus "Z" give "X / Y / Z"; with no seals at all, "Z" stands alone.
        if (!(school?.qualitySeals.isNullOrEmpty())) {
            school?.qualitySeals!!.forEach { seal ->
                if (sellosCalidadText.isNotEmpty()) sellosCalidadText += " / "
                sellosCalidadText += seal
            }
        }
        if (!school?.otherQualitySeals.isNullOrEmpty()) {
            if (sellosCalidadText.isNotEmpty()) sellosCalidadText += " / "
            sellosCalidadText += school?.otherQualitySeals
        }
        sellosCalidad?.text = Html.fromHtml(java.lang.String.format(getString(R.string.seals_quality), sellosCalidadText), FROM_HTML_MODE_LEGACY)

        val modalidadesBachStr: String
        var modalidadesBachText = ""
        // Bachillerato modalities are joined with "/" and no spaces, e.g. [A, B] gives "A/B"; a
        // null or empty list formats an empty string.
        if (!school?.modalitiesBach.isNullOrEmpty()) {
            school?.modalitiesBach!!.forEachIndexed { _, seal ->
                if (modalidadesBachText.isNotEmpty()) modalidadesBachText += "/"
                modalidadesBachText += seal
            }

            modalidadesBachStr = modalidadesBachText
        } else {
            modalidadesBachStr = ""
        }

        modalidadesBachStr.let {
            modalidadesBach?.text = Html.fromHtml(java.lang.String.format(getString(R.string.type_bach), it), FROM_HTML_MODE_LEGACY)
        }

        lengua?.apply {
            text = Html.fromHtml(java.lang.String.format(getString(R.string.lengua), school?.language ?: ""), FROM_HTML_MODE_LEGACY)
        }

        // Otros servicios
        if (!school?.otherServices.isNullOrEmpty()) {
            // Each service adds one inflated row to the list. Rows are skipped once the fragment
            // is no longer added, and the whole section is hidden when the list is null or empty.
            school?.otherServices!!.forEach { service ->
                if (!isAdded) return@forEach

                context?.let { ctx ->
                    val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val view = inflater.inflate(R.layout.lista_colegio_ficha_element, null)
                    val tv = view.findViewById<TextView>(R.id.elemento)
                    tv.text = service
                    otrosServiciosList?.addView(view)
                }
            }
        } else {
            otrosServiciosContent?.visibility = View.GONE
        }

        // Idiomas adicionales
        if (!school?.othersLanguages.isNullOrEmpty()) {
            // Each extra language adds one row built the same way as the service rows. The section
            // is hidden when there are no extra languages, even if examineCenters has entries.
            school?.othersLanguages!!.forEach { language ->
                if (!isAdded) return@forEach

                context?.let { ctx ->
                    val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val view = inflater.inflate(R.layout.lista_colegio_ficha_element, null)
                    val tv = view.findViewById<TextView>(R.id.elemento)
                    tv.text = language
                    idiomasList?.addView(view)
                }
            }

            // Centro examinador de idiomas
            if (!school?.examineCenters.isNullOrEmpty()) {
                // All exam centres share one row, joined with ", ". For example, [X, Y] gives "X,
                // Y" inside the centro_examinador_idiomas text.
                val centros = school?.examineCenters?.joinToString(", ")
                val centroTexto = getString(R.string.centro_examinador_idiomas, centros)

                context?.let { ctx ->
                    val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val view = inflater.inflate(R.layout.lista_colegio_ficha_element, null)
                    val tv = view.findViewById<TextView>(R.id.elemento)
                    tv.text = centroTexto
                    idiomasList?.addView(view)
                }
            }
        } else {
            idiomasContent?.visibility = View.GONE
        }

        // Contacto
        var setContact = false
        // Each contact part that is present sets setContact. Missing parts are hidden one by one,
        // and the whole contact block is hidden only when none of them was set.
        if (!school?.adrress.isNullOrEmpty()) {
            contactoDireccion?.text = school?.adrress
            setContact = true
        } else contactoDireccion?.visibility = View.GONE

        // A non-empty Community gates the line, but the text shows only the zip code, locality and
        // province, with each missing part replaced by an empty string.
        if (!school?.Community.isNullOrEmpty()) {
            val zipCode = school?.zipCode ?: ""
            val locality = school?.locality ?: ""
            val province = school?.province ?: ""
            contactoCcaa?.text = java.lang.String.format(getString(R.string.contact_ccaa), zipCode, locality, province)
            setContact = true
        } else contactoCcaa?.visibility = View.GONE

        // Phones are joined with " - " between items and none after the last, so ["1", "2", "3"]
        // gives "1 - 2 - 3".
        if (school?.phone != null && (school?.phone?.size ?: 0) > 0) {
            var phones = ""
            for (i in 0 until (school?.phone?.size ?: 0)) {
                phones += if (i < ((school?.phone?.size ?: 0) - 1))
                    school?.phone!![i] + " - "
                else
                    school?.phone!![i]
            }
            contactoTelefono?.text = String.format(getString(R.string.phones), phones)
            setContact = true
        } else {
            contactoTelefono?.visibility = View.GONE
        }

        // The web row is made visible explicitly and its click goes to openSchoolWeb; the URL text
        // is shown as stored.
        if (!school?.web.isNullOrEmpty()) {
            val webUrl = school?.web ?: ""
            contactoWeb?.text = webUrl
            contactoWeb?.setOnClickListener { openSchoolWeb() }
            contactoWeb?.visibility = View.VISIBLE
            setContact = true
        } else contactoWeb?.visibility = View.GONE

        if (!setContact) contactoContent?.visibility = View.GONE

        // Navigation
        if (isFromRanking) {
            // The shared ranking list is chosen by rankingCataloguing: "Notable" and
            // "Internacional" each have their own list, and any other value falls back to the
            // first list. The result is cast to ArrayList.
            schoolList = when {
                StringUtils3.isEqual(school?.rankingCataloguing, "Notable") -> SchoolRankingFragment.sharedListTwo
                StringUtils3.isEqual(school?.rankingCataloguing, "Internacional") -> SchoolRankingFragment.sharedListThree
                else -> SchoolRankingFragment.sharedListOne
            } as ArrayList<SchoolRanking>

            // Notable places above 100 are shifted down by 100 to index the Notable list. For
            // example, Notable place 105 gives nor 5 and selectedIndex 4. A missing place gives
            // nor 0 and selectedIndex -1, and the previous-school link below is then hidden.
            var nor = school?.rattingPlace ?: 0

            if (StringUtils3.isEqual(school?.rankingCataloguing, "Notable") && nor > 100) {
                nor -= 100
            }
            selectedIndex = nor - 1

            // The previous link uses schoolList[nor - 2], which is selectedIndex - 1. Place 3, for
            // example, gives selectedIndex 2 and a previous link to index 1.
            if (selectedIndex <= 0) colegioAnterior?.visibility = View.INVISIBLE
            else {
                colegioAnterior?.text = schoolList?.get(nor - 2)?.schoolName
                colegioAnterior?.setOnClickListener { openSchoolFromList(selectedIndex - 1) }
            }

            // The next link is hidden at the last index of schoolList when isLoggedIn is true, and
            // at index 4 otherwise, so non-premium navigation ends at the fifth school. Otherwise
            // it shows schoolList[selectedIndex + 1].
            if (StringUtils3.isEqual(isLoggedIn, true) && selectedIndex == (schoolList?.size ?: 0) - 1 ||
                !StringUtils3.isEqual(isLoggedIn, true) && selectedIndex == 4
            ) colegioSiguiente?.visibility = View.INVISIBLE
            else {
                colegioSiguiente?.text = schoolList?.get(selectedIndex + 1)?.schoolName
                colegioSiguiente?.setOnClickListener { openSchoolFromList(selectedIndex + 1) }
            }
        }

        // Evolution chart (only if data available)
        if (school?.evolution != null) {
            // Copying into a TreeMap sorts the keys in string order, which is chronological for
            // four-digit years, and lets "LASTYEAR" be dropped without touching the school's own
            // map.
            val evolution = school?.evolution as MutableMap<String, String?>?
            // Create new map without "LASTYEAR" key
            val map: MutableMap<String, String?> = TreeMap(evolution)
            map.remove("LASTYEAR")
            // Sort chart data by year
            val years = map.keys
            val yearList = arrayListOf<String>()
            val dataIntDouble = ArrayList<Entry>()
            val dataSets = ArrayList<ILineDataSet>()
            var i = 0

            // Every year, plotted or not, is added to yearList, and i counts every year. Each
            // point therefore keeps the x slot of its year, and gaps stay aligned with the labels.
            for (year in years) {
                yearList.add(year)
                val value = map[year]

                // Values that are empty or contain "NOT" end the current line segment; other
                // values must parse as floats. For 2019:"5", 2020:"NOT", 2021:"3", the segments
                // are [(5, slot 0)] and [(3, slot 2)], with no point at slot 1.
                if (!StringUtils3.isEqual(value, "") && (value == null || !value.contains("NOT", false))) {
                    val yearValue = value?.toFloat()
                    yearValue?.let {
                        dataIntDouble.add(Entry(it, i))
                    }
                } else {
                    // Close the current line and start a new one
                    val yearValue2 = ArrayList(dataIntDouble)
                    // The entries are copied before the shared buffer is cleared, so each set
                    // keeps its own points. A break before any point adds a set with no entries.
                    val set = LineDataSet(yearValue2, null)
                    set.apply {
                        setDrawValues(false)
                        context?.let { ctx ->
                            val color = ctx.getColor(R.color.colegios_link_criterios)
                            // Segments closed by a break are drawn in the link colour with alpha
                            // forced to 255. The final segment below uses the colour as stored.
                            val opaqueColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))
                            setColor(opaqueColor)
                            val circleColor = ctx.getColor(R.color.colegios_link_criterios)
                            setCircleColor(circleColor)
                            this.circleColorHole = ctx.getColor(R.color.colegios_link_criterios)
                        }
                        lineWidth = 2f
                        circleRadius = 4f
                    }

                    dataSets.add(set)
                    dataIntDouble.clear()
                }

                i++
            }

            // Add last set of data
            if (dataIntDouble.size > 0) {
                // Points after the last break form the final segment; without this step they would
                // never reach the chart.
                val yearValue3 = ArrayList(dataIntDouble)
                val set = LineDataSet(yearValue3, null)
                set.apply {
                    setDrawValues(false)
                    context?.let { ctx ->
                        val color = ctx.getColor(R.color.colegios_link_criterios)
                        setColor(color)
                        val circleColor = ctx.getColor(R.color.colegios_link_criterios)
                        setCircleColor(circleColor)
                        this.circleColorHole = ctx.getColor(R.color.colegios_link_criterios)
                    }

                    lineWidth = 2f
                    circleRadius = 4f
                }

                dataSets.add(set)
                dataIntDouble.clear()
            }

            // Actualiza el texto con el rango de años
            if (yearList.isNotEmpty()) {
                // The subtitle shows the first and last sorted year keys, e.g. "2015" to "2022",
                // and it is set only when at least one year remains.
                updateYearRange(yearList)
            }

            // The old-style LineData takes the year labels as x values, and the sets' entries
            // refer to them by index.
            evolucionChart?.setData(LineData(yearList, dataSets))
            val xAxis = evolucionChart?.xAxis
            val yAxis = evolucionChart?.axisRight
            yAxis?.isEnabled = false

            val xLeft = evolucionChart?.axisLeft
            // The left axis is inverted, so smaller values plot higher; the right axis is
            // disabled.
            xLeft?.isInverted = true

            evolucionChart?.setDescription("")
            evolucionChart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM


            context?.let { ctx ->
                evolucionChart?.xAxis?.textColor = ctx.getColor(R.color.txt_general)
                evolucionChart?.axisLeft?.textColor = ctx.getColor(R.color.txt_general)
            }

            evolucionChart?.legend?.setEnabled(false)
            evolucionChart?.setPinchZoom(false)

            // Touch, drag and pinch zoom are all turned off, so the chart stays static.
            evolucionChart?.setTouchEnabled(false)

            evolucionChart?.setDragEnabled(false)

            evolucionChart?.setNoDataText(getString(R.string.data_not_available))

            evolucionChart?.invalidate()
        } else {
            evolucionContent?.visibility = View.GONE
        }

        // Runs after the chart block, so these rules win: Notable schools never show the evolution
        // chart, and Internacional schools also hide the score and place sections.
        val catalogue = school?.rankingCataloguing
        if (StringUtils3.isEqual(catalogue, "Notable")) evolucionContent?.visibility = View.GONE
        else if (StringUtils3.isEqual(catalogue, "Internacional")) {
            puntuacionContent?.visibility = View.GONE
            puestoColegioContent?.visibility = View.GONE
            evolucionContent?.visibility = View.GONE
        }
        // A score of -1 shows "-".
        puntuacionTotal?.text = if ((school?.score ?: -1) != -1) school?.score.toString() else "-"
    }

    // Shows the range of years in the subtitle
    private fun updateYearRange(yearList: ArrayList<String>) {
        evolucionSubtitle?.text = java.lang.String.format(
            getString(R.string.range_data),
            yearList.first(),
            yearList.last()
        )
    }

    // Configura los anuncios según el estado de login/premium
    fun updateAccessAndAds() {
        // Premium users see the extra score block, the premium zone, other investment and the map
        // link, and the paywall is hidden. Everyone else gets the opposite, plus a freshly built
        // paywall cell.
        if (isLoggedIn) {
            puntuacionContent2?.visibility = View.VISIBLE
            premiumZone?.visibility = View.VISIBLE
            otherInvestment?.visibility = View.VISIBLE
            premiumPaywallView?.visibility = View.GONE
            goMap?.visibility = View.VISIBLE
        } else {
            puntuacionContent2?.visibility = View.GONE
            premiumZone?.visibility = View.GONE
            otherInvestment?.visibility = View.GONE
            premiumPaywallView?.visibility = View.VISIBLE
            goMap?.visibility = View.GONE
            paywallContainer?.apply {
                // The container is emptied first, so calling this method on every visibility
                // change rebuilds one paywall cell instead of stacking copies.
                removeAllViews()
                val paywallCell = CellViewHolder.create(this, listener, null, listener2, "schools", null, null)
                paywallCell.bind()
                (paywallContainer)?.addView(paywallCell.itemView)
            }
        }

        // menuItemUrl falls back to a fixed default when it is missing.
        val newAds = AdManager.getInstance().loadAdSlots(context, "ficha_mejores-colegios", "ficha_colegios", ColorUtils2.orDefault(menuItemUrl, "https://www.dailynews.example"))
        val hasNewDesign = AdUnitConfigStore.getInstance().isAmazonAdsEnabled

        // For each returned slot, the sticky controller is given that slot alone as the bottom
        // banner and is shown. A later slot therefore replaces the earlier selection.
        if (newAds.size > 0) {
            for (config in newAds) {
                if (adHelper == null) {
                    adHelper = StickyBannerController.create(view)
                }
                val banners: ArrayList<AdSlotConfig> = ArrayList<AdSlotConfig>()
                banners.add(config)
                (adHelper ?: StickyBannerController.create(view).also { adHelper = it }).selectBottomBanner(banners)
                (adHelper ?: StickyBannerController.create(view).also { adHelper = it }).showBanner()

                // A "roba" slot is bound to bannerView and loaded only for premium users; any
                // other slot type only goes through the sticky controller.
                when {
                    StringUtils3.isEqual(config.slotType, "roba") -> {
                        if (StringUtils3.isEqual(isLoggedIn, true)) {
                            AdManager.bindBanner(config, bannerView, txtBanner2)
                            AdManager.getInstance().loadBanner(bannerView, config, hasNewDesign, false, null)
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // The host activity's callback interfaces are captured before super.onAttach; a host that
        // implements neither leaves both listeners null.
        if (context is ItemSource) listener = context
        if (context is AdsListener) listener2 = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every argument is read only when "url_param" is present. Without it, urlParam stays
        // null, isFromRanking stays false and menuItemUrl stays null.
        arguments?.let {
            if (it.containsKey("url_param")) {
                urlParam = it.getString("url_param") ?: ""
                isFromRanking = it.getBoolean("is_from_ranking", false)
                menuItemUrl = it.getString("menu_item_url")
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every view reference used by bindSchoolData and updateAccessAndAds is looked up here, so
        // neither method can work before this runs.
        val rootView = inflater.inflate(R.layout.fragment_colegios_ficha_perfil, null)

        // Binding views
        colegioContent = rootView.findViewById(R.id.colegio_content)
        progressView = rootView.findViewById(R.id.ficha_colegio_progress)
        errorView = rootView.findViewById(R.id.ficha_colegio_error)
        nombreColegio = rootView.findViewById(R.id.nombre_colegio)
        puestoColegioContent = rootView.findViewById(R.id.puesto_colegio_content)
        puntuacionContent2 = rootView.findViewById(R.id.puntuacion_content)
        specialImgPager = rootView.findViewById(R.id.special_img)
        prevImage = rootView.findViewById(R.id.prev_imagen)
        postImage = rootView.findViewById(R.id.post_imagen)

        // Tooltip
        tooltipPremium = rootView.findViewById(R.id.tooltip_img_premium)
        loginPremiumTooltip = rootView.findViewById(R.id.login_premium_tooltip)
        closeTooltip = rootView.findViewById(R.id.close_tooltip)

        // Closing the tooltip only hides it; its login text leads to openLogin.
        closeTooltip?.setOnClickListener { tooltipPremium?.visibility = View.GONE }
        loginPremiumTooltip?.setOnClickListener { openLogin() }

        puntuacionContent = rootView.findViewById(R.id.puntuacion_content)
        puntuacionTotal = rootView.findViewById(R.id.puntuacion_total_colegio_valor)
        modeloEnsenanza = rootView.findViewById(R.id.modelo_ensenanza_valor)
        ofertaEducativa = rootView.findViewById(R.id.oferta_educativa_valor)
        mediosMateriales = rootView.findViewById(R.id.medios_materiales_valor)
        criteriosSeleccion = rootView.findViewById(R.id.criterios_seleccion)
        descripcion = rootView.findViewById(R.id.descripcion_colegio)
        caracteristicas = rootView.findViewById(R.id.caracteristicas_colegio)
        numAlumnos = rootView.findViewById(R.id.num_alumnos_colegio)
        numProfesores = rootView.findViewById(R.id.num_profesores_colegio)
        precio = rootView.findViewById(R.id.precio_colegio)
        sellosCalidad = rootView.findViewById(R.id.sellos_calidad_colegio_label)
        modalidadesBach = rootView.findViewById(R.id.modalidades_bach_colegio_label)
        lengua = rootView.findViewById(R.id.lengua_colegio)
        otrosServiciosContent = rootView.findViewById(R.id.otros_servicios_content)
        otrosServiciosList = rootView.findViewById(R.id.otros_servicios_list)
        idiomasContent = rootView.findViewById(R.id.idiomas_content)
        idiomasList = rootView.findViewById(R.id.idiomas_list)
        contactoDireccion = rootView.findViewById(R.id.contacto_direccion)
        contactoCcaa = rootView.findViewById(R.id.contacto_ccaa)
        contactoTelefono = rootView.findViewById(R.id.contacto_telefono)
        contactoWeb = rootView.findViewById(R.id.contacto_web_value)
        contactoContent = rootView.findViewById(R.id.contacto_content)
        evolucionSubtitle = rootView.findViewById(R.id.evolucion_colegios_subtitle)
        evolucionChart = rootView.findViewById(R.id.school_detail__chart__evolution_graph) as LineChart
        evolucionContent = rootView.findViewById(R.id.evolucion_content)
        goMap = rootView.findViewById(R.id.go_map) as LinearLayout
        goMap?.setOnClickListener { openMap() }

        // The premium state is read here, before onViewCreated first calls updateAccessAndAds.
        isLoggedIn = Utils.checkIsPremiumUser(context)
        navegacionColegios = rootView.findViewById(R.id.layout_navegacion_colegios)

        val tabActual = rootView.findViewById<TextView>(R.id.tab_actual)
        colegioAnterior = rootView.findViewById(R.id.colegio_anterior)
        colegioSiguiente = rootView.findViewById(R.id.colegio_siguiente)
        // isFromRanking was set in onCreate, so the navigation bar's visibility is fixed before
        // any data loads.
        navegacionColegios?.visibility = if (isFromRanking) View.VISIBLE else View.GONE
        premiumZone = rootView.findViewById(R.id.school_detail__container__premium_zone)
        otherInvestment = rootView.findViewById(R.id.school_detail__container__other_investment)
        paywallContainer = rootView.findViewById(R.id.paywall_container)
        premiumPaywallView = rootView.findViewById(R.id.premium_paywall_view)

        // Banner views
        bannerView = rootView.findViewById(R.id.bannerview) as UEBannerView
        bannerView = rootView.findViewById(R.id.bannerview2) as UEBannerView
        txtBanner = rootView.findViewById<View>(R.id.txtbanner)
        txtBanner2 = rootView.findViewById<View>(R.id.txtbanner2)

        return rootView
    }

    override fun onDestroy() {
        // The pending parse task is cancelled when the fragment is destroyed.
        disposable?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The progress view is shown before the request is sent. The request and the progress
        // switch are skipped when there is no context.
        context?.let { ctx ->
            com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(ctx, progressView, errorView, colegioContent)

            val client = RemoteLoader.getInstance(ctx)
            client.requestWithFlag(urlParam ?: "", true, object : LoadListener {
                // The school JSON is parsed off the main thread; the task is kept so onDestroy
                // can cancel it.
                override fun onSuccess(result: String) {
                    // RankingHelper reads its params as a String[], so the array is built as one.
                    val params = arrayOf(result)
                    disposable = RankingHelper(TaggedHolder(19, this@SchoolProfileFragment, result))
                    disposable?.execute(*params)
                }

                // A failed request shows the error view in place of the progress and the content.
                override fun onFailure2(actionCallback: com.android.volley.VolleyError) {
                    com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, errorView, progressView, colegioContent)
                }
            })
        }

        // Criterios de selección
        criteriosSeleccion?.setOnClickListener { showSelectionCriteria(view) }

        // Runs as soon as the view exists, without waiting for the load, so the paywall, premium
        // zones and ads are set while the progress view is showing.
        updateAccessAndAds()
    }
}
