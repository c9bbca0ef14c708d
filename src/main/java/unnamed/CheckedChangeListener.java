package unnamed;

import android.widget.CompoundButton;

import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int mode = UEListCheckBoxLayout.defaultMode;
    }
}
