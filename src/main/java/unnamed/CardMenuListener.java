package unnamed;

import android.content.Context;
import android.view.View;

import com.gi.elmundo.main.activities.PdfPreviewActivity;

/**
 * The confirm button of the print-edition dialog of PdfPreviewActivity (ClickHandler4 case 6, kind
 * 3): accepting hands the reading back to MainContainerActivity through openReader (RESULT_OK for
 * request 1001), which opens the e-paper reader or, without it, its store page. analytic is the
 * menu item's analytics value the preview was opened with.
 */
public final class CardMenuListener implements View.OnClickListener {
    public final int kind;
    public final String analytic;
    public final Context context;

    public CardMenuListener(int kind, String analytic, Context context) {
        this.kind = kind;
        this.analytic = analytic;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        ((PdfPreviewActivity) context).openReader();
    }
}
