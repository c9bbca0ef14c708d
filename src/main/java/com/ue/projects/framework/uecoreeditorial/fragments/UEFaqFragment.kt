/*
 * Shows a list of FAQ question and answer pairs plus a final contact row. When the view is
 * created, it either shows items already set or fetches JSON from a URL that comes first from the
 * menu item and otherwise from the master config. A successful response is parsed, cached raw in
 * the default shared preferences and shown. On error, the cached JSON is parsed instead; if
 * nothing is cached, a toast is shown and the host activity finishes. The nested adapter draws
 * answered items as expandable rows and answerless ones as a mail button.
 */
package com.ue.projects.framework.uecoreeditorial.fragments

import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.ListFragment
import androidx.preference.PreferenceManager
import com.ue.projects.framework.uecoreeditorial.R
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import unnamed.FaqItem
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface
import com.ue.projects.framework.uecoreeditorial.interfaces.OnTextLinkClicked
import com.ue.projects.framework.uecoreeditorial.parser.UEFaqParser
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils
import com.ue.projects.framework.uecoreeditorial.utils.Utils
import com.ue.projects.framework.uemenu.datatypes.MenuItem

class UEFaqFragment : ListFragment {

    private var mAdapter: FaqArrayAdapter? = null
    private var mItems: List<FaqItem>? = null
    // The item list as an ArrayList for Java callers that fill it themselves (contact row included).
    var items: ArrayList<FaqItem>?
        get() = mItems?.let { ArrayList(it) }
        set(value) { mItems = value }
    /**
     * Its url, when non-empty, takes priority over the master config as the FAQ source.
     */
    val menuItem: MenuItem?

    constructor(menuItem: MenuItem?) {
        this.menuItem = menuItem
    }

    /**
     * Fragment re-creation by the framework uses this constructor, so menuItem is then null and
     * the URL comes only from the master config.
     */
    constructor() : this(null)

    companion object {
        fun newInstance(menuItem: MenuItem?): UEFaqFragment {
            return UEFaqFragment(menuItem)
        }

        // Preference key holding the last JSON that loaded successfully, read back by the error
        // path.
        private val FAQ_DATA = "FAQ_DATA"
        // Used as the mail target by the contact button when the config has no atencionCliente.
        private val ATT_CLIENTE = "customer-care@newsroom.example"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(R.color.ue_faq_main_bg)
        val progressBarView = getProgressBarView(view)
        // BlendModeColorFilter only exists from API 29 (Q), so on older devices the spinner keeps
        // its default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.context?.let {
                progressBarView?.indeterminateDrawable?.colorFilter = BlendModeColorFilter(
                    ContextCompat.getColor(it, R.color.colorPrimary), BlendMode.SRC_IN)
            }
        }

        // Items given through the items setter before the view exists skip the network request
        // entirely.
        if (mItems != null) {
            populate()
        } else {
            launchGetData()
        }
    }

    /**
     * Walks down through first children only and returns the first ProgressBar it meets, or null
     * when a group on the way has no children.
     */
    private fun getProgressBarView (view: View) : ProgressBar? {
        val childView: View? = (view as ViewGroup).getChildAt(0) ?: return null
        var isProgress = childView is ProgressBar
        var progressView : ProgressBar? = null
        if (isProgress) progressView = childView as ProgressBar?
        if (progressView == null) return getProgressBarView(childView!!)
        return progressView
    }


    private fun launchGetData() {
        val url = getFaqUrl()

        // With no URL, nothing is requested and no adapter is set.
        if (url == null || url.length == 0) {
            return
        }

        UECoreManager.getInstance().connectionsDataInterface.getStringRequest(url, true, object : ConnectionsInterface {
            override fun onSuccess(json: String) {
                // The raw JSON is cached rather than the parsed list, so the error path can
                // re-parse it with the same parser.
                this@UEFaqFragment.setItemList(UEFaqParser.parseData(json))

                context?.let {
                    val sp = PreferenceManager.getDefaultSharedPreferences(it)
                    val editor = sp.edit()
                    editor.putString(FAQ_DATA, json)
                    editor.apply()
                }

                populate()
            }

            // Falls back to the cached JSON from the last success, if there is any.
            override fun onError(message: String) {
                // mostramos lo que haya cacheado..
                var json: String? = null
                context?.let {
                    val sp = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    json = sp.getString(FAQ_DATA, null)
                }
                if (json != null && json?.length != 0) {
                    this@UEFaqFragment.setItemList(UEFaqParser.parseData(json!!))
                    populate()
                } else {
                    context?.let {
                        showError()
                    }
                    // Runs even when the fragment is detached, closing the screen because there is
                    // nothing to show.
                    activity?.finish()
                }
            }
        })
    }

    /**
     * Appends a row whose question is the contact_us string and whose answer is null, which
     * getItemViewType turns into the footer button. For example, 5 parsed items become 6. Null
     * input stays null.
     */
    private fun setItemList(items: List<FaqItem>?) {
        mItems = items
        mItems = if (mItems != null)
            mItems!! + FaqItem(context?.getString(R.string.contact_us), null)
        else null
    }

    private fun showError() {
        Toast.makeText(context, R.string.no_carga_info_error, Toast.LENGTH_LONG).show()
    }

    /**
     * When the fragment has no context, nothing happens. When mItems is null, listAdapter gets
     * whatever adapter was built before.
     */
    fun populate() {
        context?.let {
            if (mItems != null) mAdapter = mItems?.let { list -> FaqArrayAdapter(it, R.layout.app_item, list) }
            listAdapter = mAdapter
        }
    }

    /**
     * A null result and an empty string are treated alike by launchGetData.
     */
    private fun getFaqUrl(): String? {
        menuItem?.let {
            if (!it.url.isNullOrEmpty()) {
                return menuItem?.url
            }
        }
        context?.let {
            if (UEMaster.isInitialized()) {
                return UEMaster.getMaster(context).getmConfig()?.usuarioContactoConfig?.faqUrl
            }
        }
        return null
    }

    class FaqArrayAdapter(context: Context, textViewResourceId: Int, private val objects: List<FaqItem>) : ArrayAdapter<FaqItem>(context, textViewResourceId, objects) {
        private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * The view type picks the layout only on inflation; on reuse, the row's layout already
         * matches its type because getViewTypeCount declares both types.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                val itemViewType = getItemViewType(position)
                if (itemViewType == 0) {
                    convertView = inflater.inflate(R.layout.faq_item, null)
                } else {
                    convertView = inflater.inflate(R.layout.faq_footer_item, null)
                }
            }

            val item = getItem(position)
            if (item != null) {
                val itemQuestion = convertView!!.findViewById<View>(R.id.item_question) as TextView?
                val itemAnswer = convertView.findViewById<View>(R.id.item_answer) as TextView?
                val itemAnswerLayout = convertView.findViewById<View>(R.id.ue_faq_question_layout)
                // Only the footer layout has this button, so its presence, not the view type,
                // decides which branch binds the row.
                val uContactoFaqButton = convertView.findViewById<View>(R.id.ue_faq_button) as Button?
                if (uContactoFaqButton != null) {
                    uContactoFaqButton.text = item.question
                    uContactoFaqButton.setOnClickListener(View.OnClickListener {
                        // Mail is only offered when the master is initialized and has a contact
                        // config; config.atencionCliente is passed both as the address and as the
                        // third argument.
                        context?.let {
                            if (UEMaster.isInitialized()) {
                                UEMaster.getMaster(context).getmConfig()?.usuarioContactoConfig?.let { config ->
                                    UEUtils.mailTo(context,
                                            config.atencionCliente ?: ATT_CLIENTE, config.atencionCliente)
                                }
                            }
                        }
                    })
                } else {
                    itemQuestion?.text = item.question
                    itemAnswer?.let {
                        // Links in the answer are routed here: mailto links lose their scheme and
                        // are mailed with the question as the third argument, and others open
                        // through openOnWeb, which needs the adapter context to be an Activity.
                        Utils.customSetText(context, item.answer, it,
                                object : OnTextLinkClicked {
                                    override fun onClicked(address: String) {
                                        if (address.startsWith("mailto:")) {
                                            val email = address.replace("mailto:", "")
                                            UEUtils.mailTo(context,
                                                    email, item.question)
                                            return
                                        }
                                        Utils.openOnWeb(context as Activity, address)
                                    }
                                })
                    }
                    // Every bind collapses the answer, so a recycled row never keeps the expanded
                    // state of the item it showed before; tapping the question layout toggles it.
                    itemAnswer?.visibility = View.GONE
                    itemAnswerLayout?.setOnClickListener(View.OnClickListener {
                        itemAnswer!!.visibility = if (itemAnswer.visibility == View.VISIBLE)
                            View.GONE
                        else
                            View.VISIBLE
                    })
                }
            }
            return convertView!!
        }

        override fun getItemViewType(position: Int): Int {
            // Returns 0 only for an answer with non-blank text, so an answer of "   " gets type 1
            // and is drawn with the footer layout like the contact row.
            return if (objects[position].answer != null && !objects[position].answer.isNullOrBlank()) 0 else 1
        }

        override fun getViewTypeCount(): Int {
            return 2
        }

    }
}
