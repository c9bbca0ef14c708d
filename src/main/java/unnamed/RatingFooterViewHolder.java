/*
 * Holds a rating footer row's views, looked up once by id, and fills them for a given rating.
 * bindRating maps the rating through a switch table to one of four cases and hides views some
 * cases don't use. It then sets the message from the string that case chose and the authors text
 * from a fixed string. The context and each view may be null, and each is checked before use.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public final class RatingFooterViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    public final TextView authorsContainer;
    public final TextView authorsLabel;
    public final ImageView imageView;
    public final TextView messageView;

    public RatingFooterViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.messageView = itemView.findViewById(R.id.rating_footer__lb__message);
        this.authorsContainer = itemView.findViewById(R.id.rating_footer__autores_container);
        this.authorsLabel = itemView.findViewById(R.id.rating_footer__lb_autores);
        this.imageView = itemView.findViewById(R.id.rating_footer__lb__image);
    }

    public final void bindRating(int rating) {
        int stringId;
        // Only switch cases 1 to 4 bind anything. Any other case throws NoWhenBranchMatchedException
        // with the views untouched.
        switch (RatingFooterWhenMappings.$EnumSwitchMapping$0[ErrorLogger2.ordinalOf(rating)]) {
            case 1:
                TextView textView = this.authorsContainer;
                if (textView != null) {
                    // Nothing in this method makes a hidden view visible again, so
                    // a reused holder keeps views hidden by an earlier rating.
                    textView.setVisibility(View.GONE);
                }
                TextView textView2 = this.authorsLabel;
                if (textView2 != null) {
                    textView2.setVisibility(View.GONE);
                }
                // The authors container hidden above still gets its text at the end of the method.
                stringId = R.string.ratting_footer_university;
                break;
            case 2:
                stringId = R.string.ratting_footer_grade;
                break;
            case 3:
                ImageView imageView2 = this.imageView;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.GONE);
                }
                stringId = R.string.ratting_footer_master;
                break;
            // Cases 3 and 4 differ only in the message string; both hide the image.
            case 4:
                ImageView imageView3 = this.imageView;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.GONE);
                }
                stringId = R.string.ratting_footer_master_online;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        TextView textView3 = this.messageView;
        if (textView3 != null) {
            Context context2 = this.context;
            // Without a context, the message is set to null text rather than left unchanged.
            textView3.setText(context2 != null ? context2.getString(stringId) : null);
        }
        TextView textView4 = this.authorsContainer;
        if (textView4 != null) {
            Context context3 = this.context;
            textView4.setText(context3 != null ? context3.getString(R.string.footer_authors_ranking) : null);
        }
    }
}
