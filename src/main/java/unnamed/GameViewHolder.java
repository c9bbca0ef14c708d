/*
 * Binds one game entry to a recycled list row. The constructor looks up the row's views once. bind
 * then sets the title and image, restores and recolours the background, and wires click handlers
 * that pass the item to the adapter. A layout may lack any of these views, so every step checks
 * for null. Which view receives the row click depends on viewType.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gi.elmundo.main.R;

public abstract class GameViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final GameListAdapter listener;

    public final int viewType;

    public final ConstraintLayout container;

    /**
     * Captured at construction so that each bind can restore the layout's original background.
     * Without it, a recycled row would keep the previous item's colour.
     */
    private final Drawable.ConstantState defaultBackgroundState;

    public final ConstraintLayout clickableContainer;

    public final ImageView image;

    public final TextView titleView;

    public final Button playButton;

    public final Button archiveButton;

    public GameViewHolder(GameListAdapter listener, View itemView, int viewType) {
        super(itemView);
        this.listener = listener;
        this.viewType = viewType;
        container = itemView.findViewById(R.id.item_juego_container);
        clickableContainer = itemView.findViewById(R.id.item_juego_container_clickable);
        image = itemView.findViewById(R.id.item_juego_image);
        titleView = itemView.findViewById(R.id.item_juego_title);
        playButton = itemView.findViewById(R.id.item_juego_btn_play);
        archiveButton = itemView.findViewById(R.id.item_juego_btn_archive);
        // The constant state lets bind create a fresh drawable for each row instead of sharing one
        // mutable instance.
        defaultBackgroundState = container != null && container.getBackground() != null ? container.getBackground().getConstantState() : null;
    }

    public final void bind(GameItem item) {
        if (titleView != null) {
            titleView.setText(item.getNombre());
        }
        if (image != null) {
            com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(item.getImagen())
                    .into(image);
        }
        String backgroundColor = item.getBackgroundColor();
        if (container != null) {
            // The background is reset first, so an item with no colour, or one that fails to
            // parse, shows the default background.
            container.setBackground(defaultBackgroundState != null ? defaultBackgroundState.newDrawable(itemView.getResources()) : null);
        }
        if (backgroundColor != null && container != null) {
            // An unparseable colour is ignored, leaving the layout's default background.
            try {
                container.setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (Exception ignored) {
            }
        }
        // For viewType 0 the whole container is the click target; other types use the dedicated
        // clickable container.
        if (viewType == 0) {
            if (container != null) {
                container.setOnClickListener(new ClickHandler8(4, listener, item));
            }
        } else {
            if (clickableContainer != null) {
                clickableContainer.setOnClickListener(new ClickDispatcher7(5, listener, item));
            }
        }
        if (playButton != null) {
            String jugarLink = item.getJugarLink();
            // The button is shown only for a non-empty play link, but its click handler is set
            // either way.
            playButton.setVisibility(jugarLink != null && !jugarLink.isEmpty() ? View.VISIBLE : View.GONE);
            playButton.setOnClickListener(new ClickHandler2(7, listener, item));
            // Posting queues the runnable to run later on the view's UI thread, after bind has
            // returned.
            playButton.post(new DispatchRunnable6(playButton, this, listener));
        }
        if (archiveButton != null) {
            String archivoLink = item.getArchivoLink();
            archiveButton.setVisibility(archivoLink != null && !archivoLink.isEmpty() ? View.VISIBLE : View.GONE);
            // Archive clicks go straight to the adapter's viewTracker with this item.
            archiveButton.setOnClickListener(v -> listener.viewTracker.invoke(item));
            archiveButton.post(new DispatchRunnable6(archiveButton, this, listener));
        }
    }
}
