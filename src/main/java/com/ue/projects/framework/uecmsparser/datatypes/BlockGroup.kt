/*
 * Holds a block group's title, link and link text for passing through an Android Parcel.
 * writeToParcel writes the three strings in a fixed order, and Creator reads them back in that
 * same order.
 */
package com.ue.projects.framework.uecmsparser.datatypes

import android.os.Parcel
import android.os.Parcelable

class BlockGroup(var title: String? = null, var link: String? = null, var linkText: String? = null) : Parcelable{
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(link)
    parcel.writeString(linkText)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<BlockGroup> {
    override fun createFromParcel(parcel: Parcel): BlockGroup {
      // Arguments are evaluated left to right, so the three reads return title, link and linkText
      // in the order they were written.
      return BlockGroup(parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<BlockGroup?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BlockGroup> = Creator()
  }
}
