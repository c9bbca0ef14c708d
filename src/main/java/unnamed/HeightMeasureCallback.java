/*
 * Receives the content height that JavaScript measured for a cell's WebView, and resizes the view
 * once that value settles. Outside pre-measure mode, a height that moves by more than a
 * density-based padding resets the stability counter, and a steady height increments it. After
 * four steady reads with a noticeable pixel change, or at once in pre-measure mode, the layout
 * height is applied and the holder shows the WebView. HeightPollRunnable repeats the measurement
 * every 180 ms until the height is stable or ten attempts have run, and then loaded is set.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.regex.Pattern;

public final class HeightMeasureCallback implements ValueCallback {
    /**
     * When true, the measured height is applied at once and no follow-up poll is scheduled.
     */
    public final boolean preMeasure;
    public final WebViewCellViewHolder holder;

    public HeightMeasureCallback(WebViewCellViewHolder holder, boolean preMeasure) {
        this.preMeasure = preMeasure;
        this.holder = holder;
    }

    @Override
    public final void onReceiveValue(Object result) {
        boolean preMeasure = this.preMeasure;
        WebViewCellViewHolder holder = this.holder;
        String value = (String) result;

        WebView recycle = holder.recycle;
        MiscUtil.logDebug("evaluateJavascript (medir altura) devuelve: ", value, "WebViewCellViewHolder");

        int contentHeight = 0;
        try {
            if (value != null) {
                Pattern quotePattern = Pattern.compile("\"");
                // evaluateJavascript returns a JSON-encoded value, so a number can arrive in
                // quotes. The quotes are stripped before parsing; a non-numeric result throws into
                // the catch and is only logged.
                String cleanedValue = quotePattern.matcher(value).replaceAll("");
                contentHeight = Integer.parseInt(cleanedValue);
            }
            Log.d("WebViewCellViewHolder", "contentHeight convertido: " + contentHeight);
            if (contentHeight > 0) {

                int diff = Math.abs(contentHeight - holder.appliedHeight);
                float density = 0.0F;
                if (recycle != null && recycle.getResources() != null && recycle.getResources().getDisplayMetrics() != null) {
                    DisplayMetrics metrics = recycle.getResources().getDisplayMetrics();
                    density = metrics.density;
                }
                // Tolerance of 6 dp in pixels; for example, density 2.75 gives (int) 16.5 = 16. If
                // the metrics are unavailable, density stays 0, so both padding and pending below
                // are 0.
                int padding = (int) (6 * density);

                if (!preMeasure) {
                    // appliedHeight already includes the earlier padding, so diff is measured
                    // against the previous height plus padding.
                    if (diff > (padding)) {
                        holder.adjustTicks = 1;
                        holder.loaded = false;
                        holder.appliedHeight = contentHeight + padding;
                        Log.d("WebViewCellViewHolder", "Cambio de altura detectado: " + contentHeight + " - lastMeasuredHeight: " + holder.appliedHeight + " - diff: " + diff + " - extraPadding: " + padding + " - stableCount reiniciado");
                    } else {
                        holder.adjustTicks = holder.adjustTicks + 1;
                    }
                }

                // Converts CSS pixels to device pixels; for example, 400 at density 3.0 gives
                // 1200.
                int pending = (int) (contentHeight * density);
                Log.d("WebViewCellViewHolder", "realHeight calculado: " + pending + ", lastAppliedHeight: " + holder.pendingHeight);

                // Apply once the height is stable and differs noticeably, or when forced
                if ((holder.adjustTicks >= 4 && pending != holder.pendingHeight && Math.abs(pending - holder.pendingHeight) > 4) || preMeasure) {
                    // For example, on the fourth steady read a pending of 1200 against a previous
                    // 0 differs by more than 4, so with a padding of 16 the view is set to 1216.
                    holder.pendingHeight = (pending + padding);
                    ViewGroup.LayoutParams lp = recycle != null ? recycle.getLayoutParams() : null;
                    if (lp != null) {
                        lp.height = holder.pendingHeight;
                    }
                    if (recycle != null) {
                        // Reassigning the params is what makes the WebView lay itself out again at
                        // the new height.
                        recycle.setLayoutParams(lp);
                    }
                    Log.d("WebViewCellViewHolder", "Altura aplicada: " + holder.pendingHeight);
                    holder.showWebView();
                }
            }
            // Counts every attempt, including those that read a zero height, so that polling stops
            // after ten.
            holder.adjustCount = holder.adjustCount + 1;
            // Keeps polling while the height is not yet stable; the early return leaves loaded
            // false until polling stops.
            if (!preMeasure && holder.adjustTicks < 4 && holder.adjustCount < 10) {
                if (recycle != null) {
                    recycle.postDelayed(new HeightPollRunnable(holder), 180L);
                }
                return;
            }
            holder.loaded = true;
        } catch (Exception e) {
            Log.e("WebViewCellViewHolder", "Error al medir altura", e);
        }

    }

}
