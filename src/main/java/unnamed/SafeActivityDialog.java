/*
 * Dialog on a fixed modal layout that only appears when its context leads to a live Activity. Both
 * constructors build the views through setUpViews, which stretches the window to full width, makes
 * its background transparent, wires both buttons and hides the second. The static showConfirm
 * helpers fill the texts, reveal the second button and call show, which logs a warning and returns
 * when the activity is missing, finishing or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.gi.elmundo.main.R;

public final class SafeActivityDialog extends Dialog {
    /**
     * Assigned by the IndexedClickListener overload of showConfirm.
     */
    public IndexedClickListener closeListener;
    /**
     * Set by the two-argument constructor; showConfirm passes its cancelListener here.
     */
    public View.OnClickListener clickListener;
    public Button acceptButton;
    public TextView bodyView;
    public Button secondaryButton;
    public TextView titleView;

    public SafeActivityDialog(Context context) {
        super(context, R.style.UEAppTheme_DialogTheme);
        setUpViews();
    }

    /**
     * Unwraps ContextWrapper base contexts recursively until an Activity is found; a context that
     * is neither, such as an application context, yields null.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public final void setUpViews() {
        setContentView(R.layout.ue_component_dialog_modal_dos);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starting from the current attributes keeps the other window settings; only the size
        // changes.
        layoutParams.copyFrom(window.getAttributes());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, height fitted to the content.
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
        // Color 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        this.titleView = (TextView) findViewById(R.id.ue_dialog_modal_titulo);
        this.bodyView = (TextView) findViewById(R.id.ue_dialog_modal_texto);
        this.acceptButton = (Button) findViewById(R.id.ue_dialog_modal_boton_aceptar);
        Button button2 = (Button) findViewById(R.id.ue_dialog_modal_boton_accion_dos);
        this.secondaryButton = button2;
        // Hidden by default; the showConfirm helpers make it visible for two-button dialogs.
        button2.setVisibility(View.GONE);
        this.acceptButton.setOnClickListener(new IndexedClickListener(19, this));
        this.secondaryButton.setOnClickListener(new ClickHandler9(21, this));
    }

    public final void setBodyText(String text) {
        TextView textView = this.bodyView;
        if (textView != null) {
            // Flag 0 is FROM_HTML_MODE_LEGACY, so the text may carry HTML markup; without a body
            // view nothing happens.
            textView.setText(Html.fromHtml(text, 0));
        }
    }

    public final void setTitleText(String text) {
        if (this.titleView != null) {
            // Null or empty titles hide the title view instead of leaving a blank line.
            if (TextUtils.isEmpty(text)) {
                this.titleView.setVisibility(View.GONE);
            } else {
                this.titleView.setVisibility(View.VISIBLE);
                this.titleView.setText(text);
            }
        }
    }

    /**
     * Two-button confirmation: title and message from resources, the accept button runs
     * acceptListener and the second button runs cancelListener, each after the dialog is dismissed;
     * a null listener only closes it.
     */
    public static void showConfirm(Context context, int titleRes, int messageRes, int acceptTextRes,
            IndexedClickListener acceptListener, int cancelTextRes, View.OnClickListener cancelListener) {
        SafeActivityDialog dialog = new SafeActivityDialog(context, cancelListener);
        dialog.setTitleText(context.getString(titleRes));
        dialog.setBodyText(context.getString(messageRes));
        // Texts come from resource ids, resolved through the context.
        dialog.acceptButton.setText(acceptTextRes);
        dialog.closeListener = acceptListener;
        dialog.secondaryButton.setText(cancelTextRes);
        dialog.secondaryButton.setVisibility(View.VISIBLE);
        dialog.show();
    }

    /**
     * The same confirmation for any accept listener: the accept button dismisses the dialog, then
     * runs acceptListener when there is one.
     */
    public static void showConfirm(Context context, int titleRes, int messageRes, int acceptTextRes,
            View.OnClickListener acceptListener, int cancelTextRes, View.OnClickListener cancelListener) {
        SafeActivityDialog dialog = new SafeActivityDialog(context, cancelListener);
        dialog.setTitleText(context.getString(titleRes));
        dialog.setBodyText(context.getString(messageRes));
        dialog.acceptButton.setText(acceptTextRes);
        // Replaces the accept listener that setUpViews installed.
        dialog.acceptButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (acceptListener != null) {
                acceptListener.onClick(view);
            }
        });
        dialog.secondaryButton.setText(cancelTextRes);
        dialog.secondaryButton.setVisibility(View.VISIBLE);
        dialog.show();
    }

    @Override
    public final void show() {
        // Checked at each call rather than at construction, since the activity can finish in
        // between; a dialog built on an application context never appears.
        Activity activityFindActivity = findActivity(getContext());
        if (activityFindActivity == null || activityFindActivity.isFinishing() || activityFindActivity.isDestroyed()) {
            Log.w("SafeDialog", "No se muestra porque el Context no está asociado a una Activity válida");
        } else {
            super.show();
        }
    }

    /**
     * Stores the listener first so it is already set when setUpViews wires the button handlers.
     */
    public SafeActivityDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.UEAppTheme_DialogTheme);
        this.clickListener = onClickListener;
        setUpViews();
    }
}
