package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import java.lang.ref.WeakReference

/**
 * List of the doctors ranking (DoctorsFragment): one row per Doctor (R.layout.item_doctor) with
 * the ad slots of the section merged in (R.layout.dfp_roba_list_item), as the app's other ranking
 * lists do.
 *
 * adSizes is index-aligned with adItems (AdManager.getAdPositions): the list position of each slot,
 * -1 for a slot that has no row. Slots are inserted in increasing position order, so an earlier slot
 * does not shift a later one (HuecoAdapter.init does the same); a position past the end appends.
 * An ad row stays hidden when there is no sticky controller or when the slot is the sticky bottom
 * banner itself (as DfpListAdapter.bindView).
 *
 * columnHeader picks the value shown in the last column: 1 specialty, 2 province, 3 hospital,
 * 4 hospital type (the fragment's header label says which).
 */
class DoctorsAdapter(
    private val activity: FragmentActivity,
    private val sticky: StickyBannerController?,
    doctors: List<Any>,
    adItems: List<Any>,
    adSizes: Array<Int>?,
    private var visible: Boolean,
    private val menuItem: MenuItem2?,
    private val itemSource: ItemSource?,
    private val columnHeader: Int = 1,
    private val showFilteredHeaderForImage: Boolean = false,
    private val onItemClick: (Doctor, String, Int) -> Unit,
    private val onImagesClick: (List<Doctor>, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Doctors and ad slots in display order. */
    val items = ArrayList<Any>()

    /** The doctor rows only, in display order. */
    val doctorRows = ArrayList<Doctor>()

    /** Adapter positions of the ad rows. */
    val positions = ArrayList<Int>()

    /** The ad positions as they were when the helper was attached (DoctorsFragment takes it). */
    var positionsSnapshot: List<Int>? = null

    /** Helper bound to the list this adapter shows; created once per adapter by the fragment. */
    var recyclerHelper: RecyclerHelper? = null

    /** The helper the ad calls use (the fragment sets it to recyclerHelper). */
    var activeHelper: RecyclerHelper? = null

    init {
        doctors.forEach { if (it is Doctor) doctorRows.add(it) }
        items.addAll(doctorRows)
        if (adSizes != null) {
            val slots = ArrayList<Pair<Int, Any>>()
            adSizes.forEachIndexed { index, position ->
                val slot = adItems.getOrNull(index)
                if (position >= 0 && slot is AdSlotConfig) {
                    slots.add(position to slot)
                }
            }
            slots.sortedBy { it.first }.forEach { (position, slot) ->
                val at = if (position > items.size) items.size else position
                items.add(at, slot)
                positions.add(at)
            }
        }
    }

    /** Keeps the list the ad rows live in, so loadAds can reach the rows already on screen. */
    class RecyclerHelper(recyclerView: RecyclerView) {
        private val recyclerRef = WeakReference(recyclerView)

        /** The ad row shown at position, or null when it is not laid out. */
        fun rowAt(position: Int): View? =
            recyclerRef.get()?.findViewHolderForAdapterPosition(position)?.itemView
    }

    fun createRecyclerHelper(recyclerView: RecyclerView): RecyclerHelper = RecyclerHelper(recyclerView)

    /** Position of item; SCROLL_TARGET stands for the first doctor row (0 when there is none). */
    fun positionOf(item: Any): Int {
        if (item === SCROLL_TARGET) {
            val first = items.indexOfFirst { it is Doctor }
            return if (first < 0) 0 else first
        }
        return items.indexOf(item)
    }

    /** The screen became visible: ad rows bound from now on load their slot. */
    fun onVisible() {
        visible = true
    }

    /** Loads the slot of every ad row already on screen; the others load when they are bound. */
    fun loadAds() {
        val helper = activeHelper ?: recyclerHelper ?: return
        positions.forEach { position ->
            val slot = items.getOrNull(position) as? AdSlotConfig ?: return@forEach
            helper.rowAt(position)?.let { bindAd(it, slot, true) }
        }
    }

    /**
     * The row remembers its slot (tag), so the redraw AdManager asks for after a load does not
     * request the same slot again; force (loadAds) requests it anyway.
     */
    private fun bindAd(row: View, slot: AdSlotConfig, force: Boolean) {
        if (sticky == null || sticky.isSameBanner(slot)) {
            row.visibility = View.GONE
        } else {
            row.visibility = View.VISIBLE
            if (force || row.tag !== slot) {
                row.tag = slot
                AdManager.getInstance().loadAd(row, slot, this, false, null)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is AdSlotConfig) TYPE_AD else TYPE_DOCTOR

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_AD) {
            AdHolder(inflater.inflate(R.layout.dfp_roba_list_item, parent, false))
        } else {
            DoctorHolder(inflater.inflate(R.layout.item_doctor, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is AdHolder && item is AdSlotConfig) {
            if (visible) {
                bindAd(holder.itemView, item, false)
            }
        } else if (holder is DoctorHolder && item is Doctor) {
            holder.bind(item)
        }
    }

    class AdHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class DoctorHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val positionView: TextView? = view.findViewById(R.id.doctor_position)
        private val imageView: ImageView? = view.findViewById(R.id.doctor_image)
        private val nameView: TextView? = view.findViewById(R.id.doctor_name)
        private val lastColumnView: TextView? = view.findViewById(R.id.doctor_last_column)

        fun bind(doctor: Doctor) {
            val index = doctorRows.indexOf(doctor)
            // With filters applied the rows are numbered within the filtered list, otherwise by
            // their place in the ranking.
            val rank = if (showFilteredHeaderForImage) index + 1 else doctor.ordenRanking
            positionView?.text = rank.toString()
            nameView?.text = doctor.nombre
            lastColumnView?.text = when (columnHeader) {
                2 -> doctor.provincia
                3 -> doctor.hospital
                4 -> doctor.tipoHospital
                else -> doctor.especialidad
            }
            imageView?.let { image ->
                val url = doctor.imageSmall
                if (url.isNullOrEmpty()) {
                    image.visibility = View.GONE
                } else {
                    image.visibility = View.VISIBLE
                    SpanishTextUtils.loadImageWithDefault(activity, url, image, null, object : ResultCallback12 {
                        override fun onSuccess() {
                            image.visibility = View.VISIBLE
                        }

                        override fun onCancel() {
                            image.visibility = View.GONE
                        }
                    })
                }
                image.setOnClickListener {
                    if (index >= 0) onImagesClick(doctorRows, index)
                }
            }
            itemView.setOnClickListener {
                val url = doctor.url
                val position = bindingAdapterPosition
                if (!url.isNullOrEmpty() && position != RecyclerView.NO_POSITION) {
                    onItemClick(doctor, url, position)
                }
            }
        }
    }

    companion object {
        const val TYPE_DOCTOR = 0
        const val TYPE_AD = 1

        /** Marker for positionOf: the first doctor row, where the list scrolls after a filter change. */
        @JvmField
        val SCROLL_TARGET = Any()
    }
}
