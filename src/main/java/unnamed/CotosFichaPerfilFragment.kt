/*
 * Shows one profile card whose data arrives as a parcelable in the fragment arguments. It fills
 * text rows, an image, a list of extra texts and a paged list of connections, then shows either
 * premium zones or a paywall and loads banners. The lifecycle sets the order: onAttach picks
 * listeners from the host, onCreate reads the model, onCreateView binds the lateinit views and
 * sets up the pager, and onViewCreated fills the views and then calls refreshPremiumState. Every
 * method that touches a lateinit view must therefore run after onCreateView; notifyChildrenVisible
 * re-runs the premium check later.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.gi.elmundo.main.R
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import kotlin.jvm.internal.Ref.IntRef
import java.util.Locale

/**
 * Profile card of a cotos de caza entry.
 */
class CotosFichaPerfilFragment : BaseVisibilityFragment() {

	/**
	 * Starts as an empty model and is replaced in onCreate by the "COTOS" argument, which becomes
	 * null when the bundle lacks that key; onViewCreated then fills nothing and finishes the
	 * activity.
	 */
	private var cotos: CotosPerfil? = CotosPerfil()

	private lateinit var perfilCotosContent:View
	private lateinit var perfilCotosProgress:View
	private lateinit var perfilCotosError:View

	// cotos
	lateinit var cotosClasificacionImagen:ImageView
	private lateinit var cotosClasificacionPuesto:TextView
	private lateinit var cotosClasificacionNombre:TextView
	private lateinit var cotosClasificacionCargo:TextView
	private lateinit var cotosPatrimonioValor:TextView
	private lateinit var cotosNumCotos:TextView
	private lateinit var cotosProvincias:TextView
	private lateinit var cotosCcaa:TextView
	private lateinit var cotosResidencia:TextView
	private lateinit var cotosSectores:TextView
	private lateinit var cotosEmpresas:TextView
	private lateinit var posRicoCotosValor:TextView
	private lateinit var cotosMunicipios:TextView

	/**
	 * Bound only when the connection list is non-empty and a context exists, so it must not be
	 * read on any other path.
	 */
	lateinit var conexionesViewpagerContent: ViewPager
	private lateinit var cotosConexionesFrase: TextView
	/**
	 * This arrow and the next one are bound on the same path as the pager, and
	 * updateConexionArrows needs both.
	 */
	private lateinit var cotosConexionesPrev: ImageView
	private lateinit var cotosConexionesPost: ImageView
	private lateinit var cotosDatosContent: LinearLayout
	private lateinit var municipiosHeader: RelativeLayout
	private lateinit var premiumZone: View
	private lateinit var premiumZone2: View
	private lateinit var paywallPremiumView: View
	private lateinit var paywallContainer: FrameLayout
	/**
	 * Both listeners stay null unless the host context implements the matching interface; the
	 * paywall cell then receives null.
	 */
	private var paywallListener: ItemSource? = null
	private var adsListener: AdsListener? = null
	private var secondBannerView: UEBannerView? = null
	private var bannerText: View? = null
	private var secondBannerText: View? = null
	/**
	 * Created from the fragment's root view the first time a banner slot arrives, then reused
	 * across slots and across later refreshes.
	 */
	private var newsListAdapter: StickyBannerController? = null
	private lateinit var mConexionesAdapter: ConnectionsCotosPagerAdapter
	/**
	 * Both keys go to fetchAds to select the ad slots for this screen.
	 */
	private val fichaCotosKey = "ficha_cotos-caza"
	private val fichaRicosKey = "ficha_ricos"
	/**
	 * Recomputed on every refreshPremiumState call, so it reflects the latest purchase or
	 * subscription state.
	 */
	private var isPremium = false


	override fun getLayoutResId(): Int {
		return R.layout.fragment_cotos_ficha_perfil
	}

	override fun notifyChildrenVisible() {
		dispatchVisibleToChildren()
		refreshPremiumState()
	}

	/**
	 * Premium comes from the purchase manager first; only when that reports false does the
	 * subscription check decide.
	 */
	fun refreshPremiumState() {
		isPremium = if (!com.gi.elmundo.main.purchases.PurchaseManager.get(
				context
			).isPremium
		) {
			UERegistroManager.isSubscribed(
				context
			)
		} else {
			true
		}
		// Premium users see both premium zones and no paywall; everyone else gets the zones hidden
		// and a freshly built paywall cell.
		if (isPremium) {
			premiumZone.setVisibility(View.VISIBLE)
			premiumZone2.setVisibility(View.VISIBLE)
			paywallPremiumView.setVisibility(View.GONE)
		} else {
			premiumZone.setVisibility(View.GONE)
			premiumZone2.setVisibility(View.GONE)
			paywallPremiumView.setVisibility(View.VISIBLE)
			// The container is emptied first because this method runs on every visibility
			// notification, and the cells would otherwise stack up.
			paywallContainer.removeAllViews()
			val cell: CellViewHolder = CellViewHolder.create(
					paywallContainer, paywallListener,
					null,
					adsListener,
					"paywall-estatico", null, null
				)
			cell.bind()
			paywallContainer.addView(cell.itemView)
		}
		val ads = AdManager.getInstance().fetchAds(
			context,
			fichaCotosKey,
			fichaRicosKey,
			"https://www.news.example"
		)
		val hasConsent = AdUnitConfigStore.getInstance().isAmazonAdsEnabled

		// An empty slot list leaves the banner views untouched.
		if (ads.size > 0) {
			for (banner in ads) {
				if (newsListAdapter == null) {
 		 newsListAdapter = StickyBannerController.create(
	 view)
				}
				// Each slot goes in its own one-element list, so selectBottomBanner and showBanner
				// are called once per slot.
				val slotBanners: MutableList<AdSlotConfig> = ArrayList()
				slotBanners.add(banner)
 var adapter = newsListAdapter
 if (adapter == null) {
 adapter = StickyBannerController.create(view)
 newsListAdapter = adapter
 }
 	adapter!!.selectBottomBanner(slotBanners)
	var adapter2 = newsListAdapter
	if (adapter2 == null) {
	adapter2 = StickyBannerController.create(view)
	newsListAdapter = adapter2
	}
	adapter2!!.showBanner()
				// Only slots of this type fill the second banner, and only for premium users, so
				// other users get no second banner even when such a slot is returned.
				if ("roba" == banner.slotType) {
					if (isPremium) {
						AdManager.bindBanner(
							banner,
							secondBannerView,
							secondBannerText
						)
						AdManager.getInstance().loadBanner(
							secondBannerView,
							banner,
							hasConsent,
							false,
							null
						)
					}
				}
			}
		}
	}

	/**
	 * Sets the prev and next arrows from a page index against the connection count, which must be
	 * non-null. With 3 connections: at 0 prev is hidden and next keeps its current state; at 1
	 * both are shown; at 2 next is hidden and prev keeps its state. A single connection at 0 hides
	 * both. A negative index hides prev and shows next, and an index past the end does the
	 * reverse.
	 */
	fun updateConexionArrows(position: Int) {
		if (position <= 0) {
			cotosConexionesPrev.setVisibility(View.GONE)
			if (position < 0) {
				cotosConexionesPost.setVisibility(View.VISIBLE)
			}
		}

		if (position >= cotos!!.conexiones!!.size - 1) {
			cotosConexionesPost.setVisibility(View.GONE)
			if (position > cotos!!.conexiones!!.size - 1) {
				cotosConexionesPrev.setVisibility(View.VISIBLE)
			}
		}

		if (position > 0 && position < cotos!!.conexiones!!.size - 1) {
			cotosConexionesPrev.setVisibility(View.VISIBLE)
			cotosConexionesPost.setVisibility(View.VISIBLE)
		}
	}

	/**
	 * The listeners are taken before super.onAttach, so they are set before any later lifecycle
	 * step reads them.
	 */
	override fun onAttach(context: Context) {
		if (context is ItemSource) {
			paywallListener = context
		}
		if (context is AdsListener) {
			adsListener = context
		}
		super.onAttach(context)
	}

	/**
	 * The model is read before super.onCreate; when there are no arguments the empty default model
	 * stays.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		// Receive arguments
		//------------------------------------------------
		val arguments = arguments as Bundle?
		if (arguments != null) {
			cotos =
				arguments.getParcelable<CotosPerfil>("COTOS")
		}

		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		val rootView =
			inflater.inflate(R.layout.fragment_cotos_ficha_perfil, null)

		perfilCotosContent = rootView.findViewById<View>(R.id.perfil_cotos_ficha_content)
		perfilCotosProgress = rootView.findViewById<View>(R.id.perfil_cotos_progress)
		perfilCotosError = rootView.findViewById<View>(R.id.perfil_cotos_error)

		//cotos
		cotosClasificacionImagen =
			rootView.findViewById<View>(R.id.clasificacion_cotos_imagen) as ImageView
		cotosClasificacionPuesto =
			rootView.findViewById<View>(R.id.clasificacion_cotos_item_puesto) as TextView
		cotosClasificacionNombre =
			rootView.findViewById<View>(R.id.clasificacion_cotos_item_nombre) as TextView
		cotosClasificacionCargo =
			rootView.findViewById<View>(R.id.clasificacion_cotos_item_cargo) as TextView
		cotosPatrimonioValor =
			rootView.findViewById<View>(R.id.rich_detail__lb__heritage_net) as TextView
		cotosNumCotos = rootView.findViewById<View>(R.id.num_cotos_valor) as TextView
		cotosProvincias = rootView.findViewById<View>(R.id.provincias_cotos_valor) as TextView
		cotosCcaa = rootView.findViewById<View>(R.id.ccaa_cotos_valor) as TextView
		cotosResidencia = rootView.findViewById<View>(R.id.residencia_cotos_valor) as TextView
		cotosSectores = rootView.findViewById<View>(R.id.sectores_cotos_valor) as TextView
		cotosEmpresas = rootView.findViewById<View>(R.id.empresas_cotos_valor) as TextView
		posRicoCotosValor = rootView.findViewById<View>(R.id.pos_ricos_cotos_valor) as TextView
		cotosMunicipios = rootView.findViewById<View>(R.id.municipios_cotos_content) as TextView
		cotosDatosContent = rootView.findViewById<View>(R.id.datos_cotos_content) as LinearLayout
		municipiosHeader = rootView.findViewById<View>(R.id.municipios_header) as RelativeLayout
		premiumZone = rootView.findViewById<View>(R.id.rich_detail__container__premium_zone)
		premiumZone2 = rootView.findViewById<View>(R.id.rich_detail__container__other_investment)
		paywallContainer = rootView.findViewById<View>(R.id.paywall_container) as FrameLayout
		paywallPremiumView = rootView.findViewById<View>(R.id.premium_paywall_view)
		val bannerView =
			rootView.findViewById<View>(R.id.bannerview) as UEBannerView
		secondBannerView =
			rootView.findViewById<View>(R.id.bannerview2) as UEBannerView
		bannerText = rootView.findViewById<View>(R.id.txtbanner)
		secondBannerText = rootView.findViewById<View>(R.id.txtbanner2)

		// Conexiones
		//----------------------------------------------------------------
		if (cotos?.conexiones != null && cotos!!.conexiones!!.size > 0) {
			val mContext = context
			// Without a context the pager and arrows are left unbound and only the phrase view is
			// looked up.
			if (mContext != null) {
				mConexionesAdapter = ConnectionsCotosPagerAdapter(
					this,
					mContext,
					cotos!!.conexiones as ArrayList<String>
				)

				// Conexiones
				conexionesViewpagerContent =
					rootView.findViewById<View>(R.id.rich_detail__vp__connections) as ViewPager
				conexionesViewpagerContent.addOnPageChangeListener(PagerPageListener(this))
				conexionesViewpagerContent.setAdapter(mConexionesAdapter)
				cotosConexionesPrev =
					rootView.findViewById<View>(R.id.prev_conexiones_cotos) as ImageView
				cotosConexionesPost =
					rootView.findViewById<View>(R.id.post_conexiones_cotos) as ImageView
				// One mutable holder is shared by both click handlers, so a change made by either
				// arrow is seen by the other; it starts at the pager's current item.
				val cotosConexionesPageIndex =
					IntRef()
				cotosConexionesPageIndex.element = conexionesViewpagerContent.getCurrentItem()
				cotosConexionesPrev.setOnClickListener(
					ClickDispatcher7(
						2,
						cotosConexionesPageIndex,
						this
					)
				)
				cotosConexionesPost.setOnClickListener(
					ClickHandler2(
						2,
						cotosConexionesPageIndex,
						this
					)
				)
				// Sets the initial arrow state before the user pages, for example hiding prev at
				// index 0.
				updateConexionArrows(cotosConexionesPageIndex.element)

				// Frase
				cotosConexionesFrase =
					rootView.findViewById<View>(R.id.rich_detail__lb__phrase) as TextView
				return rootView
			}
			cotosConexionesFrase =
				rootView.findViewById<View>(R.id.rich_detail__lb__phrase) as TextView
			return rootView
		} else {
			// With no connections the whole block and its header are removed from the layout.
			val relative =
				rootView.findViewById<View>(R.id.conexiones_cotos_relative) as RelativeLayout
			relative.visibility = View.GONE
			val conexionesHeader: RelativeLayout =
				rootView.findViewById<View>(R.id.rich_detail__lb__connection_header) as RelativeLayout
			conexionesHeader.visibility = View.GONE

			// Frase
			cotosConexionesFrase =
				rootView.findViewById<View>(R.id.rich_detail__lb__phrase) as TextView
			return rootView
		}
	}

	/**
	 * Fills the card from the model, sends a page view and finally refreshes the premium state.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val periodista = cotos
		// A null model skips all filling, and the host activity is finished when present; the
		// premium refresh below still runs.
		if (periodista != null) {
			if (activity != null) {
				// Analytics
				var formattedName: String? = null
				// Spaces become dashes and the result is lowercased, so "Los Robles" becomes
				// "los-robles"; a null name stays null and the string template writes it as "null"
				// in the path.
				if (periodista.nombreCotos != null) formattedName =
					periodista.nombreCotos!!.replace(
						" ", "-"
					).lowercase(
						Locale.ROOT
					)
				val urlPath =
					Utils.getAnaliticaTags("especiales/cotos-caza/$formattedName")
				// The page view is sent only when the context, the dispatcher and a tracker all
				// exist; otherwise it is skipped without error.
				if (context != null) {
					val dispatcher = AnalyticsDispatcher.INSTANCE
					if (dispatcher != null) {
						val tracker = dispatcher.findFirstTracker()
						if (tracker != null) {
							val contentParams =
								tracker.buildArticleTags(
									context,
									Utils.getAppVersionName(context),
									urlPath,
									null,
									periodista.nombreCotos,
									"politica|economia|cotos-caza|" +
										periodista.nombreCotos,
									"imagenes",
									"otros",
									null,
									null,
									null,
									null,
									"Author One | Author Two | Author Three | Author Four | Author Five | Author Six",
									null,
									null,
									null,
									true,
									true,
									false
								)
							// This entry is added to the map returned by buildArticleTags and is
							// sent with the other tags.
							contentParams["be_product_title_conversion"] =
								"cotos-caza_" + periodista.nombreCotos
							tracker.sendPageView(context, contentParams)
						}
					}
				}
			}


			// Image
			if (!TextUtils.isEmpty(periodista.imagen_perfil)) {
				// A non-empty image address is loaded through the shared image helper; an empty
				// one shows the local circle drawable instead, and only when a context exists.
				SpanishTextUtils.loadImageWithDefault(
					context,
					periodista.imagen_perfil,
					cotosClasificacionImagen,
					null,
					MultiTypeHandler2(
						7,
						this
					)
				)
			} else {
				val context = context
				if (context != null) {
					cotosClasificacionImagen.setImageDrawable(
						context.getDrawable(
							R.drawable.cotos_circle_red
						)
					)
				}
			}
			if (periodista.nombreCotos != null) cotosClasificacionNombre.setText(
				periodista.nombreCotos
			)
			if (periodista.posicion != null) cotosClasificacionPuesto.setText(
				periodista.posicion.toString()
			)
			if (periodista.hectareas != null) cotosPatrimonioValor.setText(periodista.hectareas)
			cotosNumCotos.setText(periodista.cotos_caza)
			if (periodista.cargo != null) cotosClasificacionCargo.setText(periodista.cargo)
			// A comma in the value selects the plural label, so "A, B" gets the plural text and
			// "A" the singular one; the label is bolded through Html.fromHtml, and an empty value
			// hides the row.
			if (periodista.provincias != null && !TextUtils.isEmpty(periodista.provincias)) {
				var plural: String? = null
				plural =
					if (periodista.provincias!!.contains(",", false)) {
						resources.getString(R.string.provincias_cotos)
					} else {
						resources.getString(R.string.provincias_cotos_unico)
					}
				cotosProvincias.text = android.text.Html.fromHtml(
					" <b>" + plural + "</b>  " + periodista.provincias
				)
			} else {
				cotosProvincias.visibility = View.GONE
			}
			// Unlike provinces, an empty value for this row and the residence row leaves the view
			// as laid out instead of hiding it.
			if (periodista.ccaas != null && !TextUtils.isEmpty(periodista.ccaas)) {
				val plural: String = resources.getString(R.string.ccaa_cotos)
				cotosCcaa.text =
					android.text.Html.fromHtml(" <b>" + plural + "</b>  " + periodista.ccaas)
			}
			if (periodista.residencia != null && !TextUtils.isEmpty(
					periodista.residencia
				)
			) {
				val plural: String = resources.getString(R.string.residencia_cotos)
				cotosResidencia.text =
					android.text.Html.fromHtml(" <b>" + plural + "</b>  " + periodista.residencia)
			}
			// The same comma test picks the singular or plural label for companies.
			if (periodista.empresas != null && !TextUtils.isEmpty(periodista.empresas)) {
				var plural: String? = null
				plural =
					if (periodista.empresas!!.contains(",", false)) {
						resources.getString(R.string.empresas_ricos)
					} else {
						resources.getString(R.string.empresas_ricos_unico)
					}
				cotosEmpresas.text = android.text.Html.fromHtml(
					" <b>" + plural + "</b>  " + periodista.empresas
				)
			} else {
				cotosEmpresas.visibility = View.GONE
			}
			if (periodista.pos_ricos != null && !TextUtils.isEmpty(
					periodista.pos_ricos
				)
			) {
				val posicionRicosNombreGenerico: String =
					resources.getString(R.string.pos_ricos_cotos_label)
				val posicionRicos: String = resources.getString(R.string.pos_ricos)
				// The bold label, a prefix string and the value are joined, and an ordinal sign is
				// appended, so a value "12" ends as the prefix followed by "12º".
				posRicoCotosValor.text = android.text.Html.fromHtml(
					LogUtils.concat5Builder(
						" <b>",
						posicionRicosNombreGenerico,
						"</b>  ",
						posicionRicos,
						periodista.pos_ricos
					).append("º").toString()
				)
			} else {
				posRicoCotosValor.visibility = View.GONE
			}
			// The same comma test picks the label for sectors; an empty value hides the row.
			if (periodista.sectores != null && !TextUtils.isEmpty(
					periodista.sectores
				)
			) {
				var plural: String? = null
				plural =
					if (periodista.sectores!!.contains(",", false)) {
						resources.getString(R.string.sectores_cotos)
					} else {
						resources.getString(R.string.sectores_cotos_unico)
					}
				cotosSectores.text = android.text.Html.fromHtml(
					" <b>" + plural + "</b>  " + periodista.sectores
				)
			} else {
				cotosSectores.visibility = View.GONE
			}
			// An empty municipality list hides both the text and its header.
			if (periodista.municipios != null && !TextUtils.isEmpty(
					periodista.municipios
				)
			) {
				cotosMunicipios.text = periodista.municipios
			} else {
				cotosMunicipios.visibility = View.GONE
				municipiosHeader.visibility = View.GONE
			}
			if (periodista.frase != null && !TextUtils.isEmpty(
					periodista.frase
				)
			) {
				cotosConexionesFrase.setText(periodista.frase)
			} else {
				cotosConexionesFrase.visibility = View.GONE
			}
			// Each text inflates one row and appends it to the data container in list order.
			if (periodista.textos != null && getContext() != null) {
				for (i in 0..<periodista.textos!!.size) {
					val datoCotos: View =
						getLayoutInflater().inflate(R.layout.dato_cotos_element, null)
					val textView =
						datoCotos.findViewById<View>(R.id.texto_dato_cotos) as TextView
					textView.setText(periodista.textos!!.get(i))
					cotosDatosContent.addView(datoCotos)
				}
			}
		} else if (activity != null) activity?.finish()
		// Runs after the card is filled, so the paywall or premium zones and the banners match the
		// current state whenever the view is created.
		refreshPremiumState()
	}
}
