/*
 * Stores an autofill id untyped and converts it back through ViewContext when asked.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillFieldId {
    public final Object rawId;

    public AutofillFieldId(AutofillId id) {
        this.rawId = id;
    }

    public final AutofillId getAutofillId() {
        return ViewContext.toAutofillId(this.rawId);
    }
}
