package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.rowShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Print edition job: the served menu (src/test/resources/printedition/, over the start data) has an "edicion-impresa"
 * item. Tapping it in the drawer opens the print edition preview (PdfPreviewActivity, for result 1001) with the
 * item's title and cover url; the preview shows the title, and its read button asks for confirmation (no reader app
 * is installed, so the dialog offers the store). Accepting hands RESULT_OK back and the app asks for the e-paper reader.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintEditionJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "printedition");

    @Test
    public void theMenuOpensTodaysEditionAndReadingAsksForTheReader() throws Exception {
        MainContainerActivity main = startAppAndAcceptConsent();
        ListView menu = main.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "Edición impresa") != null);
        View row = rowShowing(menu, "Edición impresa");
        assertTrue("menu: " + texts(menu), row != null);

        // The user taps the "Edición impresa" row of the drawer menu.
        int position = menu.getPositionForView(row);
        menu.performItemClick(row, position, menu.getItemIdAtPosition(position));
        Intent preview = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PdfPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("https://e00-apps.cdn-host.example/quiosco/portada.jpg", preview.getStringExtra("image_preview_url"));

        ActivityController<PdfPreviewActivity> controller = Robolectric.buildActivity(PdfPreviewActivity.class, preview).setup();
        PdfPreviewActivity previewActivity = controller.get();
        assertEquals("Edición de hoy", ((TextView) previewActivity.findViewById(R.id.pdf_preview_title)).getText().toString());

        // Reading asks first; without the reader app the dialog offers its store page.
        previewActivity.findViewById(R.id.pdf_preview_read).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(previewActivity.getString(R.string.preview_pdf_confirm_store_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(previewActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(previewActivity).getResultCode());

        // The preview's result comes back to the app, which asks for the e-paper reader.
        shadowOf(main).receiveResult(preview, shadowOf(previewActivity).getResultCode(), shadowOf(previewActivity).getResultIntent());
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals("example.epaper.reader.ACCION_ABRIR_PDF_HOY", reader.getAction());
    }
}
