/*
 * Holds a comment thread's id, commentable flag, total and Comment list, and moves the thread
 * through an Android Parcel. writeToParcel and CREATOR handle the values in one fixed order, with
 * a 0/1 presence int before each nullable field, so the two must change together. The list helpers
 * create the list on the first add and treat a null list as empty.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Thread of comments with its items.
 */
internal class CommentThread(
        var commentId: String? = null,
        var isCommmentable: Boolean? = false,
        var total: Int? = 0,
        var items: MutableList<Comment>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CommentThread> {

        /**
         * Reads the fields in the exact order writeToParcel wrote them. Each nullable field first
         * consumes its presence int, and a 0 yields null without reading a value.
         */
        override fun createFromParcel(source: Parcel) = CommentThread(
                commentId = source.readString(),
                isCommmentable = if (source.readInt() == 0) null else source.readInt() != 0,
                total = if (source.readInt() == 0) null else source.readInt(),
                items = if (source.readInt() == 0) null else {
                    val count = source.readInt()
                    ArrayList<Comment>(count).apply {
                        repeat(count) { add(Comment.CREATOR.createFromParcel(source)) }
                    }
                }
        )

        override fun newArray(size: Int) = arrayOfNulls<CommentThread>(size)

    }

    fun size() = items?.size ?: 0

    /**
     * The last visible item.
     *
     * @return The last visible item. Assumes that last item could be a loading view
     */
    fun getLastVisibleItem(): Comment? {
        val item = items?.lastOrNull()

        // When there is no last item, or its isProgress is not false, this falls back to the item
        // before it. With 5 items ending in a progress entry it returns getItem(3); with no items
        // getItem(-2) returns null.
        return if (item != null && item.isProgress == false) item else getItem(size() - 2)
    }

    fun getItem(position: Int) = if (items == null || position < 0 || position >= size())
        null
    else items?.get(position)

    fun addItem(item: Comment) {
        if (items == null) {
            items = arrayListOf()
        }

        items?.add(item)
    }

    /**
     * Creates an empty list even when the argument is null, so items is non-null after any call.
     */
    fun addItems(items: List<Comment>?) {
        if (this.items == null) {
            this.items = arrayListOf()
        }

        items?.also { this.items?.addAll(it) }
    }

    fun removeItem(item: Comment) {
        items?.remove(item)
    }

    fun clearItems() {
        if (items != null) {
            items?.clear()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(commentId)
        val isCommmentable = isCommmentable
        if (isCommmentable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCommmentable) 1 else 0)
        }
        val total = total
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        val items = items
        if (items == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }

}
