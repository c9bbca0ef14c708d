/*
 * Shows a promotion in a bottom sheet that outside taps never close, and that closes itself on
 * resume once PianoPromoManager reports the user as premium. onViewCreated wires the close button,
 * keeps the container and sizes the content panel. onStart then styles the window and, the first
 * time after a view is made, posts a MultiTaskRunnable that fills the container on the UI thread.
 * onDestroyView empties the container, detaches the presenter's callback and resets
 * containerReady, so a new view gets filled again.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gi.elmundo.main.utils.Utils
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gi.elmundo.main.R

/**
 * Hoja inferior con la promoción de Piano.
 */
class PianoPromoDialogFragment : BottomSheetDialogFragment() {

    @JvmField
    var promoPresenter: CompanyLoader? = null
    var container: FrameLayout? = null

    /** El contenedor ya se ha poblado en onStart. */
    var containerReady = false

    @JvmField
    var pendingDismiss = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, so it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.PianoPromoBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes BottomSheetDialogFragment builds a BottomSheetDialog. Outside taps never cancel the sheet.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener(BottomSheetShowListener5(dialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned view itself.
        return inflater.inflate(R.layout.dialog_piano_promo, container, false)
    }

    override fun onDestroyView() {
        container?.removeAllViews()
        container = null
        promoPresenter?.callback = null
        promoPresenter = null
        containerReady = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Allowing state loss lets the dismiss go through even if the state has already been
        // saved.
        activity?.let { if (PianoPromoManager.isPremium(it)) dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Darkens whatever lies behind the sheet by 60 percent.
            val dimAmount = 0.6f
            window.setDimAmount(dimAmount)
            val defaultBg = requireContext().getColor(R.color.elmundo_default_bg)
            window.setNavigationBarColor(defaultBg)
            // WindowInsetsControllerCompat picks the implementation for the API level itself.
            val insetsController = androidx.core.view.WindowInsetsControllerCompat(window, requireView())
            // Light navigation bar icons only when dark mode is off.
            insetsController.isAppearanceLightNavigationBars = !Utils.isDarkTheme(requireContext())
        }
        // Poblar el contenedor solo en el primer onStart.
        if (!containerReady) {
            containerReady = true
            // If the container is null, nothing is posted, yet containerReady stays true. No retry
            // happens until onDestroyView resets it.
            activity?.let { value ->
                val bareFrame = container ?: return@let
                value.runOnUiThread(MultiTaskRunnable(5, bareFrame, this, value))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.piano_promo_close).setOnClickListener(ClickDispatcher6(18, this))
        container = view.findViewById(R.id.piano_promo_container)
        // Altura del contenido en dp convertida a px.
        val contentPanel = view.findViewById<View>(R.id.piano_promo_content)
        val contentLayoutParams = contentPanel.layoutParams
        // For example, the default 393 dp at density 2.625 gives 1031.625, which is truncated to
        // 1031 px. requireArguments throws if the fragment was given no arguments.
        contentLayoutParams.height = (requireArguments().getInt(ARG_HEIGHT_DP, DEFAULT_HEIGHT_DP) * resources.displayMetrics.density).toInt()
        contentPanel.layoutParams = contentLayoutParams
    }

    companion object {
        /** Altura del contenido en dp. */
        private const val ARG_HEIGHT_DP = "arg_height_dp"

        private const val DEFAULT_HEIGHT_DP = 393

    }
}
