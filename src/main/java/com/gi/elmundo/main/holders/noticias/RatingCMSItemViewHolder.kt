/*
 * Shows a critic rating: a title, an optional star bar, and a block of extra details that depends
 * on the rating subtype. When onBindViewHolderRating runs, it fills the shared views. It then
 * clears the info container and adds one freshly inflated view built by the addExtraInfo overload
 * matching the cell's type (gastro, cinema or music). Each bind rebuilds that extra view from
 * scratch instead of reusing it.
 */
package com.gi.elmundo.main.holders.noticias

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.utils.setVisibilityEmptyContent
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.RatingCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.RatingCinemaCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.RatingGastroCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.RatingMusicCell
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import java.util.Locale

class RatingCMSItemViewHolder(itemView: View, val type: String?) : UEViewHolder(itemView) {

    /**
     * The three view lookups are nullable, so a layout lacking any of these ids skips that part of
     * the binding instead of failing.
     */
    private val lbTile: TextView? = itemView.findViewById(R.id.rating_detail__lb__title)
    private val ratingBar: RatingBar? = itemView.findViewById(R.id.rating_detail__rt__value)
    private val containerRatingInfo: FrameLayout? = itemView.findViewById(R.id.rating_detail__container__info)

    override fun hasToPreload(): Boolean {
        return false
    }

    override fun recycleHolder() {

    }

    /**
     * Items that are not a RatingCell are ignored, and the views keep whatever an earlier bind
     * left in them.
     */
    fun onBindViewHolderRating(item: CMSCell?) {
        if (item is RatingCell) {
            val data: RatingCell = item
            lbTile?.text = data.name
            // A rating of exactly 0 is treated as "no rating" and hides the bar rather than
            // showing empty stars.
            if (data.rating == 0f) ratingBar?.visibility = View.GONE
            else {
                ratingBar?.visibility = View.VISIBLE
                ratingBar?.rating = data.rating
            }
                // Clearing first matters because recycled holders would otherwise stack the
                // previous item's extra-info view on top of the new one.
                containerRatingInfo?.removeAllViews()
                // The when block picks the overload by runtime subtype. Any other RatingCell
                // subtype is cast to RatingMusicCell, which throws if it is not one.
                containerRatingInfo?.addView(when(data) {
                    is RatingGastroCell -> addExtraInfo(data)
                    is RatingCinemaCell -> addExtraInfo(data)
                    else -> addExtraInfo(data as RatingMusicCell)
                })
        }
    }

    private fun addExtraInfo(item: RatingGastroCell): View {
        // The layout is inflated with a null parent. Its root layout params are therefore not
        // applied, and addView gives it the container's default params.
        val moreInfoView = LayoutInflater.from(context).inflate(R.layout.rating_detail_gastro_critic, null)
        val lbPlaceValue = moreInfoView.findViewById<TextView>(R.id.rating_detail__lb__place_Value)
        val lbGenreValue = moreInfoView.findViewById<TextView>(R.id.rating_detail__lb__genre_value)
        val lbPricesValue = moreInfoView.findViewById<TextView>(R.id.rating_detail__lb__prices_value)
        val ratingKitchen = moreInfoView.findViewById<RatingBar>(R.id.rating_detail__rt__kitchen_value)
        val ratingService = moreInfoView.findViewById<RatingBar>(R.id.rating_detail__rt__service_value)
        val ratingWinery = moreInfoView.findViewById<RatingBar>(R.id.rating_detail__rt__winery_value)
        val ratingDecoration = moreInfoView.findViewById<RatingBar>(R.id.rating_detail__rt__decoration_value)
        lbPlaceValue?.text = item.locale
        lbGenreValue?.text = item.genre
        lbPricesValue?.text = item.price
        lbPlaceValue?.text = item.locale
        ratingKitchen?.rating = item.ratingKitchen
        ratingService?.rating = item.ratingService
        ratingWinery?.rating = item.ratingWinery
        ratingDecoration?.rating = item.ratingDecoration
        return moreInfoView
    }

    private fun addExtraInfo(item: RatingMusicCell): View {
        val moreInfoView = LayoutInflater.from(context).inflate(R.layout.rating_detail_music_critic, null)
        val lbInterpreter = moreInfoView.findViewById<TextView>(R.id.rating_detail__lb__interpreter_value)
        val lbGenre = moreInfoView.findViewById<TextView>(R.id.rating_detail__lb__genre_value)
        val lbCompany = moreInfoView.findViewById<TextView>(R.id.rating_detail__lb__company_value)
        // Each label's visibility is handled from the raw field value before the formatted text is
        // set.
        lbInterpreter?.setVisibilityEmptyContent(item.interpreter)
        lbGenre?.setVisibilityEmptyContent(item.genre)
        lbCompany?.setVisibilityEmptyContent(item.company)

        // getString fills the resource's placeholder with the value. The result is then parsed as
        // HTML, so markup from the resource or the value renders as styling.
        lbInterpreter?.text = Html.fromHtml(String.format(Locale.getDefault(), context.getString(R.string.interpreter, item.interpreter)))
        lbGenre?.text = Html.fromHtml(String.format(Locale.getDefault(), context.getString(R.string.genre_, item.genre)))
        lbCompany?.text = Html.fromHtml(String.format(Locale.getDefault(), context.getString(R.string.company, item.company)))

        return moreInfoView
    }

    private fun addExtraInfo(item: RatingCinemaCell): View {
        val moreInfoView = LayoutInflater.from(context).inflate(R.layout.rating_detail_cinema_critic, null)
        val lbManager = moreInfoView.findViewById<TextView>(R.id.rating_detail__lb__manager)
        val lbDuration = moreInfoView.findViewById<TextView>(R.id.rating_detail__lb__duration_value)
        val lbYear = moreInfoView.findViewById<TextView>(R.id.rating_detail__lb__year_value)
        val lbNationality = moreInfoView.findViewById<TextView>(R.id.rating_detail__lb__nationality_value)
        val lbActors = moreInfoView.findViewById<TextView>(R.id.rating_detail__lb__actors_value)
        // The manager row's visibility follows only the manager field, even though its text below
        // also includes the genre.
        lbManager?.setVisibilityEmptyContent(item.manager)
        lbYear?.setVisibilityEmptyContent(item.year)
        lbDuration?.setVisibilityEmptyContent(item.duration)
        lbNationality?.setVisibilityEmptyContent(item.nationality)
        lbActors?.setVisibilityEmptyContent(item.actors)
        // The manager_genre resource takes two arguments, genre first and manager second, in that
        // order.
        lbManager?.text = Html.fromHtml(String.format(Locale.getDefault(), context.getString(R.string.manager_genre, item.genre, item.manager)))
        lbYear?.text = Html.fromHtml(String.format(Locale.getDefault(), context.getString(R.string.year, item.year)))
        lbDuration?.text = Html.fromHtml(String.format(Locale.getDefault(), context.getString(R.string.duration, item.duration)))
        lbNationality?.text = Html.fromHtml(String.format(Locale.getDefault(), context.getString(R.string.nationality, item.nationality)))
        lbActors?.text = Html.fromHtml(String.format(Locale.getDefault(), context.getString(R.string.actors, item.actors)))
        return moreInfoView
    }

    companion object {
        @JvmStatic
        fun onCreateViewHolder(viewGroup: ViewGroup, type: String?): RecyclerView.ViewHolder {
            // The view is inflated with attachToRoot false because RecyclerView attaches holder
            // views itself. The type string is passed through unchanged to the holder.
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_rating_viewholder, viewGroup, false)
            return RatingCMSItemViewHolder(view, type)
        }
    }
}
