/*
 * Models a tree of notification settings that Android can pass between components as a Parcelable.
 * Each node holds an optional category, a list of ItemNotificationService entries and an optional
 * list of child nodes. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order: category, item count, a flag before each item, then a flag, count and each child
 * written recursively.
 */
package com.gi.elmundo.main.datatypes.ajustes

import android.os.Parcel
import android.os.Parcelable

class NotificationGraph(
    var categoria: String? = null,
    var notifications: ArrayList<ItemNotificationService>,
    var notificationsGraphs: ArrayList<NotificationGraph>?
) : Parcelable {

    /**
     * Starts with empty lists, so the children list is non-null. It writes flag 1 and count 0, and
     * reads back as an empty list.
     */
    constructor() : this(null, arrayListOf(), arrayListOf())

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(categoria)
        parcel.writeInt(notifications.size)
        notifications.forEach {
            if (it == null)
                parcel.writeInt(0)
            else
            {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // The children list gets a single presence flag for the whole list (0 means null). Unlike
        // items, no child gets its own flag.
        if(notificationsGraphs == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(notificationsGraphs!!.size)
            notificationsGraphs!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationGraph> {
        override fun createFromParcel(parcel: Parcel): NotificationGraph
        {
            val categoria = parcel.readString()
            val size = parcel.readInt()
            val notifications: ArrayList<ItemNotificationService?> = arrayListOf()
            for (i in 0 until size)
            {
                // A 0 flag yields a null entry. Otherwise ItemNotificationService reads its own
                // fields from the current parcel position.
                val notification = if (parcel.readInt() == 0)
                    null
                else
                    ItemNotificationService.createFromParcel(parcel)
                notifications.add(notification)
            }
            val mNotificationsGraphs = if (parcel.readInt() == 0)
                null
            else
            {
                val graphSize = parcel.readInt()
                arrayListOf<NotificationGraph>().let { list ->
                    for (graphIndex in 0 until graphSize)
                    {
                        // Each child reads its whole subtree before the next child starts. The
                        // children must therefore be read in the order they were written.
                        val g = NotificationGraph.createFromParcel(parcel)
                        list.add(g)
                    }
                    list
                }
            }
            return NotificationGraph(
                categoria, notifications as
                        ArrayList<ItemNotificationService>, mNotificationsGraphs
            )
        }

        override fun newArray(size: Int): Array<NotificationGraph?>
        {
            return arrayOfNulls(size)
        }
    }
}
