/*
 * A bottom sheet that lists news items taken from its arguments. newInstance puts the list and a
 * premium flag in a Bundle and keeps the click callback in the companion object. onViewCreated
 * reads the list back and attaches a RetuxBlockAdapter with that callback to a vertical
 * RecyclerView. The callback is a companion lateinit shared by every instance, so newInstance must
 * run before onViewCreated, and the callback from the latest call is the one used.
 */
package com.gi.elmundo.main.retux.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.retux.adapters.RetuxBlockAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem

class RetuxBottomDialogFragment: BottomSheetDialogFragment() {

    private lateinit var layoutBottomRetux: View
    private var rvNews: RecyclerView? = null
    private
    /**
     * This starts empty and is replaced by the list read from the arguments in onViewCreated.
     */
    var listItem = arrayListOf<NoticiaItem>()


    companion object {
        private const val PARAM_IS_PREMIUM = "IS_PREMIUM"
        private const val PARAM_NEWS_LIST = "NEWS_LIST"
        const val TAG = "RetuxBottomDialogFragment"
        // Reading this before any newInstance call throws UninitializedPropertyAccessException,
        // because it is lateinit.
        private lateinit var onProductClickListener: (NoticiaItem) -> Unit

        @JvmStatic
        fun newInstance(
            newsItems: ArrayList<NoticiaItem>,
            isPremium: Boolean,
            onProudctClickListener: (NoticiaItem) -> Unit
        ) : RetuxBottomDialogFragment {
            onProductClickListener = onProudctClickListener
            val fragment = RetuxBottomDialogFragment()
            val bundle = Bundle()
            // putParcelableArrayList requires NoticiaItem to be Parcelable, so the list can be
            // stored in the arguments Bundle.
            bundle.putParcelableArrayList(PARAM_NEWS_LIST, newsItems)
            bundle.putBoolean(PARAM_IS_PREMIUM, isPremium)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?){
        super.onActivityCreated(savedInstanceState)
        // dialog!! throws if the fragment has no dialog. Clearing the listener on the Material
        // touch_outside view stops taps outside the sheet from reaching the handler the dialog put
        // there.
        dialog!!.window?.decorView?.findViewById<View>(com.google.android.material.R.id.touch_outside)?.setOnClickListener(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutBottomRetux = inflater.inflate(
            R.layout.dialog_retux_bottom,
            container,
            false
        )
        return layoutBottomRetux
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvNews = view.findViewById(R.id.bottom_dialog_retux_list)

        // If the key is absent, the RecyclerView gets no layout manager and no adapter.
        if(arguments?.containsKey(PARAM_NEWS_LIST) == true){
            listItem = arguments?.getParcelableArrayList(PARAM_NEWS_LIST) ?: arrayListOf()
            // An empty list also leaves the RecyclerView without an adapter, so nothing is shown.
            if(listItem.isNotEmpty()){
                val adapter = RetuxBlockAdapter(listItem, onProductClickListener)
                rvNews?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                rvNews?.adapter = adapter
            }
        }



    }

}
