/*
 * Contract for a view paired with an ad event purpose and a detailed reason.
 */
package unnamed;

import android.view.View;

public interface ReasonedView {
    View getView();

    AdEventReason getPurpose();

    String getDetailedReason();
}
