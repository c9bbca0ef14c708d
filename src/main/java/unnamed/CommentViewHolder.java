/*
 * Binds a comment to a list row: the static bind renders the comment text as HTML with anchor tags
 * removed, shows its UTC timestamp as an HH:mm hour, and sets a click listener on the row. The
 * constructor looks up the three row views once so bind can reuse them.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public final List items;
	public final TextView commentText;
	public final TextView hourText;
	public final View separator;

	public CommentViewHolder(View view, List items) {
		super(view);
		this.items = items;

		this.commentText = (TextView) view.findViewById(R.id.tv_comment);
		this.hourText = (TextView) view.findViewById(R.id.tv_hour);
		this.separator = view.findViewById(R.id.comment_separator);
	}

	public static void bind(CommentViewHolder holder, Subheadline comment) {
		try {
			TextView commentText = holder.commentText;
			String text = String.valueOf(comment.text);
			// strips link tags before rendering the HTML
			Matcher matcher = Pattern.compile("</?a[^>]*>").matcher(text);
			// Stays empty when the date is missing, so the hour view is cleared rather than
			// keeping a value from an earlier bind.
			String hour = "";
			commentText.setText(Html.fromHtml(matcher.replaceAll(""), 0));

			TextView hourText = holder.hourText;
			String date = comment.date;
			Locale locale = Locale.getDefault();
			// The input pattern takes a literal Z with a UTC zone, so the parsed instant is shown
			// by the HH:mm format in the device's default zone.
			DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
			inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

			if (date != null) {
				Date parsed = inputFormat.parse(date);
				DateFormat outputFormat = new SimpleDateFormat("HH:mm", locale);
				if (parsed != null) {
					String formatted = outputFormat.format(parsed);
					if (formatted != null) {
						hour = formatted;
					}
				}
			}
			hourText.setText(hour);
			holder.itemView.setOnClickListener(new ClickForwardListener(2));
		} catch (Throwable thrown) {
			// A parse failure surfaces as ParseException and is rethrown unchecked, so bind needs
			// no throws clause.
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
