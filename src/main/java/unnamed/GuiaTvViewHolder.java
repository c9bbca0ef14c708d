/*
 * Row of a TV guide channel grid: it looks up the row's views, lets a gesture detector observe
 * touches on the horizontal time scroller, and on a row click opens the program detail screen for
 * the emission the time bar currently marks. programName, position and barColor are set from
 * outside after construction; only programName is read here.
 */
package unnamed;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.guiatv.activities.ProgramaDetailActivity;
import com.gi.elmundo.main.guiatv.scroll.CustomHorizontalScrollView;
import com.gi.elmundo.main.guiatv.views.GuiaTVHorizontalBarView;

public final class GuiaTvViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public String programName;
    public int position;
    public int barColor;
    public final GuiaTvProgramsGridFragment owner;
    public final GuiaTVHorizontalBarView horizontalBar;
    public final CustomHorizontalScrollView scrollView;
    public final ImageView channelImage;
    public final LinearLayout barContainer;
    public final TextView typeLabel;
    public final TextView nameLabel;
    public final TextView timeLabel;
    public final TextView durationLabel;
    public final ImageView programImage;
    public final MainContainerActivity activity;

    public GuiaTvViewHolder(GuiaTvProgramsGridFragment owner, View itemView, MainContainerActivity activity) {
        super(itemView);
        this.owner = owner;
        horizontalBar = itemView.findViewById(R.id.times_container);
        scrollView = itemView.findViewById(R.id.times_horizontal_scroll);
        final GestureDetector gestureDetector = new GestureDetector(owner.getActivity(), new GuiaTvGestureListener(this));
        // Returning false leaves the scroll view to handle the touch itself; the gesture detector
        // only watches the events.
        scrollView.setOnTouchListener((view, motionEvent) -> { gestureDetector.onTouchEvent(motionEvent); return false; });
        channelImage = itemView.findViewById(R.id.imagen_canal);
        barContainer = itemView.findViewById(R.id.guiatv_bar_container);
        typeLabel = itemView.findViewById(R.id.guiatv_programa_type);
        nameLabel = itemView.findViewById(R.id.guiatv_programa_name);
        timeLabel = itemView.findViewById(R.id.guiatv_programa_horario);
        durationLabel = itemView.findViewById(R.id.guiatv_programa_duracion);
        programImage = itemView.findViewById(R.id.imagen_programa);
        this.activity = activity;
        // A tap anywhere on the row opens the detail of the current emission.
        itemView.setOnClickListener(this);
    }

    public final void openProgramDetail() {
        com.gi.elmundo.main.guiatv.datatypes.EmisionItem dayEntry = horizontalBar.getCurrentEmisionItem();
        TextView textView = timeLabel;
        // The schedule label's text is sent as the duration, or an empty string when that label is
        // missing.
        String duracion = textView != null ? textView.getText().toString() : "";
        // No screen opens when there is no current emission, no activity, or the emission id is
        // the NO_PROGRAMA placeholder.
        if (dayEntry != null && activity != null && !dayEntry.getId().equals("NO_PROGRAMA")) {
            try {
                Intent intent = new Intent(activity, ProgramaDetailActivity.class);
                intent.putExtra("ARG_EMISION_ITEM", (android.os.Parcelable) dayEntry);
                intent.putExtra("ARG_DURATION", duracion);
                intent.putExtra("ARG_NAME", programName);
                // The section name is the key of the activity's selected item, which must be set
                // at click time.
                intent.putExtra("ARG_SECTION_NAME", activity.selectedItem.key);
                activity.startActivity(intent);
            } catch (Exception e) {
                // Failures while building or starting the intent are printed and the click is
                // dropped.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        openProgramDetail();
    }
}
