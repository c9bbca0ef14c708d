package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;

/**
 * Cell that shows a Piano paywall template in a WebView: the newer form of the framework's
 * PianoCellViewHolder, on this copy's WebViewCellViewHolder. view is the template container;
 * visible says the template is showing, configured that a template has been bound to the WebView.
 */
public class AdViewHolder extends WebViewCellViewHolder
{
    public final View view;
    public boolean visible;
    public boolean configured;

    public AdViewHolder(View itemView)
    {
        super(itemView);
        view = itemView.findViewById(R.id.container);
    }

    /**
     * Inflates the Piano cell layout into parent's context without attaching it; the caller adds
     * itemView itself.
     */
    public static AdViewHolder createViewHolder(ViewGroup parent)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_webview_piano, parent, false);
        return new AdViewHolder(itemView);
    }

    /**
     * Hides the loading indicator; the template (if any) stays as it is.
     */
    public final void refresh()
    {
        if (progressView != null)
        {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the WebView's side margins; with removeTemplateMargins the cell itself also gets
     * negative side margins, so the template spans the parent's padding.
     */
    public final void removeMargins(boolean removeTemplateMargins)
    {
        if (recycle != null && recycle.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recycle.getLayoutParams();
            lp.setMarginStart(0);
            lp.setMarginEnd(0);
            recycle.setLayoutParams(lp);
        }
        if (removeTemplateMargins && itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            int paddingMargin = -16;
            lp.setMarginStart(paddingMargin);
            lp.setMarginEnd(paddingMargin);
            lp.leftMargin = paddingMargin;
            lp.rightMargin = paddingMargin;
            itemView.setLayoutParams(lp);
        }
    }

    /**
     * Hides the template container and the loading indicator.
     */
    public final void dismiss()
    {
        if (view != null)
        {
            view.setVisibility(View.GONE);
        }
        refresh();
    }
}
