/*
 * Shows the account's newsletters as one inflated row per entry and lets the user flip each
 * subscription, writing the change straight onto the Newsletter objects in the shared list. The
 * list comes from the fragment arguments or from saved state, and a snapshot of the selection
 * flags taken at view creation is the baseline for later comparison. When the host calls
 * checkToEditNewsletter and the flags differ from that snapshot, the selected labels go to the
 * registration event listener and the codes go to RegistroActivity. After the update,
 * onUpdateNewslettersCompleted pops the back stack or finishes the activity, and
 * onSaveInstanceState keeps both the list and the snapshot so the comparison survives recreation.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import com.ue.projects.framework.ueregistro.listener.NewsletterInterface
import com.ue.projects.framework.ueregistro.listener.OnImageLoaded
import com.ue.projects.framework.ueregistro.listener.OnRegistroEventListener
import com.ue.projects.framework.ueregistro.model.Newsletter
import com.ue.projects.framework.ueregistro.utils.NewsletterUtils
import com.ue.projects.framework.ueregistro.utils.customMCStyle
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

class FragmentMiCuentaNewsletters : FragmentWithTitle(), NewsletterInterface {
    /**
     * List that every row listener mutates in place; it stays null until onCreateView restores it
     * from arguments or saved state.
     */
    private var newsletters: ArrayList<Newsletter>? = null
    private var initialSelected: List<Boolean>? = null
    /**
     * Fetched in onCreateView, so it stays null if the view was never built with an activity
     * attached, and analytics is then skipped.
     */
    private var registerEventListener: OnRegistroEventListener? = null

    /**
     * Returns true only when the flags differ from the snapshot and the host is a
     * RegistroActivity. For example, initial [true, false] against current [true, true] differs,
     * so analytics is sent and the edit screen opens. Analytics is still sent when the host is
     * another activity, and false is returned then.
     */
    override fun checkToEditNewsletter(): Boolean {
        val editar = NewsletterUtils.listsAreDifferent(initialSelected, newsletters)
        if (editar) {
            sendAnalyticsActiveNotification()
            if (activity != null && activity is RegistroActivity) {
                val actividad = activity as RegistroActivity
                actividad.irMiCuentaNewslettersEditar(NewsletterUtils.getCodeList(newsletters), this)
                return true
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.fragment_mi_cuenta_newsletters, container, false)
        // Without an activity the bare layout is returned: no listener is fetched, no list is
        // restored and no rows are built.
        if (activity == null) {
            return layout
        }
        registerEventListener = UERegistroManager.getInstance().getRegistroEventInterface()

        // region Restauramos datos
        if (arguments != null && arguments!!.containsKey("listadoNewsletters")) {
            // Arguments are checked before saved state, so when both hold the key the list from
            // the arguments is used.
            newsletters = arguments?.getParcelableArrayList("listadoNewsletters")
        } else if (savedInstanceState != null && savedInstanceState.containsKey("listadoNewsletters")) {
            newsletters = savedInstanceState.getParcelableArrayList("listadoNewsletters")
        }

        // Snapshot of the selection flags, taken once after restoring the list and kept when the
        // view or the fragment is recreated. It is the baseline for checkToEditNewsletter, so it
        // must not be refreshed when a row is toggled.
        initialSelected = savedInstanceState?.getBooleanArray("initialSelected")?.toList()
            ?: initialSelected ?: NewsletterUtils.getSelectedList(newsletters)
        // endregion

        // region Obtenemos elementos interfaz
        val listadoNewsletter = layout.findViewById<LinearLayout>(R.id.capaListadoNewsLetters)
        // endregion


        if (activity is RegistroActivity) {
            val res = activity?.resources

            // Only the customized account look recolours the activity's root layout.
            if (res != null && res.getBoolean(R.bool.mi_cuenta_customized)) {
                val context = context

                if (context != null) {
                        val actividad = activity as? RegistroActivity
                        actividad?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.mi_cuenta_activity_bg))
                }
            }
        }

        if (newsletters != null) {
            // Clears earlier rows so that rebuilding the view does not add the entries a second
            // time.
            listadoNewsletter.removeAllViews()

            // The index counts every entry, including ones skipped below, so a switch tag always
            // matches the entry's position in newsletters.
            for ((index, newsletter) in newsletters!!.withIndex()) {
                // Entries without detail get no row at all, but their flags still count in the
                // comparison and in analytics.
                val detalleNews = newsletter.detail ?: continue
                val mInflater = activity?.layoutInflater
                // Inflated without a parent, so the row's layout params are set by hand further
                // down before it is added.
                val itemNl = mInflater?.inflate(R.layout.item_mi_cuenta_newsletter, null)
                itemNl?.let {
                    val descripcionNl = itemNl.findViewById<TextView>(R.id.texto_newsletter_descripcion)

                    descripcionNl?.text = detalleNews.descripcion ?: ""
                    val tituloNl = itemNl.findViewById<TextView>(R.id.texto_newsletter_titulo)
                    // The label may hold HTML markup and is rendered in compact mode.
                    tituloNl?.text = Html.fromHtml(detalleNews.label ?: "", Html.FROM_HTML_MODE_COMPACT)

                    // region IconImage
                    val imagenNl = itemNl.findViewById<ImageView>(R.id.imvIconImage)

                    if (imagenNl != null) {
                        val imagenDark = detalleNews.imagenDark

                        // The dark image is used only under a dark theme and when it is non-empty.
                        // Otherwise imagen is used, and if that is empty nothing is loaded and the
                        // icon keeps its layout visibility.
                        val mIconImage = if (UtilUERegistro.isDarkTheme(it.context) && !imagenDark.isNullOrEmpty()) detalleNews.imagenDark else detalleNews.imagen

                        if (!mIconImage.isNullOrEmpty()) {
                            // The icon is shown only after a successful load and is removed from
                            // the layout on error.
                            val imageListener: OnImageLoaded = object : OnImageLoaded {
                                override fun onSuccess() {
                                    imagenNl.visibility = View.VISIBLE
                                }

                                override fun onError() {
                                    imagenNl.visibility = View.GONE
                                }
                            }
                            UERegistroManager.getInstance().loadImage(mIconImage, imagenNl, imageListener)
                        }
                    }

                    // endregion

                    // region Sección periocidad y ejemplo

                    // Control de textos de periodicidad y e-xample
                    val tvPeriodicity = itemNl.findViewById<TextView>(R.id.tvPeriodicity)
                    val tvSeparator = itemNl.findViewById<TextView>(R.id.tvSeparator)
                    val builder = StringBuilder()


                    if (!detalleNews.periodicidad.isNullOrEmpty()) {
                        builder.append(detalleNews.periodicidad)
                    }

                    // INVISIBLE keeps the separator's space when there is no periodicity. With
                    // periodicidad "Diaria" it is visible and shows "Diaria".
                    tvSeparator?.visibility = if (builder.isEmpty()) View.INVISIBLE else View.VISIBLE
                    tvPeriodicity?.text = builder.toString()

                    // Example
                    val tvExample = itemNl.findViewById<TextView>(R.id.tvExampleLink)
                    val ejemplo = detalleNews.ejemplo

                    // A non-empty example is opened as a URI with ACTION_VIEW. Otherwise the link
                    // is removed from the layout.
                    if (!ejemplo.isNullOrEmpty()) {
                        tvExample?.visibility = View.VISIBLE
                        tvExample?.setOnClickListener{
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse(ejemplo)
                            ActivityCompat.startActivity(itemNl.context, i, null)
                        }
                    } else {
                        tvExample?.visibility = View.GONE
                    }

                    // endregion

                    val imbtnStatusNl = itemNl.findViewById<ImageButton>(R.id.imbtnStatusIcon)
                    if (imbtnStatusNl != null) {
                        // The icon reflects the flag at build time and is redrawn on each tap.
                        imbtnStatusNl.setImageResource(if (newsletter.getSeleccionado()) R.drawable.ic_newsletter_check else R.drawable.ic_newsletter_add)
                        imbtnStatusNl.setOnClickListener {
                            // Toggles the same object held in newsletters, so
                            // checkToEditNewsletter sees the change without any extra bookkeeping.
                            newsletter.setSeleccionado(!newsletter.getSeleccionado())
                            if (newsletter.getSeleccionado()) {
                                imbtnStatusNl.setImageResource(R.drawable.ic_newsletter_check)

                                // The snackbar is anchored to the row and its text depends on the
                                // new state: the add message after subscribing, the remove message
                                // after unsubscribing.
                                val snackbar = Snackbar.make(itemNl, R.string.ue_registro_tus_newsletters_snackbar_add, Snackbar.LENGTH_LONG)

                                customMCStyle(snackbar, false, false)

                                snackbar.show()
                            }
                            else {
                                imbtnStatusNl.setImageResource(R.drawable.ic_newsletter_add)

                                val snackbar = Snackbar.make(itemNl, R.string.ue_registro_tus_newsletters_snackbar_remove, Snackbar.LENGTH_LONG)

                                customMCStyle(snackbar, false, false)

                                snackbar.show()
                            }
                        }
                    }

                    val opcionNl = itemNl.findViewById<SwitchCompat>(R.id.opcion_datos_newsletter)
                    if (opcionNl != null) {
                        // The tag lets the shared listener find the entry by position instead of
                        // capturing the object.
                        opcionNl.tag = index
                        // Set before the listener is attached, so this initial setting writes
                        // nothing back.
                        opcionNl.isChecked = newsletter.getSeleccionado()
                        opcionNl.setOnCheckedChangeListener { button, isChecked ->
                            val indice= button?.tag as Int
                            newsletters?.get(indice)?.setSeleccionado(isChecked)
                        }
                    }

                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // setMargins takes raw pixels, so these 32s do not scale with screen density.
                    layoutParams.setMargins(32, 32, 32, 32)
                    itemNl.layoutParams = layoutParams
                    listadoNewsletter.addView(itemNl)
                }
            }
        }
        return layout
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The list is stored with its current flags, while the snapshot is stored apart, so the
        // baseline stays the one taken at first creation.
        outState.putParcelableArrayList("listadoNewsletters", newsletters)
        initialSelected?.let { outState.putBooleanArray("initialSelected", it.toBooleanArray()) }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, which covers coming back to this screen from another one.
        initToolbar()
    }

    private fun initToolbar() {
        if (activity != null) {
            val res = context?.resources

            // The customized flag picks the colour set, and the non-customized call passes an
            // extra true.
            if (res != null && res.getBoolean(R.bool.mi_cuenta_customized)) {
                setFragmentTitleCustom(getString(R.string.my_newsletters), R.color.ue_reg_toolbar_bg, R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button)
            }
            else {
                setFragmentTitleCustom(getString(R.string.my_newsletters), R.color.newsletter_toolbar_bg, R.color.newsletter_toolbar_text, R.color.newsletter_toolbar_back_icon, true)
            }

            val actionBar = (requireActivity() as AppCompatActivity).supportActionBar

            actionBar?.show()
        }
    }


    override fun onUpdateNewslettersCompleted() {
        if (activity != null) {
            // Pops this screen if the back stack holds entries, and otherwise closes the whole
            // activity.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            } else {
                requireActivity().finish()
            }
        }
    }


    /**
     * Enviamos evento para notificar cuáles newsletters han sido activados
     */
    private fun sendAnalyticsActiveNotification() {
        // A null or empty list, or a missing listener, sends nothing. Otherwise the labels of all
        // currently selected entries are sent, not only the newly selected ones. For example, if
        // the first and third of three entries are selected, both of their labels are sent, and
        // entries with a null label are left out.
        newsletters?.let {
            if (it.isEmpty() || registerEventListener == null) {
                return
            }

            val nombres : ArrayList<String> = ArrayList()

            for (newsletter in it) {
                if (newsletter.getSeleccionado() && newsletter.detail != null) {
                    newsletter.detail.label?.let { nombreNl ->
                        nombres.add(nombreNl)
                    }
                }
            }

            registerEventListener?.onNewsletterActiveChanged(nombres)
        }
    }

    companion object {
        const val TAG = "FragmentMiCuentaNewsletters"
        /**
         * Stores the list under the same key that onCreateView reads first, and a null list is
         * stored as null.
         */
        fun getInstance(listadoNewsletters: ArrayList<Newsletter>?): FragmentMiCuentaNewsletters {
            val fragmentNewsletters = FragmentMiCuentaNewsletters()
            val args = Bundle()
            args.putSerializable("listadoNewsletters", listadoNewsletters)
            fragmentNewsletters.arguments = args
            return fragmentNewsletters
        }
    }
}
