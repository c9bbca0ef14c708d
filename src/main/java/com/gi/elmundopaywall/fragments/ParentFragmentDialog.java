/*
 * Builds a dialog that only code can close, with a title chosen in a fixed order: the title passed
 * in the fragment arguments under ConfigDao.PREFERENCES_TITLE, which is also saved through
 * ConfigDao; otherwise the saved title; otherwise a string resource. A nested click listener opens
 * either the recover-password or the sign-up page. It takes the page address from a string
 * resource, adds the app id saved in ConfigDao, and starts it as a view intent from an activity
 * the caller passes in.
 */
package com.gi.elmundopaywall.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.View;

import com.gi.elmundopaywall.R;
import com.gi.elmundopaywall.util.ConfigDao;

public class ParentFragmentDialog extends DialogFragment {
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Together with setCancelable(false) on the next line, this stops taps outside the dialog
		// and the back button from closing it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		
		// Arguments are null when the fragment was created without setArguments, and the title
		// then falls back to the stored value.
		Bundle bundle = getArguments();
		String finalTitle = null;
		if(bundle != null){
			finalTitle = bundle.getString(ConfigDao.PREFERENCES_TITLE);
		}
		
		initTextViewTitle(dialog, finalTitle);
		
		return dialog;
	}
	// ----------------------------------------------------------------------------------------
	// Metodos que proporcionan la configuracion para la vistas
	// ----------------------------------------------------------------------------------------

	/**
	 * 
	 * Configura el titulo del dialogo con el recibido como extra o, si no lo hay,
	 * con el guardado en las preferencias
	 * 
	 * 
	 */
	private void initTextViewTitle(Dialog dialog, String titleExtra) {

		Context context = dialog.getContext();
		
		String finalTitle = null;
		if(titleExtra==null){
			finalTitle = ConfigDao.INSTANCE.getTitle(context);
		}
		else{
			// Saving the title lets a later dialog created without arguments show it again through
			// getTitle.
			ConfigDao.INSTANCE.setTitle(context, titleExtra);
			finalTitle = titleExtra;
		}
			
		if(finalTitle!=null){

			dialog.setTitle(finalTitle);
			
		}
		else{
			dialog.setTitle(R.string.title_paywall_dialog);
		}

	}


	public static enum TypeUrl{RecoverPass, SingUp}
	protected class OnClickListenerSendToUrl implements View.OnClickListener{

		private TypeUrl typeUrl;
		private Activity activity;
				
		
		public OnClickListenerSendToUrl(TypeUrl typeUrl, Activity activity) {
			super();
			this.typeUrl = typeUrl;
			this.activity = activity;
		}


		@Override
		public void onClick(View v) {
			String finalUrl = null;
			// Each enum value picks its own resource, so a value with no case here leaves finalUrl
			// null and nothing is opened.
			switch (typeUrl) {
			case RecoverPass:
				finalUrl = v.getContext().getString(R.string.url_recover_pass);
				break;
			case SingUp:
				finalUrl = v.getContext().getString(R.string.url_sing_up);
				break;

			default:
				break;
			}
			if(finalUrl!=null){
				// The app id is appended with no separator, so any delimiter must already end the
				// resource text.
				finalUrl += ConfigDao.INSTANCE.getAppId(v.getContext());
				
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
				activity.startActivity(intent);
			}
			
		}
		
	}


}
