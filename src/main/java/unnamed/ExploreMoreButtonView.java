/*
 * Builds a call-to-action view by inflating its layout into itself, then wires the main button to
 * a listener holding the config supplier and the close button to a listener that receives this
 * view; the callback is only stored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.gi.elmundo.main.R;

public final class ExploreMoreButtonView extends FrameLayout {
    public final ResultSupplier callback;

    public ExploreMoreButtonView(Context context, ResultSupplier config, ResultSupplier callback) {
        super(context);
        
        this.callback = callback;
        
        Object layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ((LayoutInflater) layoutInflater).inflate(R.layout.tbl_explore_more_button_layout, this, true);

        Button button = findViewById(R.id.explore_more_cta);

        ImageButton imageButton = findViewById(R.id.explore_more_cta_close);

        // Clipping to the outline keeps each button's drawing inside its background's shape.
        button.setClipToOutline(true);
        imageButton.setClipToOutline(true);
        button.setOnClickListener(new SupplierClickListener(config));
        imageButton.setOnClickListener(new ClickListener2(19, this));
    }
}
