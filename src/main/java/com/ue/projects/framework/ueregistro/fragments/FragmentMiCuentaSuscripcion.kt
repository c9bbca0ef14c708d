/*
 * Shows the user's subscriptions, or a no-subscriptions panel with a more-info button. getInstance
 * keeps only subscriptions with no portal code or with the current portal's code and passes them
 * as a Parcelable list argument, which onCreateView reads back. When that list is missing or
 * empty, a single active entry is built from the Google product title and order id held by
 * UERegistroSocialManager. The list shown puts every active subscription first and then at most
 * one inactive one. Each row's cancel action goes to the manager's subscriptionInterface along
 * with that row's payment method.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.UERegistroSocialManager
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import com.ue.projects.framework.ueregistro.adapter.SuscripcionAdapter
import com.ue.projects.framework.ueregistro.model.UESuscripcion
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

class FragmentMiCuentaSuscripcion : FragmentWithTitle() {

    /**
     * Stays null when no argument is present; it is filled either from the arguments or by the
     * Google fallback.
     */
    private var mSuscripcionesList: ArrayList<UESuscripcion>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_mi_cuenta_suscripcion, container, false)

        if (arguments != null && requireArguments().containsKey(ARG_SUSCRIPCIONES)) {
            mSuscripcionesList = requireArguments().getParcelableArrayList(ARG_SUSCRIPCIONES)
        }

        // Si no hay suscripciones nos miramos si existe suscripcion en Google
        var continummos = mSuscripcionesList != null && !mSuscripcionesList!!.isEmpty()
        // The fallback needs a non-empty product title. The order id is stored as it is, even when
        // empty.
        if (!continummos) {
            val swGProductTitle = UERegistroSocialManager.getInstance().getSwGProductTitle(root.context)
            val swGProductOrderId = UERegistroSocialManager.getInstance().getSwGProductOrderId(root.context)
            if (!TextUtils.isEmpty(swGProductTitle)) {
                val suscripcion = UESuscripcion()
                suscripcion.planName = swGProductTitle
                suscripcion.numContr = swGProductOrderId
                // This value is what onSubscriptionCancel receives when the cancel action of this
                // row is tapped.
                suscripcion.methodPay = "Google"
                suscripcion.state = getString(R.string.ue_subs_state_active)
                mSuscripcionesList = ArrayList(
                    listOf(suscripcion)
                )
                continummos = true
            }
        }

        // Returns early, so the header image, club link, newsletter link and list are never set
        // up.
        if (!continummos) {
            root.findViewById<View>(R.id.no_suscripciones)?.visibility = View.VISIBLE
            root.findViewById<View>(R.id.list_suscripciones)?.visibility = View.GONE

            // Boton conoce mas
            root.findViewById<View>(R.id.boton_conoce_mas)?.setOnClickListener { view ->
                UtilUERegistro.preventMultiClick(view)
                val subscriptionInterface = UERegistroManager.getInstance().subscriptionInterface
                // The click does nothing when the fragment is detached or no subscriptionInterface
                // is registered.
                if (activity != null && subscriptionInterface != null) {
                    subscriptionInterface.onSubscriptionMoreInfo(requireActivity())
                }
            }
            return root
        }

        // Imagen Header
        val imageViewClub = root.findViewById<ImageView>(R.id.image_view_club)
        // Portal codes "4" and "8" each pick a different club image; any other code keeps the
        // image set in the layout.
        if (TextUtils.equals("4", UERegistroManager.getInstance().codPortal)) {
            imageViewClub?.setImageResource(R.drawable.ic_elclub_expansion)
        } else if (TextUtils.equals("8", UERegistroManager.getInstance().codPortal)) {
            imageViewClub?.setImageResource(R.mipmap.ic_elclub)
        }

        // Acceso a la web de El Club
        root.findViewById<View>(R.id.elclub_view)?.setOnClickListener { view ->
            UtilUERegistro.preventMultiClick(view)
            // Opens the club URL through the manager's registroEventInterface.
            UERegistroManager.getInstance().registroEventInterface
                .openLink(activity, getString(R.string.url_acceso_club))
        }

        // View Tus newsletters
        root.findViewById<View>(R.id.tus_newsletters_link_textview)?.setOnClickListener { view: View ->
            UtilUERegistro.preventMultiClick(view)
            (activity as? RegistroActivity)?.openNewsletter(false)
        }

        // Primero las suscripciones activas y después la primera no activa
        val list: List<UESuscripcion> = mSuscripcionesList?.filterNotNull()
            ?.filter { it.isActived }
            ?.plus(mSuscripcionesList?.filterNotNull()?.firstOrNull {
                // For example, [A active, B inactive, C active, D inactive] gives [A, C, B], and D
                // is left out. The final filterNotNull drops the null added when there is no
                // inactive entry.
                !it.isActived
            })?.filterNotNull()
            ?: emptyList()



        // Si no hay suscripciones dejamos tal como lo teniamos
        if (list.isEmpty()) {
            // Reached only when every stored entry is null, because any non-null entry is either
            // active or the first inactive one.
            root.findViewById<View>(R.id.no_suscripciones)?.visibility = View.VISIBLE
            root.findViewById<View>(R.id.list_suscripciones)?.visibility = View.GONE
        } else {
            // Lista
            val recyclerView = root.findViewById<RecyclerView>(R.id.list_suscripciones)
            recyclerView?.visibility = View.VISIBLE
            root.findViewById<View>(R.id.no_suscripciones)?.visibility = View.GONE

            // The guard matches the more-info button: no activity or no interface means nothing
            // happens.
            val adapter = SuscripcionAdapter(list) { suscripcion: UESuscripcion ->
                val subscriptionInterface = UERegistroManager.getInstance().subscriptionInterface
                if (activity != null && subscriptionInterface != null) {
                    subscriptionInterface.onSubscriptionCancel(requireActivity(), suscripcion.methodPay)
                }
            }
            recyclerView?.adapter = adapter
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            if (context != null && resources != null && resources.getBoolean(R.bool.mi_cuenta_customized)) {
                setFragmentTitleCustom(
                    getString(R.string.my_subscriptions),
                    R.color.mi_cuenta_toolbar_bg,
                    R.color.mi_cuenta_toolbar_text,
                    R.color.mi_cuenta_toolbar_back_button)
            } else {
                setFragmentTitle(getString(R.string.my_subscriptions))
            }
        }
    }

    companion object {
        const val TAG = "FragmentMiCuentaSuscripcion"

        const val ARG_SUSCRIPCIONES = "ARG_SUSCRIPCIONES"

        fun getInstance(suscripciones: List<UESuscripcion?>?): FragmentMiCuentaSuscripcion {
            val fragment = FragmentMiCuentaSuscripcion()

            // An entry with no portal code is kept for every portal. For example, with codPortal
            // "8", portal codes "" and "8" are kept and "4" is dropped.
            val suscripcionesForPortal = ArrayList<UESuscripcion>()
            // Solo las suscripciones sin portal o del portal actual
            val codPortal = UERegistroManager.getInstance().codPortal
            if (suscripciones != null) {
                for (suscripcion in suscripciones) {
                    // Null entries are skipped, so the stored list holds only non-null
                    // subscriptions.
                    if (suscripcion == null) continue
                    if (TextUtils.isEmpty(suscripcion.portalCode)
                        || TextUtils.equals(suscripcion.portalCode, codPortal)) {
                        suscripcionesForPortal.add(suscripcion)
                    }
                }
            }

            // When nothing matches, no arguments are set, so onCreateView finds no
            // ARG_SUSCRIPCIONES and tries the Google fallback.
            if (!suscripcionesForPortal.isEmpty()) {
                val args = Bundle()
                args.putParcelableArrayList(ARG_SUSCRIPCIONES, suscripcionesForPortal)
                fragment.arguments = args
            }
            return fragment
        }
    }
}
