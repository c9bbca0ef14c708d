/*
 * Holds the views of one subscription row in a RecyclerView: text views for plan, offer, number,
 * state, date and payment method, plus a cancel button.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {

    public final TextView planText;
    public final TextView offerText;
    public final TextView numberText;
    public final TextView stateText;
    public final TextView dateText;
    public final TextView methodText;
    public final Button cancelButton;

    /**
     * Each view is looked up once when the holder is created, so binding reuses the references; an
     * id missing from the layout leaves that field null.
     */
    public SubscriptionViewHolder(View view) {
        super(view);
        this.planText = (TextView) view.findViewById(R.id.plan_suscripcion_txt);
        this.offerText = (TextView) view.findViewById(R.id.offer_suscripcion_txt);
        this.numberText = (TextView) view.findViewById(R.id.num_suscripcion_txt);
        this.stateText = (TextView) view.findViewById(R.id.state_suscripcion_txt);
        this.dateText = (TextView) view.findViewById(R.id.date_suscripcion_txt);
        this.methodText = (TextView) view.findViewById(R.id.method_suscripcion_txt);
        this.cancelButton = (Button) view.findViewById(R.id.boton_cancelar);
    }



}
