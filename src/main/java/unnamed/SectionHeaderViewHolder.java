/*
 * Holds a section row's title text and delete icon, looked up once in the constructor so binding
 * code needn't search the row's views again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
   public final TextView title;
   public final ImageView deleteButton;

   public SectionHeaderViewHolder(final View itemView) {
      super(itemView);
      this.title = (TextView)itemView.findViewById(R.id.my_section__lb__title);
      this.deleteButton = (ImageView)itemView.findViewById(R.id.my_section__img__delete);
   }
}
