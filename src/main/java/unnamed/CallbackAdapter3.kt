package unnamed

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController

import com.ue.projects.framework.ueregistro.activity.RegistroActivity

import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiCallable

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutorService

/**
 * One adapter for many callback interfaces. The kind field picks the branch, and the delegate is
 * cast to that branch's type. A kind paired with the wrong delegate throws ClassCastException only
 * when the callback fires.
 */
class CallbackAdapter3 : io.reactivex.functions.Consumer<Any?>, mv3, n9a, cfa, DidomiCallable, io.reactivex.functions.Action, io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.BiConsumer<Any, Any>, wve {
    
    @JvmField
    val kind: Int
    @JvmField
    val delegate: Any?

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * taskExecutor is ignored; this constructor always sets kind 2 with the executor as delegate.
     */
    constructor(executor: ExecutorService, taskExecutor: TaskExecutor) {
        this.kind = 2
        this.delegate = executor
    }

    override fun onResult(result: ValueProvider) {
        when (kind) {
            2 -> {
                // The provided value never has the expected type, so this always fails.
                result.get()!!
                throw ClassCastException()
            }
            else -> {
                val v = delegate as ValueHolder
                v.value = result.get()
            }
        }
    }

    /**
     * Every kind except 15 invokes the delegate as a one-argument function and discards its
     * result.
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
            
            15 -> {
                val consentCacheSource = delegate as TestDeviceTracker
                val consentCache = consentCacheSource.preferences
                val consent = value as CampaignFetchResponse
                
                // Once a device is flagged as a test device, launches are no longer counted and
                // campaigns are no longer scanned.
                if (!consentCacheSource.isTestDevice) {
                    if (consentCacheSource.isFreshInstall) {
                        // Fresh-install state ends on the fifth counted launch: a count going from
                        // 4 to 5 clears it and stores false under "fresh_install".
                        consentCacheSource.launchCount++
                        if (consentCacheSource.launchCount >= 5) {
                            consentCacheSource.isFreshInstall = false
                            consentCache.setBoolean("fresh_install", false)
                        }
                    }
                    // Only the first test campaign matters; it sets and stores "test_device", then
                    // scanning stops.
                    val iterator = consent.messages().iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        val next = iterator.next()
                        val tester = next as CampaignContent
                        if (tester.isTestCampaign()) {
                            consentCacheSource.isTestDevice = true
                            consentCache.setBoolean("test_device", true)
                            DateParser.logInfo("Setting this device as a test device")
                            break
                        }
                    }
                }
            }

            else -> {
                val function = delegate as (Any?) -> Any?
                function.invoke(value)
            }
        }
    }

    /**
     * Every kind invokes the delegate as a one-argument function and returns its result.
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

    override fun onItemsLoaded(items: List<*>?) {
        val adapter = delegate as ActivityHolder
        val activity = adapter.target as RegistroActivity
        // Loading is hidden first; items may be null and are passed on unchanged.
        activity.hideLoading()
        activity.showSubscriptions(items)
    }

    fun commitContent(contentInfoHolder: InputContentInfoHolder, i: Int, bundle: Bundle?): Boolean {
        val onCommitContentListener = delegate as ContentReceiverView
        var opts = bundle
        // From N_MR1 on, when bit 0 of i is set, permission is requested before the content is
        // read. If the request fails, the commit is rejected with false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if ((i and 1) != 0) {
                try {
                    (contentInfoHolder.target as InputContentInfoImpl).requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false
                }
                val parcelable = (contentInfoHolder.target as InputContentInfoImpl).getInputContentInfo() as Parcelable
                // The caller's bundle is copied, not modified; the content info travels in the
                // extras under this key.
                val compatOpts = if (opts == null) Bundle() else Bundle(opts)
                compatOpts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
                opts = compatOpts
            }
        }
        
        val inputContentInfo = contentInfoHolder.target as InputContentInfoImpl
        val clipDescription = inputContentInfo.getDescription()
        val uri = inputContentInfo.getContentUri()
        val clip: ClipData = ClipData(clipDescription, ClipData.Item(uri))
        
        val builder: ContentInfoBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PlatformContentInfoBuilder(clip, 2)
        } else {
            val compatBuilder = CompatContentInfoBuilder()
            compatBuilder.clip = clip
            compatBuilder.source = 2
            compatBuilder
        }
        
        builder.setLinkUri(inputContentInfo.getLinkUri())
        builder.setExtras(opts)
        
        // Returns true only when performReceiveContent returns null.
        return ViewCompatHelper.performReceiveContent(onCommitContentListener, builder.build()) == null
    }
    
    override fun construct(): Any? {
        val constructor = delegate as Constructor<*>
        // InstantiationException is rethrown. The other two failures go to ErrorReporter.report,
        // and null is returned if that call returns.
        try {
             return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '${ReflectionUtils.constructorToString(constructor)}' with no args", e)
        } catch (e: InvocationTargetException) {
            ErrorReporter.report("Failed to invoke constructor '${ReflectionUtils.constructorToString(constructor)}' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            ReflectionUtils.accessor
            ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.15.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
        }
        return null
    }

    // DidomiCallable implementation
    @Throws(DidomiNotReadyException::class)
    override fun call() {
        // Can throw DidomiNotReadyException, which is declared rather than handled here.
        val activity = delegate as HostActivity
        Didomi.getInstance().showPreferences(activity)
    }

    override fun onSuccess(value: Any?) {
        // Kind 4 goes to the begin-sign-in controller; any other kind goes to the
        // get-sign-in-intent controller.
        when (kind) {
            4 -> {
                val callback = delegate as BeginSignInSuccessHandler
                CredentialProviderBeginSignInController.`$r8$lambda$rKFuAgjwxDGa2qW9qjtGgxWEPEE`(callback, value)
            }
            else -> {
                val callback = delegate as SignInIntentSuccessHandler
                CredentialProviderGetSignInIntentController.`$r8$lambda$atnaNB8sJHcW55eNKpGyQV_aUBE`(callback, value)
            }
        }
    }

    override fun run() {
        val client = delegate as ImpressionTask
        val s = client.callbacks as DisplayCallbacksHandler
        val impl = client.message as InAppMessage
        
        // Test messages are neither stored nor logged as a "fiam_impression" event.
        if (!impl.metadata.isTest) {
            (s.impressionStorage as ImpressionStore).store().d(s.storeCompleteAction, ImpressionStoreCallback(s, impl))

            // If appropriate, record that this impression should be counted toward conversions for
            // impression-based triggers.
            var shouldCountImpressionForConversions = false

            when (impl.type) {
                MessageType.CARD -> {
                    val card = impl as CardMessage
                    val isPortraitImageUrlEmpty = DisplayCallbacksHandler.isImageUrlEmpty(card.portraitImage)
                    val isLandscapeImageUrlEmpty = DisplayCallbacksHandler.isImageUrlEmpty(card.landscapeImage)
                    // A card counts only when both its portrait and landscape image URLs are
                    // non-empty; the other types need their one image.
                    if (!isPortraitImageUrlEmpty && !isLandscapeImageUrlEmpty) {
                        shouldCountImpressionForConversions = true
                    }
                }
                MessageType.MODAL -> {
                    val modal = impl as ModalMessage
                    val isImageUrlEmpty = DisplayCallbacksHandler.isImageUrlEmpty(modal.image)
                    if (!isImageUrlEmpty) {
                        shouldCountImpressionForConversions = true
                    }
                }
                MessageType.BANNER -> {
                    val banner = impl as BannerMessage
                    val isImageUrlEmpty = DisplayCallbacksHandler.isImageUrlEmpty(banner.image)
                    if (!isImageUrlEmpty) {
                        shouldCountImpressionForConversions = true
                    } 
                }
                MessageType.IMAGE_ONLY -> {
                    val imageOnly = impl as ImageOnlyMessage
                    val isImageUrlEmpty = DisplayCallbacksHandler.isImageUrlEmpty(imageOnly.image)
                    if (!isImageUrlEmpty) {
                        shouldCountImpressionForConversions = true
                    }
                }
                else -> Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.")
            }
            s.logEvent(impl, "fiam_impression", shouldCountImpressionForConversions)
        }
        val iterator = s.listenerRegistry.listeners.values.iterator()
        if (iterator.hasNext()) {
            throw OutlineHelper.failure(iterator)
        }
    }

    /**
     * Ignores kind and always invokes the delegate as a two-argument function.
     */
    override fun accept(v: Any, t: Any) {
        val f = delegate as (Any?, Any?) -> Any?
        f.invoke(v, t)
    }
}
