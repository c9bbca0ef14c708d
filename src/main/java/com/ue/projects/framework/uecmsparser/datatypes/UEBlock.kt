/*
 * Represents a CMS block that is itself a CMSItem and also carries child items, an extra, a style,
 * item IDs, a name and a bType. Most base-class fields are passed as null or false. writeToParcel
 * flattens the block into a Parcel, and Creator rebuilds it by reading every field in the same
 * order. Each nullable object is preceded by an int flag: 0 for null, or 1 followed by its data.
 * Adding or reordering a field means changing both the writer and the reader together.
 */
package com.ue.projects.framework.uecmsparser.datatypes

import android.os.Parcel
import android.os.Parcelable

data class UEBlock(@Transient override var titulo:String? = null,
                   @Transient override var type : String? = null,
                   @Transient override var assignedBlock: String? = null,
                   @Transient override var link : String? = null,
                   @Transient var linkText: String? = null,
                   @Transient var items: List<CMSItem>? = mutableListOf(),
                   @Transient var itemsSize:Int? = -1,
                   @Transient val extra: BlockExtra? = null,
                   @Transient val itemsID : List<String>? = mutableListOf(),
                   @Transient var style : BlockStyle? = null,
                   @Transient var name :String? = null,
                   @Transient var bType: String? = null) : CMSItem(null, titulo, type, null, null, null, null, null,
  null, null, false, null, assignedBlock, null, null, null, false, false, false, false, null, null, null, null, false,
  false, null, false, link, null, null, null), Parcelable {

  /**
   * Leaves titulo, link, items and the remaining fields at their defaults.
   */
  constructor(blockName: String?, type: String?, extra: BlockExtra?) : this(type = type, assignedBlock = blockName, extra = extra)

  constructor(assignedBlock: String?, elements: List<CMSItem>?) : this(assignedBlock = assignedBlock, items = elements)

  override fun writeToParcel(parcel: Parcel, flags: Int) {

    parcel.writeString(titulo)
    parcel.writeString(type)
    parcel.writeString(assignedBlock)
    parcel.writeString(link)
    parcel.writeString(linkText)
    // Writes a null list as just 0. For two items the Parcel gets 1, 2, then each item as a
    // Parcelable.
    if (items == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(items?.size!!)

      for (item in items!!) {
        parcel.writeParcelable(item, flags)
      }
    }

    // A null itemsSize is written as 0 and read back as null. The default -1 is written as 1, -1
    // and read back as -1.
    if (itemsSize == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(itemsSize!!)
    }

    if (extra == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Writes the extra's fields inline, not through writeParcelable, so the reader must call
      // BlockExtra.CREATOR directly, with no class name in between.
      extra.writeToParcel(parcel, flags)
    }
    parcel.writeStringList(itemsID)

    if (style == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      style!!.writeToParcel(parcel, flags)
    }
    parcel.writeString(name)
    parcel.writeString(bType)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<UEBlock> {
    /**
     * Each read consumes the next value in write order, so skipping or reordering any read shifts
     * every field that follows it.
     */
    override fun createFromParcel(parcel: Parcel): UEBlock {
      val titulo = parcel.readString()
      val type = parcel.readString()
      val assignedBlock = parcel.readString()
      val link = parcel.readString()
      val linkText = parcel.readString()


      var items :  MutableList<CMSItem?>? = null
      val hasComunicados = parcel.readInt()
      if (hasComunicados != 0) {
        val size = parcel.readInt()
        items = mutableListOf<CMSItem?>()
        for (i in 0 until size) {
          // Uses UEBlock's class loader to resolve each item's concrete class, and an entry read
          // back this way may be null.
          items.add(parcel.readParcelable<CMSItem>(UEBlock::class.java.classLoader))
        }
      }

      var size:Int? = null
      val hasComunicadosData = parcel.readInt()
      if (hasComunicadosData != 0) {
        size = parcel.readInt()
      }

      var extra:BlockExtra? = null
      val hasBlockExtraData = parcel.readInt()
      if (hasBlockExtraData!=0) {
        extra = BlockExtra.CREATOR.createFromParcel(parcel)
      }

      val itemsID : List<String>? = parcel.createStringArrayList()

      var style : BlockStyle ? = null
      val hasStyle = parcel.readInt()
      if (hasStyle!=0) {
        style = BlockStyle.CREATOR.createFromParcel(parcel)
      }

      val name = parcel.readString()
      val bType = parcel.readString()


      // Casts the list of nullable items to List<CMSItem> to satisfy the constructor, with no
      // check on its elements.
      @Suppress("UNCHECKED_CAST")
      return UEBlock(titulo, type, assignedBlock, link, linkText, items as List<CMSItem>?, size, extra,itemsID,style,name,bType)
    }

    override fun newArray(size: Int): Array<UEBlock?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UEBlock> = Creator()
  }
}
