package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.ueregistro.activity.RegistroActivity

/**
 * Fragment donde se muestra el listado de suscripciones que tiene el usuario
 */
class MyAccountSubscriptionFragment : RegistroFragment() {

    /**
     * This stays null unless it is set from the arguments or from the saved Google purchase.
     */
    private var mesSubscriptions: ArrayList<SubscriptionItem>? = null

    //<editor-fold defaultstate="collapsed" desc="Fragment Lifecycle Events">
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mi_cuenta_suscripcion, container, false)

        val args = arguments
        // Without the arguments key, the list stays null and the saved Google purchase is checked
        // instead.
        if (args != null && args.containsKey("ARG_SUSCRIPCIONES")) {
            mesSubscriptions = args.getParcelableArrayList("ARG_SUSCRIPCIONES")
        }
        // Revisamos si hay alguna suscripción de Google
        var activeSubs = mesSubscriptions != null && mesSubscriptions!!.isNotEmpty()
        // With no subscriptions passed in, the last Google purchase saved in preferences becomes a
        // single active item.
        if (!activeSubs) {
            // Recuperamos la última suscripción de Google guardada
            val recentTitle = PreferenceManager.getDefaultSharedPreferences(view.context).getString("pref_registro_suscr_SWG_title", null)
            // (an empty lock on the prefs cache was here; the cache class is missing, the read is the same)
            val recentId = PreferenceManager.getDefaultSharedPreferences(view.context).getString("pref_registro_suscr_SWG_order_id", null)
            // Only a non-empty saved title counts as a subscription. The order id may be null.
            if (!TextUtils.isEmpty(recentTitle)) {
                activeSubs = true
                mesSubscriptions = ArrayList()
                val msub = SubscriptionItem()
                msub.title = recentTitle
                msub.orderId = recentId
                msub.provider = "Google"
                msub.state = getString(R.string.ue_subs_state_active)
                mesSubscriptions!!.add(msub)
            }
        }

        if (activeSubs) {
            // --------------------------------------------------------------
            // LOGO DE EL CLUB
            // Obtenemos el logo del portal y se lo aplicamos a la imagen principal
            // --------------------------------------------------------------
            val logoRefChekin = view.findViewById<ImageView>(R.id.image_view_club)
            val appPortal = UERegistroManager.getInstance().portal

            // Portals "4" and "8" get their own logo. Any other portal keeps the image from the
            // layout.
            if (TextUtils.equals("4", appPortal)) {
                logoRefChekin?.setImageResource(R.drawable.uem_club)

            } else if (TextUtils.equals("8", appPortal)) {
                logoRefChekin?.setImageResource(R.mipmap.ic_elclub)

            }
            view.findViewById<View>(R.id.elclub_view)?.setOnClickListener {
                // Enlace a la web de El Club
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_acceso_club))))
            }

            // --------------------------------------------------------------
            // TEXTO TUS NEWSLETTER
            // Enlace a las suscripciones a newsletter
            // --------------------------------------------------------------
            view.findViewById<View>(R.id.tus_newsletters_link_textview)?.setOnClickListener {
                // The registration activity opens the newsletter screen (as FragmentMiCuentaSuscripcion).
                (activity as? RegistroActivity)?.openNewsletter(false)
            }

            val emptyMessage = view.findViewById<View>(R.id.no_suscripciones)
            val subscsRecyclerView = view.findViewById<RecyclerView>(R.id.list_suscripciones)
            // Por defecto , se muestra el recycler y el mensaje de que no tiene
            // suscripciones está oculto
            subscsRecyclerView?.visibility = View.VISIBLE
            emptyMessage?.visibility = View.GONE

            // This keeps every primary subscription, followed by at most the first non-primary
            // one. For example, [P1, S1, P2, S2] becomes [P1, P2, S1].
            val finalActiveList = mesSubscriptions?.filter { it.active }.orEmpty() + listOfNotNull(mesSubscriptions?.firstOrNull { !it.active })
            if (finalActiveList.isEmpty()) {
                // Sin suscripciones que mostrar: se muestra el mensaje y se oculta el listado
                emptyMessage?.visibility = View.VISIBLE
                subscsRecyclerView?.visibility = View.GONE
            } else {
                val subsAdapter = SubscriptionAdapter2(finalActiveList, MultiCaseInvoker(9, this)) // cancel click
                subscsRecyclerView?.adapter = subsAdapter
            }

        } else {
            //no tiene suscripciones
            val emptyMessage = view.findViewById<View>(R.id.no_suscripciones)
            emptyMessage?.visibility = View.VISIBLE
            val subsRecyclerView = view.findViewById<View>(R.id.list_suscripciones)
            subsRecyclerView?.visibility = View.GONE

            val conoceMasBtn = view.findViewById<View>(R.id.boton_conoce_mas)
            // "Conoce más" opens the purchase screen (from "misSuscripciones").
            conoceMasBtn?.setOnClickListener(ClickDispatcher6(10, this))
        }
        return view
    }

    override fun onResume() {
        super.onResume()

        // Para aplicar el titular personalizado
        if (activity != null) {
            // A false flag or a missing context falls back to the plain title.
            if (context?.resources?.getBoolean(R.bool.mi_cuenta_customized) == true) {
                applyStyledTitle(
                    getString(R.string.my_subscriptions),
                    R.color.mi_cuenta_toolbar_bg,
                    R.color.mi_cuenta_toolbar_text,
                    R.color.mi_cuenta_toolbar_back_button,
                    false
                )
            } else {
                applyTitle(getString(R.string.my_subscriptions))
            }
        }
    }
    //</editor-fold>
}
