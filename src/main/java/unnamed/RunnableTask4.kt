package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController

import com.amazon.device.ads.DTBAdRequest
import com.gi.elmundo.main.R
import com.gi.elmundo.main.views.PortadillaHighlightImageView
import com.cyratra.android.plus.notifications.push.recommendations.InterstitialApiResponse
import com.yubico.yubikit.android.ui.OtpActivity
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity

import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean

import org.prebid.mobile.LogUtil
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.rendering.sdk.InitializationNotifier
import org.prebid.mobile.rendering.sdk.JSLibraryManager
import org.prebid.mobile.rendering.sdk.scripts.JsScriptData

import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * Each taskId expects one target type; a mismatched pair throws ClassCastException when run. Any
 * id above 25 treats target as u0.
 */
class RunnableTask4(
    val taskId: Int,
    val target: Any?,
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                ((target as HighlightBinding).imageView as PortadillaHighlightImageView).setOtherScaleType(2)
            }
            
            1 -> {
                CreatePasswordCredentialController.`$r8$lambda$naIOWdCKAquvY5mpM041Fb8tbi4`(target as CreatePasswordCredentialController)
            }
            
            2 -> {
                DTBAdRequest.a(target as DTBAdRequest)
            }
            
            3 -> {
                (target as EditText).run {
                    requestFocus()
                    requestFocus()
                    // Posted to the view's queue, so it runs on a later UI pass after focus has
                    // been requested.
                    post(ViewRunnable(9, this))
                }
            }
            
            4 -> {
                (target as PopupHolder).run {
                    // The popup state is read once, so the update call and the stored flag always
                    // agree.
                    textView.isPopupShowing.also {
                        updatePopupState(it)
                        popupShowing = it
                    }
                }
            }
            
            5 -> {
                ((target as RefreshController).binding as RefreshBinding).swipeRefresh.setRefreshing(false)
            }
            
            6 -> {
                (target as ScheduledWork).execute()
            }
            
            7 -> {
                (target as InitializationNotifier).run {
                    a.q(InitializationStatus.SUCCEEDED)
                    // The listener is cleared after the single success notification, so a second
                    // run would fail on null.
                    a = null
                }
            }
            
            8 -> {
                InterstitialApiResponse.b(target as String)
            }
            
            9 -> {
                val secondScript = JsScriptData.d
                val manager = target as JSLibraryManager
                // Nothing happens once the manager reports a() as true.
                if (!manager.a()) {
                    val downloader = manager.b()
                    val firstScript = JsScriptData.c
                    // If either script is missing, both downloads start with one shared listener.
                    // A failure is only logged.
                    if (!downloader.b(firstScript) || !downloader.b(secondScript)) {
                        val listener = CallbackDispatcher(19, downloader)
                        try {
                            downloader.a(firstScript, listener)
                            downloader.a(secondScript, listener)
                        } catch (th: Throwable) {
                            LogUtil.c("JsScriptsDownloader", "Can't download scripts", th)
                        }
                    } else {
                        val firstContent = downloader.c(firstScript)
                        val secondContent = downloader.c(secondScript)
                        // Fields are set only when both scripts read, so neither holds content
                        // without the other.
                        if (firstContent == null || secondContent == null) {
                            LogUtil.b("JSLibraryManager", "Can't read JS scripts")
                        } else {
                            manager.b = firstContent
                            manager.a = secondContent
                        }
                    }
                }
            }
            
            10 -> {
                (target as DeferredAction).perform()
            }
            
            11 -> {
                (target as OverlayHost).overlay?.hide()
            }
            
            12 -> {
                (target as OtpActivity).run {
                    g.setText(if (c) R.string.yubikit_prompt_plug_in_or_tap else R.string.yubikit_prompt_plug_in)
                }
            }
            
            13 -> {
                (target as RefreshTask).start()
            }
            
            14 -> {
                (target as DetachableView).view.let {
                    (it.parent as? ViewGroup)?.removeView(it)
                }
            }
            
            15 -> {
                TVPreferencesDialogActivity.q1(target as TVPreferencesDialogActivity)
            }
            
            16 -> {
                // Target must be a no-argument function. Exceptions are logged by message, those
                // without a message are dropped, and Errors still propagate.
                val action = target as () -> Any?
                try {
                    action.invoke()
                } catch (e: Exception) {
                    val message = e.message
                    if (message != null) {
                        MelsadexLog.w("runOnMainThreadPostDelayed", message)
                    }
                }
            }
            
            17 -> {
                (target as PendingRequest).run {
                    (executor as TaskExecutor).execute(RequestTask(7, this))
                }
            }
            
            18 -> {
                (target as AtomicBoolean).set(true)
            }
            
            19 -> {
                (target as YubiKeyPromptActivity).run {
                    // The prompt runs only when the count reaches exactly 0; counts below zero
                    // never trigger it.
                    d--
                    if (d == 0) {
                        runOnUiThread(PromptRunnable(0, this))
                    }
                }
            }
            
            20 -> {
                io.didomi.sdk.notice.ctv.a.Z0(target as ConstraintLayout)
            }
            
            21 -> {
                (target as io.reactivex.k<*>).onComplete()
            }
            
            22 -> {
                (target as ads_mobile_sdk.l44).d()
            }
            
            23 -> {
                (target as ads_mobile_sdk.m24).a()
            }
            
            24 -> {
                io.didomi.sdk.qc.d1(target as View)
            }
            
            25 -> {
                (target as HttpURLConnection).disconnect()
            }
            
            else -> {
                (target as tv.melsadex.sdk.internal.u0).run {
                    // Only when E is set is the view scrolled to the top before being locked.
                    if (E) {
                        a.scrollTo(0, 0)
                        a.setScrollLocked(true)
                    }
                }
            }
        }
    }
}
