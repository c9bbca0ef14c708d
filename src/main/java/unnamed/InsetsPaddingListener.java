package unnamed;

import android.view.View;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public final class InsetsPaddingListener implements InsetsListener {
    public final int bottomPadding;

    public InsetsPaddingListener(int i) {
        this.bottomPadding = i;
    }

    @Override
    public final jtg onApplyWindowInsets(View v, jtg windowInsets) {
        int bottom = RegistroActivity.DEFAULT_FLAG;
        int bottom2 = Math.max(windowInsets.a.h(8).d, windowInsets.a.h(2).d);
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), this.bottomPadding + bottom2);
        return windowInsets;
    }
}
