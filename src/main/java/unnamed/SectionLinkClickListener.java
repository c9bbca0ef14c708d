package unnamed;

import android.view.View;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Tap on a section link cell: the link goes to the list's listener. Repeated taps are blocked for
 * a moment. kind is kept as the builder gives it (3 for the section link cell).
 */
public final class SectionLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemClickListener2 listener;
    public final SectionLink link;

    public SectionLinkClickListener(int kind, ItemClickListener2 listener, SectionLink link) {
        this.kind = kind;
        this.listener = listener;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        Utils.preventMultiClick(view);
        if (listener != null) {
            listener.openItem(link);
        }
    }
}
