package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one reader comment in a comments list (layout comentarios_detail_comentarios_cell):
 * position, text, author, date, vote counters and icons, avatar (picture or initial) and the answer
 * and report buttons. The adapter that inflates the cell looks the views up and sets the fields
 * (CotosCommentsAdapter); a tap on the row hides the comment keyboard (ClickHandler10).
 */
public final class InputCellHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView orderView;
    public TextView bodyView;
    public TextView usernameView;
    public TextView dateView;
    public TextView positiveView;
    public TextView negativeView;
    public TextView letterView;
    public ImageView avatarView;
    public View answerView;
    public ImageView positiveImage;
    public ImageView negativeImage;
    public View reportView;

    public InputCellHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return this.itemView.getContext();
    }
}
