/*
 * Puts image results into a view target and, unless the pool is an EmptyBitmapPool, tracks the
 * bitmap shown for this request in the view's request manager. The manager's map is keyed by the
 * request itself. Bitmap results are retained in the pool, shown directly or through the request's
 * transition, and then stored. storeBitmap releases whatever bitmap the request held before, and
 * clear and onSuccess store null, which releases the old one.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class ImageRequestTarget(
    override val target: ImageViewTarget2,
    val pool: BitmapPool
) : ImageRequest3() {
    /**
     * Clearing also drops the stored bitmap, which releases it to the pool.
     */
    override fun clear() {
        if (pool is EmptyBitmapPool) {
            target.setDrawable(null)
        } else {
            target.setDrawable(null)
            storeBitmap(null)
        }
    }

    override suspend fun onSuccess(result: ErrorResult) {
        val request = result.request
        val wrapped = result.drawable
        val imageLoadingAction = request.transition
        if (pool is EmptyBitmapPool) {
            return if (imageLoadingAction == CookieManager2.DEFAULT_TRANSITION) target.setDrawable(wrapped) else imageLoadingAction.appendMessage(
                target,
                result
            )
        }
        if (imageLoadingAction == CookieManager2.DEFAULT_TRANSITION) {
            target.setDrawable(wrapped)
        } else {
            imageLoadingAction.appendMessage(target, result)
        }
        // This path stores no bitmap, so any bitmap held earlier for this request is released.
        storeBitmap(null)
    }

    override suspend fun onBitmapResult(result: ImageResult) {
        val bitmap: Bitmap? = (result.drawable as? BitmapDrawable)?.bitmap
        val request = result.request
        val imageLoadingAction = request.transition
        if (pool is EmptyBitmapPool) {
            return if (imageLoadingAction == CookieManager2.DEFAULT_TRANSITION) target.setDrawable(result.drawable) else imageLoadingAction.appendMessage(
                target,
                result
            )
        }
        // Retain comes before storeBitmap. If the same bitmap was already stored, put returns it,
        // and the release then balances this retain instead of dropping the only reference.
        if (bitmap != null) {
            pool.retain(bitmap)
        }
        if (imageLoadingAction == CookieManager2.DEFAULT_TRANSITION) {
            target.setDrawable(result.drawable)
        } else {
            imageLoadingAction.appendMessage(target, result)
        }
        storeBitmap(bitmap)
    }

    /**
     * put and remove return this request's previous value, and only that value is released. For
     * example, storing B over A releases A, and storing null over nothing releases nothing.
     */
    fun storeBitmap(bitmap: Bitmap?) {
        val removedPrevious: Bitmap? = (if (bitmap != null) ImageUtils.getRequestManager(target.view).bitmaps.put(
            this,
            bitmap
        ) else ImageUtils.getRequestManager(target.view).bitmaps.remove(this))
        if (removedPrevious == null) {
            return
        }
        pool.release(removedPrevious)
    }

    override fun onResourceReady(bitmap: Bitmap?, drawable: Drawable?) {
        if (pool is EmptyBitmapPool) {
            target.setDrawable(drawable)
        } else {
            bitmap?.let { pool.retain(it) }
            target.setDrawable(drawable)
            storeBitmap(bitmap)
        }
    }
}
