/*
 * Fills the accessibility node of a TextInputLayout from its text, hint, helper text, placeholder,
 * error and counter, and forwards node and event setup to the icon delegate.
 * onInitializeAccessibilityNodeInfo reads all values first, builds a combined hint, and picks the
 * spoken text and traversal order. It then sets hint, max length and error on the NodeInfoWrapper.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        inputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        TextInputLayout textInputLayout = inputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence helperText = textInputLayout.getHelperText();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean placeholderSuppressed = textInputLayout.v0;
        boolean errorEmpty = TextUtils.isEmpty(error);
        boolean hasError = !errorEmpty || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText = !hintEmpty ? hint.toString() : "";
        // Helper text is appended only when the indicator passes the checks below. With hint Email
        // and helper Required the result is "Email, Required"; with no hint it is just "Required".
        if (!TextUtils.isEmpty(helperText)) {
            IndicatorViewHelper indicator = textInputLayout.k;
            if (indicator.captionShown == 2 && indicator.helperTextView != null && !TextUtils.isEmpty(indicator.helperText)) {
                hintText = TextUtils.isEmpty(hintText) ? helperText.toString() : hintText + ", " + ((Object) helperText);
            }
        }
        StartViews startViews = textInputLayout.b;
        View prefixView = startViews.prefixView;
        // 0 is View.VISIBLE. A visible prefix view is labelled for this field and read before it;
        // otherwise traversal follows the start icon.
        if (prefixView.getVisibility() == 0) {
            nodeInfo.info.setLabelFor(prefixView);
            nodeInfo.info.setTraversalAfter(prefixView);
        } else {
            nodeInfo.info.setTraversalAfter(startViews.startIcon);
        }
        // Text wins over the hint. An empty field reads the hint, with the placeholder appended
        // unless placeholderSuppressed is set; with no hint it reads only the placeholder.
        if (!textEmpty) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            nodeInfo.setText(hintText);
            if (!placeholderSuppressed && placeholderText != null) {
                nodeInfo.setText(hintText + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            // Before API 26 there is no separate hint text, so the hint is merged into the node
            // text. Text abc with hint Email becomes "abc, Email", replacing the text set above.
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setHintText(hintText);
            } else {
                if (!textEmpty) {
                    hintText = ((Object) text) + ", " + hintText;
                }
                nodeInfo.setText(hintText);
            }
            nodeInfo.setShowingHintText(textEmpty);
        }
        // The limit is reported only when the text is exactly at the counter maximum: with a max
        // of 10, 10 characters give 10 and 9 characters give -1.
        nodeInfo.info.setMaxTextLength(text == null || text.length() != counterMaxLength ? -1 : counterMaxLength);
        if (hasError) {
            // An empty error message falls back to the counter overflow description.
            if (errorEmpty) {
                error = counterOverflowDescription;
            }
            nodeInfo.info.setError(error);
        }
        textInputLayout.c.getIconDelegate().onInitializeAccessibilityNodeInfo(nodeInfo);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        inputLayout.c.getIconDelegate().onPopulateAccessibilityEvent(accessibilityEvent);
    }
}
