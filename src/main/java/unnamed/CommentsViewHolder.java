/*
 * View holder for the article comments cell. It finds the container and the main comment button,
 * and picks text and button color resource ids for the section named by the constructor string. It
 * also builds the button label from a comment count.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.gi.elmundo.main.R;

public final class CommentsViewHolder extends BaseViewHolder4 {
    public final Button commentButton;
    public final int commentButtonBackground;
    public final View commentsContainer;
    public final int commentTextColor;

    public CommentsViewHolder(View view, String str) {
        super(view);
        this.commentsContainer = view.findViewById(R.id.noticia_detail_comments_cell_container);
        this.commentButton = (Button) view.findViewById(R.id.boton_principal_comentar);
        // Checks run in order and the first match wins. The text color has no metropoli case, so a
        // metropoli string goes on to the later checks.
        this.commentTextColor = ColorResolver.isViaje(str) ? R.color.text_comment_viaje : ColorResolver.isLoc(str) ? R.color.text_comment_loc : ColorResolver.isYo(str) ? R.color.text_comment_yo : R.color.text_comment_default;
        this.commentButtonBackground = ColorResolver.isViaje(str) ? R.color.bg_btn_comment_viaje : ColorResolver.isLoc(str) ? R.color.bg_btn_comment_loc : ColorResolver.isMetropoli(str) ? R.color.bg_btn_comment_metropoli : ColorResolver.isYo(str) ? R.color.bg_btn_comment_yo : R.color.bg_btn_comment_default;
    }

    @Override
    public final void clear() {
    }

    // Shows the comment count when it is a positive number, otherwise the plain label.
    public final String getCommentsLabel(String count) {
        // The length check comes first because isDigitsOnly accepts an empty string. "12" gives
        // the count label with 12, while "0", "-3" or "abc" give the plain label. Digits past int
        // range make parseInt throw NumberFormatException.
        if (count != null && count.length() != 0 && TextUtils.isDigitsOnly(count) && Integer.parseInt(count) > 0) {
            return getContext().getString(R.string.ver_comments_text, count);
        }
        return getContext().getString(R.string.comentar_ver_comentarios_text);
    }
}
