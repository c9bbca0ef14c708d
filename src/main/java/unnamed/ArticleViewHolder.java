/*
 * Binds a news item to a list row by setting a click listener, the title, an upper-cased cintillo
 * that is hidden when empty, and a relative publish time. The time text is chosen by how many
 * whole minutes have passed since the item's publish millis. The "now" label is drawn in a
 * highlight colour.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.Calendar;
import java.util.Locale;

public final class ArticleViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView cintilloView;
    public TextView timeView;

    /**
     * Nothing is bound when the item view has no context. A null newsItem still gets the click
     * listener but leaves every text view untouched.
     */
    public final void bind(int position, NewsItem newsItem, ItemClickListener2 cellListener) {
        TextView textView = this.timeView;
        TextView textView2 = this.cintilloView;
        View view = this.itemView;
        Context context = view.getContext();
        if (context != null) {
            view.setOnClickListener(new NewsItemClickListener(position, newsItem, cellListener));
            if (newsItem != null) {
                String titulo = newsItem.getTitulo();
                // A null or empty title clears the view, so a recycled row never keeps the
                // previous item's title.
                if (titulo != null && titulo.length() != 0) {
                    TextView textView3 = this.titleView;
                    if (textView3 != null) {
                        textView3.setText(newsItem.getTitulo());
                    }
                } else if (this.titleView != null) {
                    this.titleView.setText("");
                }
                if (textView2 != null) {
                    String cintillo = newsItem.getCintillo();
                    if (cintillo != null && cintillo.length() != 0) {
                        String cintillo2 = newsItem.getCintillo();
                        // Upper-casing uses the default locale, so the result can vary with the
                        // device language.
                        textView2.setText(cintillo2 != null ? cintillo2.toUpperCase(Locale.getDefault()) : null);
                        // A missing cintillo removes the
                        // view instead of leaving blank space.
                        textView2.setVisibility(View.VISIBLE);
                    } else {
                        textView2.setVisibility(View.GONE);
                    }
                }
                if (textView != null) {
                    String publishedAt = newsItem.getPublishedAt();
                    String string2;
                    if (publishedAt != null && publishedAt.length() != 0) {
                        Context e2 = getContext();
                        // Elapsed milliseconds are truncated to whole minutes; for example, 150000
                        // ms ago gives 2.
                        long timeInMillis = (Calendar.getInstance().getTimeInMillis() - newsItem.getPublishedAtMillis()) / 60000;
                        // Ranges are in minutes. 0 is "now", 1–59 prints minutes, and 60–1439
                        // prints hours (130 gives 2). 1440–2879 is "yesterday", and 2880–44639
                        // prints days (4400 gives 3). Anything else, including a negative value
                        // from a future publish time, gets the undefined label.
                        string2 = timeInMillis == 0 ? e2.getString(R.string.ult_hora_now) : (((long) 0) > timeInMillis || timeInMillis >= ((long) 60)) ? (((long) 60) > timeInMillis || timeInMillis >= ((long) 1440)) ? (((long) 1440) > timeInMillis || timeInMillis >= ((long) 2880)) ? (((long) 2880) > timeInMillis || timeInMillis >= ((long) 44640)) ? e2.getString(R.string.ult_hora_undefined) : (timeInMillis / ((long) 1440)) + " " + e2.getString(R.string.ult_hora_days) : e2.getString(R.string.ult_hora_yesterday) : (timeInMillis / ((long) 60)) + " " + e2.getString(R.string.ult_hora_hours) : timeInMillis + " " + e2.getString(R.string.ult_hora_minutes);
                    } else {
                        string2 = context.getString(R.string.ult_hora_undefined);
                    }
                    // The colour comes from comparing the final text with the "now" string, so
                    // only the zero-minute case is highlighted.
                    textView.setTextColor(context.getColor(StringUtils3.areEqual(context.getString(R.string.ult_hora_now), string2) ? R.color.marca_red : R.color.ult_hora_txt));
                    textView.setText(string2);
                }
            }
        }
    }

    public ArticleViewHolder(View view) {
        super(view);
    }

    @Override
    public final void recycle() {
    }
}
