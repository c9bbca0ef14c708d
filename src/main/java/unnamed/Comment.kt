/*
 * Holds one comment's author, text, timestamps, references, vote counts and two flags, and lets it
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor walk
 * the fields in one fixed order, so each read lines up with its write. Strings go through
 * writeString/readString directly. The nullable Int, Booleans and reference list use explicit
 * framing. CREATOR rebuilds instances through the Parcel constructor.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.gi.elmundo.main.datatypes.comentarios.CommentsReferencesItem as Reference

class Comment(
    var id: String? = null,
    var order: Int? = 0,
    var user: String? = null,
    var avatar: String? = null,
    var body: String? = null,
    var date: String? = null,
    var time: String? = null,
    var references: List<Reference>? = null,
    var positiveVotes: String? = null,
    var negativeVotes: String? = null,
    var isProgress: Boolean? = false,
    var isPositiveVoted: Boolean? = false
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else {
            // The list is framed as presence flag, then count, then items; for example, two
            // references parcel as 1, 2, then each item's own form.
            val count = source.readInt()
            ArrayList<Reference>(count).apply {
                repeat(count) { add(Reference.CREATOR.createFromParcel(source)) }
            }
        },
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents() = 0
    /**
     * Any field added or reordered here must change identically in the Parcel constructor, or
     * every later read shifts and decodes garbage.
     */
    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeString(id)
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null inside
        // the else branch.
        val orderValue = order
        if (orderValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(orderValue)
        }
        writeString(user)
        writeString(avatar)
        writeString(body)
        writeString(date)
        writeString(time)
        val referenceList = references
        if (referenceList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes first so the reader knows how many items to read and can presize its
            // ArrayList.
            writeInt(referenceList.size)
            for (reference in referenceList) {
                reference.writeToParcel(this, flags)
            }
        }
        writeString(positiveVotes)
        writeString(negativeVotes)
        val progress = isProgress
        if (progress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Booleans become 1/0, so isProgress = false writes 1 then 0, while null writes only
            // 0.
            writeInt(if (progress) 1 else 0)
        }
        val positiveVoted = isPositiveVoted
        if (positiveVoted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (positiveVoted) 1 else 0)
        }
    }

    fun markProgress() {
        // Overwrites any previous false or null with true.
        isProgress = true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = object : Parcelable.Creator<Comment> {
            override fun createFromParcel(source: Parcel): Comment = Comment(source)
            override fun newArray(size: Int): Array<Comment?> = arrayOfNulls(size)
        }
    }
}
