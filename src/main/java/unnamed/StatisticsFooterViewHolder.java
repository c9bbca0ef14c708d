/*
 * View holder for a statistics footer. It finds six labels in the item view once, at construction,
 * and keeps two strings supplied by the caller. formatLegend fills the app's legend format with
 * two string resources and returns the result as styled HTML text.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.Arrays;

public final class StatisticsFooterViewHolder extends RecyclerView.ViewHolder
{
    public final String firstValue;
    public final String secondValue;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    
    public StatisticsFooterViewHolder(final View itemView, final String firstValue, final String secondValue) {
        super(itemView);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.label1 = itemView.findViewById(R.id.statistics_footer__lb__1);
        this.label2 = itemView.findViewById(R.id.statistics_footer__lb__2);
        this.label3 = itemView.findViewById(R.id.statistics_footer__lb__3);
        this.label4 = itemView.findViewById(R.id.statistics_footer__lb__4);
        this.label5 = itemView.findViewById(R.id.statistics_footer__lb__5);
        this.label6 = itemView.findViewById(R.id.statistics_footer__lb__6);
    }
    
    /**
     * n and n2 are string resource ids, each resolved against the item view's context. They fill
     * the format's arguments in order, so the first argument receives the text of n.
     */
    public final Spanned formatLegend(final int n, final int n2) {
        final String string = this.itemView.getContext().getString(R.string.format_leyend);
        final Object[] array = new Object[2];
        final Context context = this.itemView.getContext();
        String string2;
        if (context != null) {
            string2 = context.getString(n);
        }
        else {
            string2 = null;
        }
        array[0] = string2;
        final Context context2 = this.itemView.getContext();
        String string3;
        if (context2 != null) {
            string3 = context2.getString(n2);
        }
        else {
            string3 = null;
        }
        array[1] = string3;
        // Arrays.copyOf passes a fresh two-element array as the varargs array for String.format.
        final String format = String.format(string, Arrays.copyOf(array, 2));
        // Markup in the format resource or in either resolved string is turned into styling spans.
        return Html.fromHtml(format);
    }
}
