package com.ue.projects.framework.uecomponents.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;

/**
 * A modal notice: a title, a text and an accept button that closes it. It spans the width of the
 * screen and is as tall as its content.
 */
public class UEDialogModal extends Dialog {

    private final UETextViewLayout titleView;
    private final UETextViewLayout textView;

    public UEDialogModal(Context context) {
        super(context, R.style.UEAppTheme_DialogTheme);
        setContentView(R.layout.ue_component_dialog_modal);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Only width and height change; the rest of the window's attributes stay.
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            // Transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        titleView = findViewById(R.id.ue_dialog_modal_titulo);
        textView = findViewById(R.id.ue_dialog_modal_texto);
        Button acceptButton = findViewById(R.id.ue_dialog_modal_boton_aceptar);
        if (acceptButton != null) {
            acceptButton.setOnClickListener(v -> dismiss());
        }
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * A null or empty title hides the title.
     */
    public void setTextTitle(String title) {
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(ViewGroup.GONE);
                return;
            }
            titleView.setVisibility(ViewGroup.VISIBLE);
            titleView.setText(title);
        }
    }
}
