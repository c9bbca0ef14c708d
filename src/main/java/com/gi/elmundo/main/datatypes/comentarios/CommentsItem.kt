/*
 * Models one reader comment, with author, avatar, body, date, time, vote counts, two state flags
 * and a list of references. Android can pass it between components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order. Strings are written
 * directly, while each nullable Int, Boolean and list is preceded by a 1/0 presence flag.
 */
package com.gi.elmundo.main.datatypes.comentarios

import android.os.Parcel
import android.os.Parcelable

class CommentsItem(
    var id: String? = null,
    var order: Int? = 0,
    var user: String? = null,
    var avatar: String? = null,
    var body: String? = null,
    var date: String? = null,
    var time: String? = null,
    var references: List<CommentsReferencesItem>? = null,
    var positiveVotes: String? = null,
    var negativeVotes: String? = null,
    var isProgress: Boolean? = false,
    var isPositiveVoted: Boolean? = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(id)
        // A null order writes only the flag 0. For example, order 3 writes two ints: 1, then 3.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order!!)
        }
        parcel.writeString(user)
        parcel.writeString(avatar)
        parcel.writeString(body)
        parcel.writeString(date)
        parcel.writeString(time)
        // References are written as a flag, then a count, then each item writing its own fields.
        // Individual items carry no flag of their own.
        if (references == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(references!!.size)
            references!!.forEach {
            it.writeToParcel(parcel, flags)
        }
        }
        parcel.writeString(positiveVotes)
        parcel.writeString(negativeVotes)
        // Each Boolean becomes two ints: a presence flag, then 1 for true or 0 for false. So false
        // writes 1, 0, and null writes just 0.
        if (isProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isProgress!!) 1 else 0)
        }
        if (isPositiveVoted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPositiveVoted!!) 1 else 0)
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentsItem> {
        override fun createFromParcel(parcel: Parcel): CommentsItem
        {
            val id = parcel.readString()
            // The value int is read only when the flag is nonzero, which matches how the writer
            // skips it for null.
            val sOrder = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val user = parcel.readString()
            val avatar = parcel.readString()
            val body = parcel.readString()
            val date = parcel.readString()
            val time = parcel.readString()
            val references = if (parcel.readInt() == 0) {
                null
            } else {
                val sReferences = parcel.readInt()
                // Each reference reads from the current parcel position. The count must therefore
                // equal the number of items written, or every later field shifts.
                arrayListOf<CommentsReferencesItem>().let { list ->
                    for (i in 0 until sReferences) {
                        val r = CommentsReferencesItem.createFromParcel(parcel)
                        list.add(r)
                    }
                    list
                }
            }
            val positiveVotes = parcel.readString()
            val negativeVotes = parcel.readString()
            val isProgress = if (parcel.readInt() == 0) {
                null
            } else {
                // Any nonzero int reads back as true.
                parcel.readInt() != 0
            }
            val isPositiveVoted = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            // The arguments follow the constructor's parameter order. The references are rebuilt
            // as an ArrayList and held through the List type.
            return CommentsItem(id, sOrder, user, avatar, body, date, time, references, positiveVotes, negativeVotes, isProgress, isPositiveVoted)
        }

        override fun newArray(size: Int): Array<CommentsItem?>
        {
            return arrayOfNulls(size)
        }
    }
}
