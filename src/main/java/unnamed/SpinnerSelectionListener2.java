package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * One listener for three spinners, chosen by selectorType. The target must match: 0 a Context, 1 a
 * GustosPreferencesFragment, any other value a RatingsMastersFragment. A mismatch
 * throws ClassCastException.
 */
public final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {

    public final int selectorType;
    public final Object target;

    public SpinnerSelectionListener2(final int type, final Object context) {
        selectorType = type;
        target = context;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (selectorType) {
            case 0:
                if (parent.getChildAt(0) != null) {
                    ((TextView) parent.getChildAt(0)).setTextColor(((Context) target).getColor(R.color.reg_login_text));
                }
                break;
            case 1:
                if (parent.getChildAt(0) != null) {
                    ((TextView) parent.getChildAt(0)).setTextColor(((MisCuentaGustosPreferenciasFragment) target).getResources().getColor(R.color.reg_login_text));
                }
                break;
            default:
                // The masters list screen (RatingsMastersFragment): the selected view loses the
                // spinner background, the list scrolls to the first master of the selected
                // category (the fragment's own scroll), and the position is stored after it.
                view.setBackgroundResource(android.R.color.transparent);
                ((com.gi.elmundo.main.fragments.rating.masters.RatingsMastersFragment) target).navigateToCategoryPosition();
                ((com.gi.elmundo.main.fragments.rating.masters.RatingsMastersFragment) target).mSpinnerPositionSelected = position;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
