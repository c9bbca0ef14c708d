/*
 * Wraps one delegate object behind several callback interfaces: RxJava Consumer, Function and
 * BiConsumer, Gson ObjectConstructor, and Didomi's DidomiCallable, plus two plain methods for a
 * loaded subscription list and IME content commits. Each method casts delegate to the type it
 * needs, so an instance only works for calls that match what was passed in, and any other call
 * fails at the cast with ClassCastException. The only state is the two fields set by the
 * constructor, and nothing changes them afterwards.
 */
package unnamed

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentActivity

import com.google.gson.internal.reflect.ReflectionHelper


import com.ue.projects.framework.ueregistro.activity.RegistroActivity


import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiCallable

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class CallbackAdapter3 : io.reactivex.functions.Consumer<Any?>, com.google.gson.internal.ObjectConstructor<Any?>, DidomiCallable, io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.BiConsumer<Any, Any> {
    
    /**
     * Only accept(value) and apply read this value, and every value, listed or not, leads to the
     * same call.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the target object: a function, activity, view or constructor, depending on which
     * method will be called.
     */
    @JvmField
    val delegate: Any?

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Calls delegate as a one-argument function and discards its result; a null value is passed
     * through unchanged.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0, 27 -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(value)
            }
            1, 11 -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(value)
            }
            14 -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(value)
            }
            24 -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(value)
            }
            

            else -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(value)
            }
        }
    }

    /**
     * Returns whatever the delegate function returns for t, for any value of kind.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            13 -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(t)
            }
            21 -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(t)
            }
            23 -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(t)
            }
            18 -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(t)
            }
            22 -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(t)
            }
            10 -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(t)
            }
            8 -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(t)
            }
            else -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(t)
            }
        }
    }

    fun onItemsLoaded(items: List<*>?) {
        // The loading indicator is hidden before the list is shown; the list cast to
        // List<SubscriptionItem> is unchecked, so wrong element types only surface when they are
        // read.
        val activity = delegate as RegistroActivity
        activity.hideLoading()
        activity.showSubscriptions(items as List<SubscriptionItem>?)
    }

    /**
     * Turns an IME content commit into a ContentInfoCompat for the view's receive-content
     * pipeline, and returns true only when performReceiveContent returns null, meaning nothing was
     * left unconsumed.
     */
    fun commitContent(contentInfoHolder: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        val onCommitContentListener = delegate as View
        var opts = bundle
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // When the low bit of i is set, permission for the content is requested first, and a
            // failed request rejects the commit with false.
            if ((i and 1) != 0) {
                try {
                    contentInfoHolder.requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false
                }
                val parcelable = contentInfoHolder.unwrap() as Parcelable
                // The caller's bundle is copied, not changed; with no bundle, the new one holds
                // only the wrapped content info.
                val compatOpts = if (opts == null) Bundle() else Bundle(opts)
                compatOpts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
                opts = compatOpts
            }
        }
        
        val inputContentInfo = contentInfoHolder
        val clipDescription = inputContentInfo.getDescription()
        val uri = inputContentInfo.getContentUri()
        // The clip has a single item, the content URI, under the commit's own description.
        val clip: ClipData = ClipData(clipDescription, ClipData.Item(uri))
        
        // Both branches build with the same clip and source; the older-SDK branch just sets them
        // again.
        val builder: ContentInfoCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContentInfoCompat.Builder(clip, 2)
        } else {
            val compatBuilder = ContentInfoCompat.Builder(clip, 2)
            compatBuilder.setClip(clip)
            compatBuilder.setSource(2)
            compatBuilder
        }
        
        builder.setLinkUri(inputContentInfo.getLinkUri())
        builder.setExtras(opts)
        
        return ViewCompat.performReceiveContent(onCommitContentListener, builder.build()) == null
    }
    
    override fun construct(): Any? {
        val constructor = delegate as Constructor<*>
        // Every failure is rethrown, as Gson's ConstructorConstructor does (gson's ReflectionHelper
        // builds the messages).
        try {
             return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e)
        } catch (e: InvocationTargetException) {
            // The constructor's own exception, not the reflection wrapper, becomes the cause.
            throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e)
        }
        return null
    }

    // DidomiCallable implementation
    @Throws(DidomiNotReadyException::class)
    override fun call() {
        val activity = delegate as FragmentActivity
        // Shows the consent preferences screen on the activity; DidomiNotReadyException goes to
        // the caller.
        Didomi.getInstance().showPreferences(activity)
    }

    /**
     * Calls delegate as a two-argument function and drops its result; kind is ignored here.
     */
    override fun accept(v: Any, t: Any) {
        val f = delegate as (Any?, Any?) -> Any?
        f.invoke(v, t)
    }
}
