/*
 * One click listener whose kind, fixed at construction, chooses what a click does with target and
 * payload: 0 deletes an active session through the adapter's listener, 3 sends a vote for a
 * comment's id, 5 opens the dialer with a ranking's phone number, and 6 logs an analytics event
 * and shows a dialog about opening the print edition. Any other kind does nothing. target and
 * payload must have the types that kind casts them to, or the click throws ClassCastException.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.PdfPreviewActivity;
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity;

import java.security.AccessController;
import java.util.HashMap;
import java.util.List;

public final class ClickHandler4 implements View.OnClickListener {

	public final int kind;
	public final Object target;
	public final Object payload;

	public ClickHandler4(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				MultiTypeAdapter2 adapter = (MultiTypeAdapter2) target;
				ActiveSessionUi sessionUi = (ActiveSessionUi) payload;
				DeviceActionListener listener = (DeviceActionListener) adapter.listener;
				// The two extra arguments are passed as null.
				listener.deleteSession(sessionUi, null, null);
				return;
			case 3:
				Comment comment = (Comment) payload;
				CommentsFragment fragment = (CommentsFragment) target;
				fragment.voteComment(comment.getId(), false);
				return;
			case 5:
				com.gi.elmundo.main.datatypes.universidades.GradeRanking ranking2 = (com.gi.elmundo.main.datatypes.universidades.GradeRanking) target;
				androidx.fragment.app.Fragment f2 = (GradoFichaPerfilFragment) payload;
				String phoneNumber;
				if (ranking2 != null) {
					phoneNumber = ranking2.getTelefono();
				} else {
					phoneNumber = null;
				}
				// A null ranking, or a null or empty phone number, skips the dialer, so no intent
				// is sent without a number.
				if (phoneNumber != null && phoneNumber.length() != 0) {
					// The URI is "tel:" followed by the phone string exactly as the ranking
					// returns it.
					Intent i2 = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + (ranking2 != null ? ranking2.getTelefono() : null)));
					f2.startActivity(i2);
				}
				return;
			case 6:
				int i3 = PdfPreviewActivity.NONE;
				final Context activity2 = (PdfPreviewActivity) target;
				final String orbit = (String) payload;
				HashMap sharedParams = AnalyticsTracker.productConversionParams;
				HashMap params = new HashMap<>();
				// The category and label are put after addPageParams, so they replace any
				// same-named keys it added.
				AnalyticsTracker.addPageParams(activity2, "orbyt", params);
				params.put("event_category", "edicion_impresa_orbyt");
				params.put("event_label", "edicion_impresa_orbyt_abrir");
				AnalyticsTracker.sendPageEvent("click_event", null, null, null, null, params);
				PackageManager packageManager = activity2.getPackageManager();
				int title;
				int text;
				int caption = R.string.preview_pdf_store_button;
				try {
					// getPackageInfo throws NameNotFoundException when that package is not
					// installed; the catch then picks the store title and text and keeps the store
					// button caption.
					packageManager.getPackageInfo("air.epaper.protec.Orbyt", 1);
					title = R.string.preview_pdf_confirm_title;
					text = R.string.preview_pdf_confirm_text;
					caption = R.string.accept;
				} catch (PackageManager.NameNotFoundException e2) {
					title = R.string.preview_pdf_confirm_store_title;
					text = R.string.preview_pdf_confirm_store_text;
				}
				final int buttonName = caption;
				// The confirm button hands the payload string and the activity to a
				// CardMenuListener of kind 3, while cancel gets a PdfPreviewClickListener.
				CardMenuListener cardMenuListener = new CardMenuListener(3, orbit, activity2);
				
				Utils.showDialog(activity2,
						activity2.getString(title),
						activity2.getString(text),
						activity2.getString(buttonName),
						cardMenuListener,
						activity2.getString(R.string.cancel),
						new PdfPreviewClickListener(),
						false);
				return;
		}
	}
}
