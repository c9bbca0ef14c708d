package com.ue.projects.framework.uecoreeditorial.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface
import com.ue.projects.framework.uemenu.fragments.TabsFragment
import java.text.Normalizer

/**
 * Helpers of the editorial screens: e-mails to the newsroom or customer service, dialogs, the
 * app's preferences, urls of the master and local images.
 */
class UEUtils {

    companion object {

        /**
         * The default preferences of the app (where the registration keeps its values).
         */
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        /**
         * Opens the mail app with a message to to, with subject.
         */
        @JvmStatic
        fun mailTo(context: Context?, to: String, subject: String?) {
            mailTo(context, to, null, subject, null, null)
        }

        /**
         * Opens the mail app with a message to to (copy to cc), with subject. The app's and the
         * web's subscriptions of the user, when there are any, go in the body so the customer
         * service sees them.
         */
        @JvmStatic
        fun mailTo(context: Context?, to: String, cc: String?, subject: String?, appSubscription: String?, webSubscription: String?) {
            val body = StringBuilder()
            if (!TextUtils.isEmpty(appSubscription)) {
                body.append(appSubscription).append("\n")
            }
            if (!TextUtils.isEmpty(webSubscription)) {
                body.append(webSubscription).append("\n")
            }
            mailToWithBody(context, to, subject, body.toString(), cc)
        }

        /**
         * Opens the mail app with a message to to (copy to cc when given), with subject and body.
         * Nothing happens without a context or a mail app.
         */
        @JvmStatic
        fun mailToWithBody(context: Context?, to: String, subject: String?, body: String, cc: String?) {
            if (context == null) {
                return
            }
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            if (!TextUtils.isEmpty(cc)) {
                intent.putExtra(Intent.EXTRA_CC, arrayOf(cc))
            }
            if (subject != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (body.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_TEXT, body)
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * A dialog with one message and one button.
         */
        @JvmStatic
        fun showSimpleMaterialDialog(context: Context?, message: Int, button: Int, listener: DialogInterface.OnClickListener?) {
            if (context == null || (context is Activity && context.isFinishing)) {
                return
            }
            MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .show()
        }

        /**
         * A dialog with a logo, a title, a text and a subtext under it, and three buttons: ok,
         * later (neutral) and cancel.
         */
        @JvmStatic
        fun showMaterialDialog(context: Context?, title: Int, text: Int, subtext: Int, logo: Int,
                               ok: Int, later: Int, cancel: Int,
                               okListener: DialogInterface.OnClickListener?,
                               laterListener: DialogInterface.OnClickListener?,
                               cancelListener: DialogInterface.OnClickListener?) {
            if (context == null || (context is Activity && context.isFinishing)) {
                return
            }
            val message = context.getString(text) + "\n\n" + context.getString(subtext)
            MaterialAlertDialogBuilder(context)
                .setIcon(ContextCompat.getDrawable(context, logo))
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, okListener)
                .setNeutralButton(later, laterListener)
                .setNegativeButton(cancel, cancelListener)
                .show()
        }

        /**
         * The url with the replacement domains of the master applied (every domain it holds).
         */
        @JvmStatic
        fun replaceUrlReplacements(context: Context, url: String?): String? {
            if (TextUtils.isEmpty(url)) {
                return url
            }
            var fixedUrl: String = url!!
            val replacements = UEMaster.getMaster(context).replacementDomains ?: return fixedUrl
            for ((domain, replacement) in replacements) {
                if (domain != null && replacement != null) {
                    fixedUrl = fixedUrl.replace(domain, replacement)
                }
            }
            return fixedUrl
        }

        /**
         * Loads the image that the app ships under the name id (a drawable) into imageView.
         */
        @JvmStatic
        fun loadLocalImage(activity: Activity, id: String, imageView: ImageView, listener: AsyncLoadInterface?) {
            val name = id.lowercase().replace(Regex("[^a-z0-9_]"), "_")
            val resId = activity.resources.getIdentifier(name, "drawable", activity.packageName)
            if (resId != 0) {
                imageView.setImageResource(resId)
                listener?.onSuccess()
            } else {
                listener?.onError()
            }
        }

        /**
         * The text without accents (and in lower case when toLowerCase), trimmed.
         */
        @JvmStatic
        fun cleanText(text: String, toLowerCase: Boolean): String {
            var cleaned = Normalizer.normalize(text, Normalizer.Form.NFD)
                .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
                .trim()
            if (toLowerCase) {
                cleaned = cleaned.lowercase()
            }
            return cleaned
        }

        /**
         * Width of the screen of activity in pixels.
         */
        @JvmStatic
        fun getScreenWidth(activity: Activity): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.bounds.width()
            } else {
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                metrics.widthPixels
            }
        }

        /**
         * True when fragment is a tabs fragment (its pages load when shown).
         */
        @JvmStatic
        fun isParentTabsFragment(fragment: Fragment?): Boolean = fragment is TabsFragment

        /**
         * The app ids of the web subscriptions of the premium configuration of the master.
         */
        @JvmStatic
        fun getSubscriptionsWebIds(context: Context?): List<String>? {
            if (context == null || !UEMaster.isInitialized()) {
                return null
            }
            val subscriptions = UEMaster.getMaster(context).getmConfig()?.premiumConfig?.subscriptionWeb ?: return null
            return subscriptions.mapNotNull { it.idApp }
        }
    }
}
