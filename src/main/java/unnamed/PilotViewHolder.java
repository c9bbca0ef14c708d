package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * One driver row of a race in the results agenda (agenda_motor_piloto_item): "place. name  time". The place is the
 * driver's result position, or the row's zero-based index plus one when the feed gave none.
 */
public final class PilotViewHolder extends RecyclerView.ViewHolder {
    public final TextView lineView;

    public PilotViewHolder(View itemView) {
        super(itemView);
        this.lineView = (TextView) itemView.findViewById(R.id.agenda_motor__lb__title);
    }

    public final void bind(int position, RaceDriver driver) {
        if (this.lineView == null || driver == null) {
            return;
        }
        DriverStats results = driver.getResults();
        String place = results != null && !TextUtils.isEmpty(results.getPuesto()) ? results.getPuesto() : String.valueOf(position + 1);
        String time = results != null ? results.getTiempo() : null;
        StringBuilder line = new StringBuilder().append(place).append(". ").append(driver.getNombre() != null ? driver.getNombre() : "");
        if (!TextUtils.isEmpty(time)) {
            line.append("  ").append(time);
        }
        this.lineView.setText(line.toString());
    }
}
