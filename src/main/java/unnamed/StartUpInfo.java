package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The rows of the debug screen (DebugModeFragment) that show install and subscription data: sets
 * their texts, formats their dates and runs the two subscription checks. Results of the checks
 * arrive off the main thread and are posted back (SetTextRunnable).
 * The callers name the same members differently (rootView/anchorView, setResultText/setText/
 * showResult, formatTime/format/formatDate); each name is kept for its callers.
 */
public final class StartUpInfo {
    public final Fragment fragment;
    public final View rootView;
    /** The same view as rootView (ViewClickHandler's name for it). */
    public final View anchorView;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("es", "ES"));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public StartUpInfo(Fragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.anchorView = rootView;
    }

    /** Sets the text of the row with this view id (main thread). */
    public void setRow(int textViewId, String text) {
        TextView textView = rootView.findViewById(textViewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /** Shows a check's result (or its pending state) in the result view with this id, from any thread. */
    public void showResult(int textViewId, String text) {
        mainHandler.post(new SetTextRunnable(this, textViewId, text));
    }

    public void setResultText(int textViewId, String text) {
        showResult(textViewId, text);
    }

    public void setText(int textViewId, String text) {
        showResult(textViewId, text);
    }

    /** A time in ms as the debug rows show it, e.g. "05/03/2024 14:07". */
    public String formatTime(long timeMs) {
        synchronized (dateFormat) {
            return dateFormat.format(new Date(timeMs));
        }
    }

    public String format(long timeMs) {
        return formatTime(timeMs);
    }

    public String formatDate(long timeMs) {
        return formatTime(timeMs);
    }

    /** Queries the store purchases (ViewClickHandler case 7: the Play check button). */
    public void refreshStoreSubscription() {
        new ViewClickHandler(7, this).onClick(anchorView);
    }

    /** Queries the registry subscriptions (ClickDispatcher6 case 5: the registry check button). */
    public void refreshRegistrySubscription() {
        new ClickDispatcher6(5, this).onClick(rootView);
    }
}
