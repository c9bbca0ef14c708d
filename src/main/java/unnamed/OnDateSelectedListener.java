package unnamed;

import java.util.Calendar;

/**
 * Receives the day picked in the agenda's calendar strip or date picker.
 */
public interface OnDateSelectedListener {

    void onDateSelected(Calendar calendar);
}
