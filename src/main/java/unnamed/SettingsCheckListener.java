/*
 * One checked-change listener serves three screens, selected by kind. Kind 0 writes
 * apariencia_diseno to the app's default preferences file, kind 1 writes use_publi_debug to the
 * given SharedPreferences, and any other kind sets the checked field of a newsletter entry in the
 * fragment's list. The target object must match the kind, or the cast fails.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import java.util.ArrayList;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SettingsCheckListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        switch (this.kind) {
            case 0:
                // A fragment with no context drops the change.
                Context context = ((AppearanceSettingsFragment) this.target).getContext();
                if (context != null) {
                    // Opens packageName_preferences in private mode 0, the file used by Android's
                    // default preference screens.
                    SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit();
                    edit.putBoolean("apariencia_diseno", flag);
                    // apply() writes to disk asynchronously, but the in-memory value updates at
                    // once.
                    edit.apply();
                    return;
                }
                return;
            case 1:
                ((SharedPreferences) this.target).edit().putBoolean("use_publi_debug", flag).apply();
                return;
            default:
                NewsletterFragment newsletterFragment = (NewsletterFragment) this.target;
                // The button's tag must be an Integer index into newsletters. A null button or tag
                // throws on unboxing, and an index outside the list throws as well.
                int intValue = ((Integer) ((compoundButton != null ? compoundButton.getTag() : null))).intValue();
                ArrayList arrayList = newsletterFragment.newsletters;
                // A missing list or a null entry leaves the change unrecorded.
                if (arrayList != null) {
                    NewsletterItem newsletterItem = (NewsletterItem) arrayList.get(intValue);
                    if (newsletterItem != null) {
                        newsletterItem.checked = flag;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
