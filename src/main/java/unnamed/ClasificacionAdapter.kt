package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.holders.resultados.motor.CalendarioMotorSectionViewHolder
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.utils.UEImageLoader

/**
 * Calendar of a motor competition shown by ClasificacionGeneralListFragment: one header row
 * labelled with the circuit of the first race, then one row per race (flag, name, circuit and
 * date), with the ad slots placed at the given positions. Same rows as the framework's
 * CalendarioMotorAdapter, on the hueco adapter of the copy.
 */
class ClasificacionAdapter(
    context: Context,
    adManager: StickyBannerController?,
    races: List<RaceResults>,
    adSlots: List<Any?>,
    positions: Array<Int?>
) : BannerListAdapter(context, adManager, races, adSlots, RaceResults::class.java, positions) {

    /**
     * The context the rows were built with; configure is called back with it.
     */
    val clasificacion: Context
        get() = context

    /**
     * Rebuilds the rows (races plus ad slots at the positions), like init.
     */
    fun configure(
        context: Context?,
        races: List<Any?>,
        adSlots: List<Any?>,
        dataClass: Class<*>,
        huecoClass: Class<*>,
        vararg positions: Int?
    ) {
        init(context, races, adSlots, dataClass, huecoClass, *positions)
    }

    override fun createFixedViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CalendarioMotorSectionViewHolder.onCreate(parent)

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RaceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.calendario_motor_item, parent, false))

    override fun bindFixed(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // The header shows the circuit of the race that opens the section, always the first one.
        if (holder is CalendarioMotorSectionViewHolder && item is RaceResults) {
            holder.onBind(item.circuito)
        }
    }

    override fun bindData(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        if (holder is RaceViewHolder && item is RaceResults) {
            holder.bind(position, item)
        }
    }

    /**
     * Only the first race, which has no previous one, opens a section; every later race joins it.
     */
    override fun areDuplicates(item: Any?, nextItem: Any?): Boolean = item != null

    /**
     * One race of the calendar.
     */
    class RaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val flagView: ImageView? = itemView.findViewById(R.id.calendario_motor_item_bandera)
        private val nameView: TextView? = itemView.findViewById(R.id.calendario_motor_item_nombre)
        private val circuitView: TextView? = itemView.findViewById(R.id.calendario_motor_item_circuito)
        private val dateView: TextView? = itemView.findViewById(R.id.calendario_motor_item_fecha)

        fun bind(position: Int, race: RaceResults) {
            val context = itemView.context
            // Rows alternate by adapter position: even positions gray, odd ones white.
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (position % 2 == 0) R.color.elmundo_clasificacion_gray1 else R.color.elmundo_clasificacion_white
                )
            )
            // The flag is cleared and hidden first, and made visible only once it has loaded.
            flagView?.setImageDrawable(null)
            flagView?.visibility = View.GONE
            val country = race.pais
            if (!TextUtils.isEmpty(country) && flagView != null) {
                val flagUrl = String.format(
                    "https://cdn.example/assets/datos-deportivos/banderas/geca/png/android/drawable-xhdpi/%s.png",
                    country
                )
                UEImageLoader.loadImage(context, flagUrl, flagView, object : ImageListener {
                    override fun onSuccess() {
                        flagView.visibility = View.VISIBLE
                    }

                    override fun onError() {
                    }
                })
            }
            // The grand prix's name: the calendar parser reads it into sportName (SportsJsonParser.findEntry).
            nameView?.text = race.sportName
            // Holders are recycled, so the label is made visible again whenever a circuit is present.
            if (TextUtils.isEmpty(race.circuito)) {
                circuitView?.visibility = View.GONE
            } else {
                circuitView?.text = race.circuito
                circuitView?.visibility = View.VISIBLE
            }
            dateView?.text = race.fecha
        }
    }
}
