/*
 * Shows rich profiles as connection cards in a ViewPager. getCount sizes the pager from the list.
 * instantiateItem inflates and fills one card per position, then adds it to the container.
 * destroyItem removes that same card, which isViewFromObject matches by identity, and tapping a
 * card hands its profile to the hosting activity.
 */
package com.gi.elmundo.main.fragments.rating.rich.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.RichCardProfileActivitySpecial
import com.gi.elmundo.main.datatypes.ricos.RichProfile
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.utils.UEImageLoader

/**
 * context must be the host activity: it supplies the layout inflater, and the click handler casts
 * it to RichCardProfileActivitySpecial.
 */
class ConnectionsAdapter(val context: Activity, private val richList: List<RichProfile>?) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any) : Boolean {
        // Identity check against the card returned by instantiateItem; the cast requires the
        // inflated layout's root to be a LinearLayout.
        return view === `object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int) : Any {
        val layoutInflater = context.layoutInflater
        val itemView = layoutInflater.inflate(R.layout.conexiones_rico_element, null)

        val richProfile = richList?.let {
            it[position]
        }

        // The click listener is attached only when a profile exists, and a tap passes that profile
        // to setRichShowed.
        richProfile?.let { profile ->
            itemView?.setOnClickListener {
                (context as RichCardProfileActivitySpecial).setRichShowed(profile)
            }
        }

        val imgIcono = itemView?.findViewById<ImageView>(R.id.conexiones_rico_img)
        val txtName = itemView?.findViewById<TextView>(R.id.conexiones_title)
        val txtPosition = itemView?.findViewById<TextView>(R.id.conexiones_subtitle)

        txtName?.text = richProfile?.name
        txtPosition?.text = richProfile?.companyCharge

        // A missing or empty image URL shows the fallback drawable straight away; otherwise the
        // loader fetches the image and onError falls back to the same drawable.
        if (richProfile?.imgMedium.isNullOrEmpty()) {
            imgIcono?.setImageDrawable(ContextCompat.getDrawable(imgIcono.context, R.drawable.desconocido_ricos))
        } else {
            UEImageLoader.loadImage(context, richProfile?.imgMedium, imgIcono, object: ImageListener {
                override fun onSuccess() {
                }

                override fun onError() {
                    imgIcono?.setImageDrawable(ContextCompat.getDrawable(imgIcono.context, R.drawable.desconocido_ricos))
                }

            })
        }

        (container as ViewPager).addView(itemView,0)
        // This view is the key object that the pager later passes to isViewFromObject and
        // destroyItem.
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as LinearLayout)
    }

    override fun getCount() : Int {
        return richList?.size ?: 0
    }
}
