/*
 * Binds a list of EmisionItem schedule entries to ProgramacionViewHolder rows in a RecyclerView.
 * For each row it compares the current time with the item's getHoraInicio and getHoraFin values.
 * An item between them gets the highlighted card, a proportional progress bar and a taller
 * indicator. Other items get the plain card and a bar that is full once getHoraFin has passed and
 * empty otherwise. The row also shows the program name, its length in minutes with its category,
 * and a start-to-end time range formatted by formatTime.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.guiatv.activities.ProgramacionTabsActivity;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;

import java.util.ArrayList;
import java.util.Calendar;

public final class ProgramacionAdapter extends RecyclerView.Adapter
{
    public final ArrayList items;
    public final ProgramacionTabsActivity activity;
    public final DayFragment presenter;
    public final Context context;
    
    /**
     * Reads Calendar fields 11 and 12, hour of day and minute, in the default time zone; values
     * below 10 go through StringBuilderHelper.prefixed with "0", others through String.valueOf,
     * and the two are joined with a colon.
     */
    public static String formatTime(final long millis) {
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(millis);
        final int hour = instance.get(11);
        final int minute = instance.get(12);
        return LogUtils.concat3(hour < 10 ? StringBuilderHelper.prefixed(hour, "0") : String.valueOf(hour), ":",
                minute < 10 ? StringBuilderHelper.prefixed(minute, "0") : String.valueOf(minute));
    }
    
    public final com.gi.elmundo.main.guiatv.datatypes.EmisionItem getProgram(final int position) {
        return (com.gi.elmundo.main.guiatv.datatypes.EmisionItem) this.items.get(position);
    }
    
    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        final ArrayList items = this.items;
        int size;
        if (items != null) {
            size = items.size();
        }
        else {
            size = 0;
        }
        return size;
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ProgramacionViewHolder programacionViewHolder = (ProgramacionViewHolder)holder;
        final ArrayList list = new ArrayList<>();
        final long currentTimeMillis = System.currentTimeMillis();
        final long endTime = this.getProgram(position).getHoraFin();
        final Context context = this.context;
        final int library_hilight_card_background = R.drawable.guiatv_clicked_card_hightlight_background;
        // Both bounds are strict: at exactly the start time the row is not highlighted, and at
        // exactly the end time it gets the empty bar of an upcoming item.
        if (currentTimeMillis < endTime && currentTimeMillis > this.getProgram(position).getHoraInicio()) {
            final View itemContainer = programacionViewHolder.itemContainer;
            if (itemContainer != null) {
                itemContainer.setBackgroundResource(library_hilight_card_background);
            }
            // Duration is positive here because the start lies before now and now before the end,
            // so the division below cannot divide by zero.
            final long duration = this.getProgram(position).getHoraFin() - this.getProgram(position).getHoraInicio();
            // Percent elapsed uses long arithmetic with the multiply first: start 20:00, end 21:00
            // and now 20:15 give 900000 × 100 / 3600000 = 25.
            DayFragment.fillProgressBarData((int)((System.currentTimeMillis() - this.getProgram(position).getHoraInicio()) * 100L / duration), list, R.color.elmundo_blue_light, context);
            final View emissionTimeIndicator = programacionViewHolder.emissionTimeIndicator;
            if (emissionTimeIndicator != null && emissionTimeIndicator.getLayoutParams() != null) {
                // The airing item's indicator is 8 pixels tall versus 4 for the others; the value
                // is written into the existing layout params.
                emissionTimeIndicator.getLayoutParams().height = 8;
            }
        }
        else {
            final View itemContainer2 = programacionViewHolder.itemContainer;
            if (itemContainer2 != null) {
                itemContainer2.setBackgroundResource(R.drawable.guiatv_clicked_card_background);
            }
            if (currentTimeMillis > this.getProgram(position).getHoraFin()) {
                DayFragment.fillProgressBarData(100, list, R.color.elmundo_gray_4, context);
            }
            else {
                DayFragment.fillProgressBarData(0, list, R.color.elmundo_blue_light, context);
            }
            final View emissionTimeIndicator2 = programacionViewHolder.emissionTimeIndicator;
            if (emissionTimeIndicator2 != null && emissionTimeIndicator2.getLayoutParams() != null) {
                emissionTimeIndicator2.getLayoutParams().height = 4;
            }
        }
        final UEHorizontalBarView emissionTimeIndicator3 = programacionViewHolder.emissionTimeIndicator;
        final TextView timeText = programacionViewHolder.timeText;
        if (emissionTimeIndicator3 != null) {
            emissionTimeIndicator3.setData(list, 100.0f, false);
        }
        final TextView nameText = programacionViewHolder.nameText;
        if (nameText != null) {
            nameText.setText(this.getProgram(position).getNombrePrograma());
        }
        final TextView durationText = programacionViewHolder.durationText;
        if (durationText != null) {
            // getDuracion is divided by 1000 and 60 as milliseconds, so 5400000 shows as "90 min -
            // " followed by the category.
            durationText.setText(new StringBuilder(String.valueOf(this.getProgram(position).getDuracion() / 1000L / 60L)).append(" min - ").append(this.getProgram(position).getCategoria()).toString());
        }
        if (timeText != null) {
            timeText.setText(new StringBuilder(ProgramacionAdapter.formatTime(this.getProgram(position).getHoraInicio())).append(" - ").append(ProgramacionAdapter.formatTime(this.getProgram(position).getHoraFin())).toString());
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new ProgramacionViewHolder(this.presenter, Inflate.inflate(viewGroup.getContext(), R.layout.programacion_item, viewGroup), this.activity);
    }
    
    public ProgramacionAdapter(final DayFragment presenter, final FragmentActivity context, final ArrayList items, final ProgramacionTabsActivity activity) {
        this.presenter = presenter;
        this.context = context;
        this.items = items;
        this.activity = activity;
    }
}
