package unnamed;

import android.view.autofill.AutofillId;

/**
 * Platform helper for autofill ids that holders keep as Object (AutofillId exists from API 26 on).
 */
public final class ViewContext {

    public static AutofillId toAutofillId(Object id) {
        return (AutofillId) id;
    }
}
