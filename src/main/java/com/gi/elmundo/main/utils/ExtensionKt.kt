/*
 * Collects small extension and top-level helpers for the app. They convert between strings, lists
 * and Gson or org.json arrays, style views, text and snackbars, and branch on the platform version
 * for color filters and parcelable extras. The helpers are independent and share no state. The one
 * exception is addMarginsEdgeToEdgeForToolbar, whose listener closure keeps the toolbar's first
 * measured height. Helpers with nullable receivers fall back to an empty string, false, an empty
 * collection, a default or a no-op instead of throwing.
 */
@file:JvmName("ExtensionKt")

package com.gi.elmundo.main.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.gi.elmundo.main.R
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Locale
import org.json.JSONArray

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        // The callback is adapted into a SafeClickListener before it is installed, so any click
        // filtering is decided by that class rather than here.
        val safeClickListener = SafeClickListener { v ->
            onSafeClick(v)
        }
        setOnClickListener(safeClickListener)
    }

/**
 * A null list gives ""; ["a", "b"] gives "a, b".
 */
fun List<String>?.checkedJoinToString():String {
    return this?.joinToString(", ")?:""
}

/**
 * Nulls are dropped before joining with a colon: ["news", null, "spain"] gives "news:spain".
 */
fun Array<String?>?.toSectionsString(): String {
    return this?.filterNotNull()?.joinToString(":")?:""
}
fun List<String>?.toSectionsString(): String {
    return this?.filterNotNull()?.joinToString(":")?:""
}
fun Drawable.setColorFilter(@ColorInt color: Int) {
    // Above P, BlendModeColorFilter is used; older versions use the PorterDuff overload. Both
    // apply SRC_ATOP. The two-argument call resolves to Drawable's own member, because members win
    // over extensions, so it does not recurse.
    if(Build.VERSION.SDK_INT>Build.VERSION_CODES.P) {
        this.colorFilter =
            BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        @Suppress("DEPRECATION")
        this.setColorFilter(
            color,
            PorterDuff.Mode.SRC_ATOP
        )
    }
}

fun TextView?.setVisibilityEmptyContent(txt: String?) {
    // Visibility follows the given txt, not the view's current text: null or "" hides the view,
    // and a null receiver does nothing.
    this?.visibility = if (txt.isNullOrEmpty()) GONE else VISIBLE
}


/**
 * Trims characters up to space, NFD-decomposes accented letters into base plus combining mark,
 * then removes only U+0300 and U+0301: " Camión " gives "Camion". Other marks stay decomposed.
 */
fun String?.removeAccents(): String{
    return this?.trim { it <= ' ' }
        ?.let { if (it.isEmpty()) "" else Normalizer.normalize(it, Normalizer.Form.NFD) }
        ?.replace("[\u0300-\u0301]".toRegex(), "") ?: ""
}

fun Int.withThousandsSeparator():String {
    // The locale is fixed regardless of the device, so 1234567 formats as "1.234.567".
    val numberFormat = NumberFormat.getNumberInstance(Locale.forLanguageTag("es-ES"))
    return numberFormat.format(this)
}

fun JsonObject?.getString(key: String): String {
    // A missing key or null receiver yields "" before Gson's conversion is attempted.
    val valida = this?.has(key) == true
    return if (valida) this?.get(key)?.asString ?: "" else ""
}

fun JsonObject?.getBoolean(key: String): Boolean {
    val valida = this?.has(key) == true
    return if (valida) this?.get(key)?.asBoolean ?:false else false
}


fun TextView.removeLinksUnderline() {
    // Builds a new spannable from the text. Each URLSpan gets a second span over the same range
    // with the same url whose draw state turns underlining off. Assigning text at the end is what
    // makes the change visible.
    val spanned: SpannableString = SpannableString(this.text)
    for(span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
        spanned.setSpan(object: URLSpan(span.url) {
            override fun updateDrawState(ds:TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, spanned.getSpanStart(span), spanned.getSpanEnd(span), 0)
    }
    this.text = spanned
}


fun Snackbar.customEMStyle(withSticky: Boolean = false){
    // The background tint is set before the FrameLayout cast. If the cast fails, the exception is
    // only logged and the tint stays while the margins are left unchanged.
    try {
        this.setBackgroundTint(ContextCompat.getColor(context,R.color.snackbar_bg))
        val params = (this.view as FrameLayout).layoutParams as? FrameLayout.LayoutParams
        val tv =  context.resources.getDimension(R.dimen.snackbar_margin).toInt()
        // The sides use the dimen margin. The bottom margin is 240 px when withSticky is set,
        // otherwise the same dimen.
        params?.setMargins(tv,params.topMargin,tv,if(withSticky) 240 else tv)
        this.view.layoutParams = params
    } catch (ex:Exception){
        Log.d("SnackbarCS", "error customStyles")
    }
}

/**
 * A null array gives an empty list; element order is kept.
 */
fun JSONArray?.toArrayList():ArrayList<String>{
    val arrayList: ArrayList<String> = ArrayList()
    this?.let {
        for (i in 0 until this.length()) {
            arrayList.add(this.getString(i))
        }
    }
    return arrayList
}

fun List<String>?.toJsonArray():JsonArray{
    val jsonArray: JsonArray = JsonArray()
    this?.let {
        for (item in it) {
            jsonArray.add(item)
        }
    }
    return jsonArray
}
/**
 * Every space is replaced: "La Liga" gives "La_Liga".
 */
fun String?.toUnderscoreString():String = if(!this.isNullOrEmpty()) this.replace(" ","_") else ""
fun String?.getValueOrDefault(default: String = ""):String
{
    // An empty string counts as missing, so "".getValueOrDefault("x") gives "x".
    return if(!this.isNullOrEmpty()) this else default
}
/**
 * "a.b.c".replaceLast(".", "-") gives "a.b-c". With no match, the receiver is returned unchanged.
 */
fun String.replaceLast(oldValue: String, newValue: String): String {
    val lastIndex: Int = this.lastIndexOf(oldValue)
    return if (lastIndex == -1) {
        this
    } else {
        this.substring(0, lastIndex) + newValue + this.substring(lastIndex + oldValue.length)
    }
}
fun hiddenKeyboard(context: Context?, view: View?) {
    if(context== null || view == null)
        return
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view only supplies its window token, so any view in the focused window works.
    imm.hideSoftInputFromWindow(view.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
fun TextView.textColor(@ColorRes res:Int){
    val color = ContextCompat.getColor(this.context, res)
    this.setTextColor(color)
}
fun View.setBackgroundEx(@DrawableRes res:Int){
    this.background = ContextCompat.getDrawable(this.context,res)
}
fun Activity.addMarginsEdgeToEdgeForToolbar(getToolbar: () -> View?) {
    val root = window.decorView.findViewById<View>(android.R.id.content)!!
    // Toolbar height before any inset was added, captured on the first pass
    var originalHeight: Int? = null
    // On every inset pass the toolbar height is reset to its original plus the top inset. With 168
    // and a top inset of 63 it stays 231 instead of growing on later passes. The top inset also
    // becomes the toolbar's top padding.
    ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val toolbar = getToolbar()
        toolbar?.let { toolbarView ->
            val layoutParams = toolbarView.layoutParams
            if (originalHeight == null) {
                originalHeight = layoutParams.height
            }

            layoutParams.height = originalHeight!! + insets.top
            toolbarView.layoutParams = layoutParams

            toolbarView.setPadding(
                toolbarView.paddingLeft,
                insets.top,
                toolbarView.paddingRight,
                toolbarView.paddingBottom
            )
        }
        // The root takes the left, right and bottom insets as margins. The insets are returned
        // unconsumed, so children still receive them.
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = insets.left
        params.bottomMargin = insets.bottom
        params.rightMargin = insets.right
        v.layoutParams = params
        windowInsets
    }
}
inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(key: String): T? {
    // From API 33 the typed overload is used, which needs the reified T. Older versions use the
    // untyped call, with T inferred from the return type.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("Deprecation")
        getParcelableExtra(key)
    }
}
