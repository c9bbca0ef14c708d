/*
 * Holds the views of one row in a ranking list and opens a profile screen for that row's coto when
 * the row is clicked. The constructor looks up each child view once. The coto field must be set by
 * the binding code before a click, because onClick sends it as the "COTOS" intent extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CotosFichaPerfilActivitySpecial;

public final class CotosRankingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View container;
    public final Context context;
    public final TextView hectaresView;
    public final ImageView imageView;
    public final TextView nameView;
    public final View premiumGradient;
    public final TextView positionView;
    /**
     * Set from outside for each bound row. If it is still unset, the extra is sent as null.
     */
    public CotosPerfil coto;

    /**
     * findViewById returns null for any id the inflated layout lacks, so the layout must contain
     * all six ids.
     */
    public CotosRankingViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.container = view.findViewById(R.id.clasificacion_cotos_item_container);
        this.positionView = (TextView) view.findViewById(R.id.clasificacion_cotos_item_puesto);
        this.nameView = (TextView) view.findViewById(R.id.clasificacion_cotos_item_nombre);
        this.hectaresView = (TextView) view.findViewById(R.id.clasificacion_cotos_item_hectareas);
        this.imageView = (ImageView) view.findViewById(R.id.clasificacion_cotos_imagen);
        this.premiumGradient = view.findViewById(R.id.gradient_premium);
    }

    /**
     * Clicks only start the screen when the context is an Activity. With any other context the
     * intent is built and then dropped.
     */
    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Intent intent = new Intent(context, CotosFichaPerfilActivitySpecial.class);
        intent.putExtra("COTOS", this.coto);
        // The result comes back to that Activity with request code 3432, which its result handler
        // must match.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 3432, null);
        }
    }
}
