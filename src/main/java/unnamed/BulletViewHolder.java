/*
 * Holds one RecyclerView row and looks up its bullet TextView once, when constructed, so binding
 * code can reuse it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

public final class BulletViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView bulletText;

    public BulletViewHolder(View view) {
        super(view);
        this.bulletText = (TextView) view.findViewById(R.id.text_bullet);
    }
}
