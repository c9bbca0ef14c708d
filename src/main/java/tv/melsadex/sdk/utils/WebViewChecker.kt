/*
 * Reports whether a WebView provider package can be found. It asks the platform on API 26 and
 * later. When that gives nothing, it asks a hidden update service by reflection and resolves the
 * returned name through the package manager. A miss is logged as an error.
 */
package tv.melsadex.sdk.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.lang.reflect.InvocationTargetException
import tv.melsadex.sdk.utils.logger.MelsadexLog
import android.webkit.WebView

object WebViewChecker {

    private const val TAG = "WebViewChecker"

    /**
     * Returns true only when some PackageInfo was found; the five exception types caught below
     * become null and so end as false instead of propagating.
     */
    @JvmStatic
    fun isWebViewAvailable(context: Context): Boolean {
        // The platform lookup is tried first on API 26+; reflection runs only when it yields null.
        var webviewPackageInfo: PackageInfo? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WebView.getCurrentWebViewPackage() else null
        if (webviewPackageInfo == null) {
            // Fall back to asking the hidden update service for the current WebView package
            webviewPackageInfo = try {
                // invoke(null) calls the getter as a static method; a null package name skips the
                // package manager lookup and leaves the result null.
                val currentWebViewPackageName =
                    Class.forName(WEBVIEW_UPDATE_SERVICE_CLASS_NAME)
                        .getMethod(WEBVIEW_PACKAGE_NAME_GETTER_NAME)
                        .invoke(null) as String?
                currentWebViewPackageName?.let {
                    context.packageManager.getPackageInfo(it, 0)
                }
            } catch (cnfe: ClassNotFoundException) {
                null
            } catch (nsme: NoSuchMethodException) {
                null
            } catch (nfne: PackageManager.NameNotFoundException) {
                null
            } catch (iae: IllegalAccessException) {
                null
            } catch (ite: InvocationTargetException) {
                null
            }
        }

        // Logged only after both lookups have failed, so one call logs at most once.
        if (webviewPackageInfo == null) {
            MelsadexLog.e(TAG, NO_WEBVIEW_INSTALLED_MSG)
        }

        return webviewPackageInfo != null
    }

    /**
     * Class and method names for the reflective fallback; Class.forName and getMethod need them to
     * match the platform's names exactly.
     */
    private const val WEBVIEW_UPDATE_SERVICE_CLASS_NAME = "android.webkit.WebViewUpdateService"
    private const val WEBVIEW_PACKAGE_NAME_GETTER_NAME = "getCurrentWebViewPackageName"
    private const val NO_WEBVIEW_INSTALLED_MSG = "WebView is not available on this device: " +
        "no WebView package installed"
}
