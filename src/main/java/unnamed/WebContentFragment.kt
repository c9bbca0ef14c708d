/*
 * Shows a web page for a menu item inside MainContainerActivity. The item comes from the
 * "viewitem" argument, and its subtitle is loaded as the URL into a WebView with JavaScript and
 * zoom turned on. The WebView is torn down in onDestroyView, and the activity reference is dropped
 * in onDetach.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MainContainerActivity

open class WebContentFragment : Fragment() {
    private var viewItem: MenuItem2? = null
    private var webView: WebView? = null
    private var activity: MainContainerActivity? = null
    @JvmField var progressView: View? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not MainContainerActivity throws here. The catch only logs it,
            // leaving activity as it was and skipping the title update.
            activity = context as MainContainerActivity
            if (viewItem == null) {
                viewItem = @Suppress("DEPRECATION") arguments?.getParcelable<MenuItem2>("viewitem")
            }
            // Items at level 21 leave the title unchanged.
            if (activity != null && viewItem != null && viewItem?.level != 21) activity?.updateTitleFor(viewItem)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and up use the typed lookup; older releases use the deprecated untyped one.
        viewItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("viewitem", MenuItem2::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("viewitem")
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewRoot = inflater.inflate(R.layout.fragment_web, container, false)

        progressView = viewRoot.findViewById(R.id.ue_web_progress)

        webView = viewRoot.findViewById(R.id.ue_web_content)

        // A missing item or subtitle loads an empty URL.
        val targetURL = viewItem?.subtitle ?: ""

        // Skips setup and loading when the WebView already shows the target page.
        if (webView?.url != null && webView?.url == targetURL) return viewRoot

        webView?.settings?.useWideViewPort = true
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.builtInZoomControls = true
        webView?.webViewClient = WebContentViewClient(this)
        webView?.loadUrl(targetURL)

        return viewRoot
    }

    final override fun onDestroyView() {
        webView?.apply {
            stopLoading()
            loadUrl("about:blank")
            val parent = this.parent
            // The WebView is detached from its parent before destroy. The field is then cleared,
            // so no later call reaches a destroyed view.
            if (parent is ViewGroup) parent.removeView(this)
            destroy()
        }
        webView = null
        super.onDestroyView()
    }

    final override fun onDetach() {
        super.onDetach()
        activity = null
    }
}
