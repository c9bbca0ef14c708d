/*
 * Shows the detail sheet of one hunting-estate profile that comes as a Parcelable under the
 * "COTOS" argument, and lets the user step to its linked profiles. onCreate reads the profile, and
 * onCreateView binds the views and builds the connections pager only when the connection list is
 * non-empty. onViewCreated then calls populate to fill the rows and checkPremium to pick between
 * the premium zones and the paywall; checkPremium then calls loadPubli for the ads. Connection
 * entries are ranking positions stored as strings and resolved against
 * ClasificacionCotosFragment.getRankingCotos(). Tapping one opens the same sheet for that profile
 * in a new activity and finishes the current one.
 */
package com.gi.elmundo.main.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CotosFichaPerfilActivitySpecial
import unnamed.CotosPerfil
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.marcadores.fragment.ClasificacionCotosFragment
import com.gi.elmundo.main.holders.paywall.PremiumPaywallViewHolder
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer
import com.ue.projects.framework.ueanalitica.manager.UEStateTracker
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager
import com.ue.projects.framework.ueregistro.UERegistroManager

/**
 * Ficha perfil
 */
class CotosFichaPerfilFragment : BaseFragment() {

    /**
     * The lateinit view fields are bound in onCreateView. Reading one that was never bound throws
     * UninitializedPropertyAccessException, which matters for the connection-related fields below.
     */
    lateinit var contentView: View
    lateinit var CotosProgress: View
    lateinit var CotosError: View
    lateinit var cotosClasificacionImagen: ImageView
    lateinit var cotosClasificacionPuesto: TextView
    lateinit var cotosClasificacionNombre: TextView
    lateinit var cotosClasificacionCargo: TextView
    lateinit var cotosPatrimonioValor: TextView
    lateinit var cotosNumCotos: TextView
    lateinit var cotosProvincias: TextView
    lateinit var cotosCcaa: TextView
    lateinit var cotosResidencia: TextView
    lateinit var cotosEmpresas: TextView
    lateinit var cotosSectores: TextView
    lateinit var cotosMunicipios: TextView
    lateinit var cotosDatosContent: LinearLayout
    /**
     * Bound only in the branch of onCreateView where the profile has no connections, just before
     * it is hidden.
     */
    lateinit var conexionesContent: RelativeLayout
    lateinit var cotosConexionesFrase: TextView
    lateinit var posRicoCotosValor: TextView
    lateinit var municipiosHeader: RelativeLayout
    lateinit var premiumZone: View
    lateinit var premiumZone2: View
    lateinit var paywallContainer: FrameLayout
    lateinit var paywallPremiumView: View
    /**
     * Bound only when conexiones is non-empty and a context is available, together with
     * mConexionesAdapter and both arrow views.
     */
    lateinit var conexionesViewpagerContent: ViewPager
    lateinit var mConexionesAdapter: ConexionesAdapter
    lateinit var cotosConexionesPrev: ImageView
    lateinit var cotosConexionesPost: ImageView

    /**
     * Filled lazily by the stickyManager getter and reused after that.
     */
    protected var mStickyManager: IStickyManager? = null

    // Banners ads
    private var mBannerview: UEBannerView? = null
    private var mBannerview2: UEBannerView? = null
    /**
     * Starts as an empty profile. onCreate replaces it with the "COTOS" argument whenever the
     * fragment has arguments.
     */
    var mCotosPerfil: CotosPerfil? = CotosPerfil()
    /**
     * Ad unit and ad model that loadPubli passes to AdHelper to fetch this screen's ad list.
     */
    private val adUnitId = "ficha_cotos-caza"
    private val adModel = "ficha_ricos"

    /**
     * Label views that go with the banners. Only mTxtBanner2 is used, in loadPubli, together with
     * mBannerview2.
     */
    private var mTxtBanner: View? = null
    private var mTxtBanner2: View? = null

    /**
     * Set in onAttach only when the host context implements the interface, so it may stay null. It
     * is handed to the paywall view holder.
     */
    private var mPurchaseListener: PurchaseListener? = null
    private var mRegistroNewsInterface: RegisterNewsInterface? = null
    /**
     * Copy of the last checkPremium result. loadPubli reads it, which is why checkPremium assigns
     * it before calling loadPubli.
     */
    private var mIsPremium = false

    // Objeto que define los parámetros de entrada de la pantalla
    override fun onCreate(savedInstanceState: Bundle?) {
        // Uses the same "COTOS" key that newInstance writes and that the connection click handler
        // puts into its Intent.
        arguments?.let {
            mCotosPerfil = it.getParcelable("COTOS")
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutToLoad() = R.layout.fragment_cotos_ficha_perfil

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the layout params of the root are not resolved against
        // container.
        var view = inflater.inflate(layoutToLoad, null)
        contentView = view.findViewById(R.id.perfil_cotos_ficha_content)
        CotosProgress = view.findViewById(R.id.perfil_cotos_progress)
        CotosError = view.findViewById(R.id.perfil_cotos_error)
        cotosClasificacionImagen = view.findViewById(R.id.clasificacion_cotos_imagen)
        cotosClasificacionPuesto = view.findViewById(R.id.clasificacion_cotos_item_puesto)
        cotosClasificacionNombre = view.findViewById(R.id.clasificacion_cotos_item_nombre)
        cotosClasificacionCargo = view.findViewById(R.id.clasificacion_cotos_item_cargo)
        cotosPatrimonioValor = view.findViewById<TextView>(R.id.rich_detail__lb__heritage_net)
        cotosNumCotos = view.findViewById<TextView>(R.id.num_cotos_valor)
        cotosProvincias = view.findViewById<TextView>(R.id.provincias_cotos_valor)
        cotosCcaa = view.findViewById<TextView>(R.id.ccaa_cotos_valor)
        cotosResidencia = view.findViewById<TextView>(R.id.residencia_cotos_valor)
        cotosSectores = view.findViewById<TextView>(R.id.sectores_cotos_valor)
        cotosEmpresas = view.findViewById<TextView>(R.id.empresas_cotos_valor)
        posRicoCotosValor = view.findViewById<TextView>(R.id.pos_ricos_cotos_valor)
        cotosMunicipios = view.findViewById<TextView>(R.id.municipios_cotos_content)
        cotosDatosContent = view.findViewById<LinearLayout>(R.id.datos_cotos_content)
        municipiosHeader = view.findViewById<RelativeLayout>(R.id.municipios_header)
        premiumZone = view.findViewById<View>(R.id.rich_detail__container__premium_zone)
        premiumZone2 = view.findViewById<View>(R.id.rich_detail__container__other_investment)
        paywallContainer = view.findViewById<FrameLayout>(R.id.paywall_container)
        paywallPremiumView = view.findViewById<View>(R.id.premium_paywall_view)
        mBannerview = view.findViewById<UEBannerView>(R.id.bannerview)
        mBannerview2 = view.findViewById<UEBannerView>(R.id.bannerview2)
        mTxtBanner = view.findViewById<View>(R.id.txtbanner)
        mTxtBanner2 = view.findViewById<View>(R.id.txtbanner2)

        // The pager and its arrows are set up only for a non-empty connection list. Otherwise both
        // connection containers are hidden, and the pager fields stay unbound.
        if (mCotosPerfil!!.conexiones != null && mCotosPerfil!!.conexiones!!.size > 0) {

            // Without a context nothing is set up here, even when there are connections.
            context?.let {
                mConexionesAdapter = ConexionesAdapter(it, mCotosPerfil!!.conexiones as ArrayList<String>?)

                conexionesViewpagerContent = view.findViewById(R.id.rich_detail__vp__connections)

                // onPageScrolled fires repeatedly while a swipe is in progress and reports the
                // leftmost visible page. The arrows therefore follow the page as it settles, not
                // only the final selection.
                conexionesViewpagerContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    override fun onPageSelected(position: Int) {}

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        updateArrows(position)
                    }

                    override fun onPageScrollStateChanged(arg0: Int) {}
                })

                conexionesViewpagerContent!!.adapter = mConexionesAdapter

                cotosConexionesPrev = view.findViewById(R.id.prev_conexiones_cotos)
                cotosConexionesPost = view.findViewById(R.id.post_conexiones_cotos)

                // A one-element array gives both click lambdas a mutable slot. Each click first
                // reloads it from currentItem, so it carries a value only within a single click.
                val currpos = intArrayOf(conexionesViewpagerContent!!.currentItem)

                cotosConexionesPrev.setOnClickListener {
                    currpos[0] = conexionesViewpagerContent!!.currentItem
                    // ViewPager clamps an out-of-range index, but updateArrows gets the raw value.
                    // Pressing prev on page 0 passes -1, which still hides prev and shows post.
                    conexionesViewpagerContent!!.setCurrentItem(currpos[0] - 1, true)
                    updateArrows(currpos[0] - 1)
                }

                cotosConexionesPost.setOnClickListener {
                    currpos[0] = conexionesViewpagerContent!!.currentItem
                    conexionesViewpagerContent!!.setCurrentItem(currpos[0] + 1, true)
                    updateArrows(currpos[0] + 1)
                }
                // Sets the arrows for the first page. With one connection, size-1 is 0, so
                // position 0 hides prev and then hides post, leaving no arrows.
                updateArrows(currpos[0])
            }

        }
        else{
            conexionesContent = view.findViewById(R.id.conexiones_cotos_relative)
            conexionesContent.visibility = View.GONE
            (view.findViewById(R.id.rich_detail__lb__connection_header) as RelativeLayout).visibility = View.GONE
        }

        // Bound outside both branches because populate writes the phrase whether or not there are
        // connections.
        cotosConexionesFrase = view.findViewById<TextView>(R.id.rich_detail__lb__phrase)

        return view
    }

    /**
     * Sets arrow visibility for a page index, which may be one past either end because the click
     * handlers pass currentItem ± 1 before the pager clamps it. With 3 connections: -1 hides prev
     * and shows post, 1 shows both, 3 hides post and shows prev. At 0 or 2 the arrow on that edge
     * is hidden and the other is shown. Only call this when conexiones is non-empty,
     * since the arrow views are set up only in that branch.
     */
    fun updateArrows(currPos: Int) {
        if (currPos <= 0) {
            cotosConexionesPrev.visibility = View.GONE
            if (currPos < mCotosPerfil!!.conexiones!!.size - 1) {
                cotosConexionesPost.visibility = View.VISIBLE
            }
        }
        if (currPos >= mCotosPerfil!!.conexiones!!.size - 1) {
            cotosConexionesPost.visibility = View.GONE
            if (currPos > 0) {
                cotosConexionesPrev.visibility = View.VISIBLE
            }
        }
        // The three checks are independent and can overlap. Only a strictly inner position reaches
        // this branch, which shows both arrows.
        if (currPos > 0 && currPos < mCotosPerfil!!.conexiones!!.size - 1) {
            cotosConexionesPrev.visibility = View.VISIBLE
            cotosConexionesPost.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // populate returns early, after finishing the activity, when there is no profile.
        // checkPremium still runs after it in that case.
        populate()

        checkPremium()
    }

    /**
     * Builds the sticky manager from this.view on first access and caches it. loadPubli reaches
     * this only after onViewCreated, once view is set.
     */
    protected val stickyManager: IStickyManager?
        get() {
            if (mStickyManager == null) {
                mStickyManager = StickyManager.newInstance(this.view) as IStickyManager?
            }
            return mStickyManager
        }

    private fun loadPubli() {
        // Fetches the ad list for this unit and model. An empty list skips the whole loop.
        val ads = AdHelper.getInstance().getAdsListByModelGeoDFP(context, adUnitId, adModel, "https://www.news-site.example")
        val showAmazon = UEDFPStructureContainer.getInstance().hasToShowAmazonAds()

        if (ads.size > 0) {
            for (ueAdItem in ads) {
                // Each ad item is handed on its own as a one-element list, and loadSticky runs
                // once per item. With three ads, loadSticky is called three times.
                if (stickyManager != null) {
                    val adList = ArrayList<UEAdItem>()
                    adList.add(ueAdItem)
                    stickyManager!!.setFixedPosition(adList)
                    stickyManager!!.loadSticky()
                }
                // Only the item with id "roba" is placed in a banner. It goes into mBannerview2,
                // and only when mIsPremium is true.
                if (ueAdItem.id == "roba") {
                    if (mIsPremium) {
                        AdHelper.getInstance().setMaxSize(ueAdItem, mBannerview2, mTxtBanner2)
                        showAds(mBannerview2, mTxtBanner2, ueAdItem, showAmazon)
                    }
                }
            }
        }
    }

    private fun showAds(bannerView: UEBannerView?, textViewLabel: View?, ad: UEAdItem?, loadAmazonAds: Boolean) {
        // Both callbacks are empty, so a load or a failure does not change the layout here.
        val rBVListener = object : OnBannerViewListener {
            override fun onBannerViewAdLoaded() {
            }

            override fun onBannerViewAdFailedToLoad(i: Int) {
            }
        }
        AdHelper.getInstance().showAds(bannerView, ad, loadAmazonAds, rBVListener)
    }

    private fun checkPremium() {

        // The user counts as premium if either the in-app purchase or the web subscription reports
        // premium.
        val isPremium = PurchaseManager.get(context).isPremium ||
                UERegistroManager.getInstance().isPremiumWeb(context)
        mIsPremium = isPremium

        if (isPremium) {
            premiumZone.visibility = View.VISIBLE
            premiumZone2.visibility = View.VISIBLE
            paywallPremiumView.visibility = View.GONE
        } else {
            premiumZone.visibility = View.GONE
            premiumZone2.visibility = View.GONE
            paywallPremiumView.visibility = View.VISIBLE
            // Clears the container first, so repeated calls from refreshDataChildren replace the
            // paywall instead of stacking copies.
            paywallContainer.removeAllViews()
            val viewHolder = PremiumPaywallViewHolder.onCreateViewHolder(paywallContainer,
                    mPurchaseListener, null,
                    mRegistroNewsInterface)
            viewHolder!!.onBindViewHolder()
            paywallContainer.addView(viewHolder.itemView)
        }

        // Runs last, after mIsPremium is updated, because ad placement depends on it.
        loadPubli()
    }

    fun populate() {

        // When there is no profile, the host activity is finished and no view is filled.
        val cotosPerfil = mCotosPerfil ?: run {

            activity?.finish()
            return
        }

        // The analytics event is sent before any field is shown.
        analiticaStart()

        // Image chain: the profile URL is tried first, then a fixed placeholder image on error.
        // When the URL is null or empty, the red circle drawable is used instead.
        if (!TextUtils.isEmpty(cotosPerfil.imagen_perfil)) {

            UEImageLoader.loadImage(context,
                    cotosPerfil.imagen_perfil, cotosClasificacionImagen, true, object : ImageListener {
                override fun onError() {
                    cotosClasificacionImagen.visibility = View.INVISIBLE
                    // The second attempt loads the fixed placeholder. If that also fails, the
                    // image view stays invisible.
                    UEImageLoader.loadImage(context, "http://static.news-site.example/assets/multimedia/imagenes/especiales/2020/losmasricos/fotos-ricos/desconocido_pre_female.jpg", cotosClasificacionImagen, object: ImageListener {
                        override fun onError() {
                            cotosClasificacionImagen.visibility = View.INVISIBLE
                        }

                        override fun onSuccess() {
                            cotosClasificacionImagen.visibility = View.VISIBLE
                        }
                    })
                }

                override fun onSuccess() {
                    cotosClasificacionImagen.visibility = View.VISIBLE
                }
            })

        } else {
            context?.let {

                cotosClasificacionImagen.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.cotos_circle_red))
            }
        }

        // For name, position, hectares and role, a null value leaves whatever text the layout
        // already had.
        cotosPerfil.nombreCotos?.let {
            cotosClasificacionNombre.text = it
        }

        cotosPerfil.posicion?.let {
            cotosClasificacionPuesto.text = it.toString()
        }

        cotosPerfil.hectareas?.let {
            cotosPatrimonioValor.text = it
        }

        // Assigned directly, so a null value shows as empty text rather than hiding the row.
        cotosNumCotos.text = cotosPerfil.cotos_caza

        cotosPerfil.cargo?.let {
            cotosClasificacionCargo.text = it
        }

        // A comma in the value selects the plural label, otherwise the singular one. A null or
        // empty value hides the row. For example, "Toledo, Ciudad Real" gets the provincias_cotos
        // label in bold, followed by the list.
        cotosPerfil.provincias?.let {

            if (!TextUtils.isEmpty(cotosPerfil.provincias)) {
                val more = if (it.contains(",")) {
                    resources.getString(R.string.provincias_cotos)
                } else {
                    resources.getString(R.string.provincias_cotos_unico)
                }
                // The label is wrapped in <b>. The value is inserted into the HTML as-is, so any
                // markup it contains is also rendered.
                cotosProvincias.text = Html.fromHtml(" <b>$more</b>  ${cotosPerfil.provincias}")
            } else {
                cotosProvincias.visibility = View.GONE
            }
        } ?: run { cotosProvincias.visibility = View.GONE }

        // Unlike provinces, a null or empty regions value, and likewise residence below, leaves
        // the row visible with its layout text.
        cotosPerfil.ccaas?.let {
            if (!TextUtils.isEmpty(cotosPerfil.ccaas)) {
                val ccaas = resources.getString(R.string.ccaa_cotos)
                cotosCcaa.text = Html.fromHtml(" <b>$ccaas</b>  ${cotosPerfil.ccaas}")
            }
        }

        cotosPerfil.residencia?.let {
            if (!TextUtils.isEmpty(cotosPerfil.residencia)) {
                val residencia = resources.getString(R.string.residencia_cotos)
                cotosResidencia.text = Html.fromHtml(" <b>$residencia</b>  ${cotosPerfil.residencia}")
            }
        }

        // Companies use the same comma-based plural/singular choice as provinces, with the
        // empresas_ricos labels.
        cotosPerfil.empresas?.let {

            if (!TextUtils.isEmpty(cotosPerfil.empresas)) {
                val more = if (it.contains(",")) {
                    resources.getString(R.string.empresas_ricos)
                } else {
                    resources.getString(R.string.empresas_ricos_unico)
                }
                cotosEmpresas.text = Html.fromHtml(" <b>$more</b>  ${cotosPerfil.empresas}")
            } else {
                cotosEmpresas.visibility = View.GONE
            }
        } ?: run { cotosEmpresas.visibility = View.GONE }

        cotosPerfil.pos_ricos?.let {

            if (!TextUtils.isEmpty(cotosPerfil.pos_ricos)) {
                val pos_ricos_cotos_valor = resources.getString(R.string.pos_ricos_cotos_label)
                val pos_ricos = resources.getString(R.string.pos_ricos)
                // For pos_ricos "12", the text is the bold label, then the pos_ricos string, then
                // "12º".
                posRicoCotosValor.text = Html.fromHtml(" <b>$pos_ricos_cotos_valor</b>  $pos_ricos${cotosPerfil.pos_ricos}º")
            } else {
                posRicoCotosValor.visibility = View.GONE
            }
        } ?: run { posRicoCotosValor.visibility = View.GONE }

        // Sectors follow the same comma rule. A null or empty value hides the row.
        cotosPerfil.sectores?.let {

            if (!TextUtils.isEmpty(cotosPerfil.sectores)) {
                val sectores = if (it.contains(",")) {
                    resources.getString(R.string.sectores_cotos)
                } else {
                    resources.getString(R.string.sectores_cotos_unico)
                }
                cotosSectores.text = Html.fromHtml(" <b>$sectores</b>  ${cotosPerfil.sectores}")
            } else {
                cotosSectores.visibility = View.GONE
            }
        } ?: run { cotosSectores.visibility = View.GONE }

        // A missing or empty municipalities value hides both the text and its header.
        cotosPerfil.municipios?.let {

            if (!TextUtils.isEmpty(cotosPerfil.municipios)) {
                cotosMunicipios.text = cotosPerfil.municipios
            } else{
                cotosMunicipios.visibility = View.GONE
                municipiosHeader.visibility = View.GONE

            }

        } ?: run {
            cotosMunicipios.visibility = View.GONE
            municipiosHeader.visibility = View.GONE

        }

        // A null or empty phrase hides the phrase view.
        cotosPerfil.frase?.let {
            if (cotosPerfil.frase != "") {
                cotosConexionesFrase.text = cotosPerfil.frase
            } else {
                cotosConexionesFrase.visibility = View.GONE
            }
        } ?: run { cotosConexionesFrase.visibility = View.GONE }

        // The free-text rows are added after all fixed fields are filled.
        showDatosContent()
    }

    fun showDatosContent() {
        // Each textos entry inflates one row and appends it to cotosDatosContent. The container is
        // never cleared, so calling this twice duplicates the rows.
        if(mCotosPerfil?.textos!=null && context != null) {
            for (index in 0..mCotosPerfil!!.textos!!.size - 1) {
                val line = layoutInflater.inflate(R.layout.dato_cotos_element, null)
                cotosDatosContent.addView(line)

                val verText = line.findViewById<TextView>(R.id.texto_dato_cotos)
                val verText2 = mCotosPerfil!!.textos!!.get(index)

                verText.text = verText2

            }
        }

    }

    /**
     * Pager adapter in which each page is one connection. Each entry is a 1-based ranking position
     * as a string.
     */
    inner class ConexionesAdapter(internal var mContext: Context, private val mListData: ArrayList<String>?) : PagerAdapter() {

        override fun getCount(): Int {
            // A null list yields zero pages.
            return mListData?.let { it.size } ?: 0
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The page view itself serves as the key object that instantiateItem returns.
            return view == `object` as LinearLayout
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val cotosView = layoutInflater.inflate(R.layout.conexiones_cotos_element, null)
            if (mListData != null) {
                if (mListData.size > 0) {

                    // The profile data for each connection comes from the ranking list held by
                    // ClasificacionCotosFragment, not from mCotosPerfil.
                    val listaCotos = ClasificacionCotosFragment.getRankingCotos()

                    // posición en el ranking de la conexión
                    val cargo = mListData.get(position)

                    // A non-numeric entry still returns an inflated view, but that view is never
                    // added to the container.
                    if(cargo.toIntOrNull() != null){
                        // Converts the 1-based position to a list index: "3" becomes 2. A position
                        // past the end of the ranking adds the page with no data and no click
                        // handler.
                        val cargoNum = cargo.toInt() - 1

                        if (cargoNum < listaCotos.size) {
                            val cotosConexiones = listaCotos.get(cargoNum)

                            // Opens a new profile screen with this connection and finishes the
                            // current activity when one is present.
                            cotosView.setOnClickListener {

                                val intent = Intent(mContext, CotosFichaPerfilActivitySpecial::class.java)
                                intent.putExtra("COTOS", cotosConexiones as Parcelable)
                                ActivityCompat.startActivity(mContext, intent, null)

                                if (activity != null) {
                                    activity!!.finish()
                                }

                            }

                            //CARGAMOS LOS DATOS
                            val img = cotosView.findViewById<View>(R.id.conexiones_cotos_img) as ImageView
                            val title = cotosView.findViewById<View>(R.id.conexiones_title) as TextView
                            val subtitle = cotosView.findViewById<View>(R.id.conexiones_subtitle) as TextView

                            title.text = cotosConexiones.nombreCotos
                            subtitle.text = cotosConexiones.cargo

                            // Image chain for a connection: the profile image first, then
                            // imgJpgMedium if present, and finally the red circle drawable. Each
                            // success makes the view visible.
                            if (cotosConexiones.imagen_perfil != null && !TextUtils.isEmpty(cotosConexiones.imagen_perfil)) {

                                UEImageLoader.loadImage(context,
                                        cotosConexiones.imagen_perfil, img, true, object : ImageListener {
                                    override fun onError() {
                                        img.visibility = View.INVISIBLE
                                        if(cotosConexiones.imgJpgMedium!=null) {

                                            val jpgUrl: String? = cotosConexiones.imgJpgMedium.toString()
                                            UEImageLoader.loadImage(context, jpgUrl, img, object : ImageListener {
                                                override fun onError() {
                                                    img.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.cotos_circle_red))
                                                    img.visibility = View.VISIBLE
                                                }

                                                override fun onSuccess() {
                                                    img.visibility = View.VISIBLE
                                                }

                                            })
                                        }else{
                                            img.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.cotos_circle_red))
                                            img.visibility = View.VISIBLE

                                        }

                                    }

                                    override fun onSuccess() {
                                        img.visibility = View.VISIBLE
                                    }
                                })
                            }
                        }

                        (container as ViewPager).addView(cotosView, 0)
                    }
                }
            }

            return cotosView
        }

        /**
         * Removes the page view that instantiateItem returned for this position.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            (container as ViewPager).removeView(`object` as LinearLayout)
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onAttach(context: Context) {

        // Captures the host callbacks before super.onAttach. They are later passed to the paywall
        // view holder in checkPremium.
        if (context is PurchaseListener) {
            mPurchaseListener = context
        }

        if (context is RegisterNewsInterface) {
            mRegistroNewsInterface = context
        }

        super.onAttach(context)

    }

    /**
     * A refresh re-runs the premium check. That toggles the zones again, rebuilds the paywall if
     * needed and reloads the ads.
     */
    override fun refreshDataChildren() {
        super.refreshDataChildren()
        checkPremium()
    }

    fun showDiferenciaPatrimonio() {
    }
    /**
     * analítica
     */
    fun analiticaStart() {

        // Nothing is tracked without a host activity or context.
        if (activity == null)
            return
        // Builds the tracking path from the profile name: spaces become dashes and the result is
        // lowercased. "Finca Alta" becomes "finca-alta". A null name is written into the path
        // template as "null".
        val tracker_path = mCotosPerfil?.nombreCotos?.replace(" ", "-")?.lowercase()
        val tags = Utils.getAnaliticaTags("especiales/cotos-caza/$tracker_path")

        if (context == null) {
            return
        }

        val manager = UETrackingManager.getInstance() ?: return

        // If the Firebase tracker is null or the manager is missing, no event is sent.
        val tracker = manager.firebaseTracker as UEStateTracker?

        if (tracker != null) {

            // Positional parameters that include the profile name as title and the section path
            // "politica|economia|cotos-caza|" followed by the name.
            val params = tracker.createTrackParamsWithPayWallAndSignWall(context
                    , Utils.getAppVersionName(context)
                    , tags
                    , null
                    , mCotosPerfil?.nombreCotos
                    , "politica|economia|cotos-caza|" + mCotosPerfil?.nombreCotos
                    , "imagenes"
                    , "otros"
                    , null
                    , null, null
                    , null
                    , "Ana Ruiz | Pedro Soto | Laura Vidal | Carlos Mora | Elena Prieto | Jorge Lago"
                    , null
                    , null, null, false, true,
                    true, false
            )

            // Adds a conversion key made of "cotos-caza_" and the profile name before the event is
            // sent.
            params!!["be_product_title_conversion"] = "cotos-caza" + "_" + mCotosPerfil?.nombreCotos

            tracker.trackData(context, params)

        }
    }

    companion object {

        /**
         * Crea el fragment con el perfil en sus argumentos
         */
        fun newInstance(cotosPerfil: CotosPerfil): CotosFichaPerfilFragment {
            // Stores the profile under "COTOS", the key onCreate reads back.
            val args = Bundle()
            val fragment = CotosFichaPerfilFragment()
            args.putParcelable("COTOS", cotosPerfil)
            fragment.arguments = args
            return fragment
        }
    }


}
