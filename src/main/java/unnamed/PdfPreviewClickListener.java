/*
 * Click listener whose onClick only reads PdfPreviewActivity.NONE into a local variable and does
 * nothing else.
 */
package unnamed;

import android.view.View;

import com.gi.elmundo.main.activities.PdfPreviewActivity;

public final class PdfPreviewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view){
        int i = PdfPreviewActivity.NONE;
    }

}
