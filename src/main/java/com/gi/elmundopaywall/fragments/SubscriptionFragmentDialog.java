/*
 * A subscription dialog with buy, restore and cancel buttons, each passing its action to the
 * PaywallManager singleton. Optional drawable ids in the fragment arguments replace the background
 * of the layout and of the two action buttons. Cancel asks PaywallManager to show login and hands
 * it the listener given to the constructor. The title is resolved the same way as in the parent
 * class. setInitConfigArguments must be called before the fragment is added, and before any
 * drawable ids are put into its arguments.
 */
package com.gi.elmundopaywall.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundopaywall.PaywallManager;
import com.gi.elmundopaywall.R;
import com.gi.elmundopaywall.listener.OnPaywallListener;
import com.gi.elmundopaywall.util.ConfigDao;

public class SubscriptionFragmentDialog extends ParentFragmentDialog {

	/**
	 * Used as the getInt default, so a missing key keeps the background defined in the layout.
	 */
	public static final int NO_DRAWABLE = -1;
	public static final String DRAWABLE_ID_BACKGROUND = "drawable_id_background";
	public static final String DRAWABLE_ID_BUTTON = "drawable_id_button";
	
	/**
	 * Null when the no-argument constructor is used, which includes the case where the system
	 * recreates the fragment, so showLogin may receive null.
	 */
	private OnPaywallListener onPaywallListener;
	
	/**
	 * Constructor por defecto par el Framework de Android
	 */
	public SubscriptionFragmentDialog() {
		this(null);
	}
	
	/**
	 * Constructor que configura el listener a retornar despues de las operaciones 
	 * @param onPaywallListener
	 */
	public SubscriptionFragmentDialog(OnPaywallListener onPaywallListener){
		this.onPaywallListener = onPaywallListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment attaches the returned view itself.
		View view = inflater.inflate(R.layout.subscription_dialog, container, false);

		View linearLayoutBackground = view.findViewById(R.id.linearLayoutBackground);
		View buttonBuySubscription = view.findViewById(R.id.buttonBuySubscription);
		View buttonRestoreSubscription = view.findViewById(R.id.buttonRestoreSubscription);
		View buttonCancel = view.findViewById(R.id.buttonCancel);

		Bundle bundle = getArguments();
		int drawableIdBackground = NO_DRAWABLE;
		int drawableIdButton = NO_DRAWABLE;
		if(bundle != null){
			drawableIdBackground = bundle.getInt(DRAWABLE_ID_BACKGROUND, NO_DRAWABLE);
			drawableIdButton = bundle.getInt(DRAWABLE_ID_BUTTON, NO_DRAWABLE);
		}

		if(drawableIdBackground != NO_DRAWABLE){
			linearLayoutBackground.setBackgroundResource(drawableIdBackground);
		}

		// One drawable is applied to both buy and restore, while cancel keeps its layout
		// background.
		if(drawableIdButton != NO_DRAWABLE){
			buttonBuySubscription.setBackgroundResource(drawableIdButton);
			buttonRestoreSubscription.setBackgroundResource(drawableIdButton);
		}


		buttonBuySubscription.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				View view = getView();
				// The purchase is started only while the fragment still has a view, that is,
				// between onCreateView and onDestroyView.
				if(view != null){
					PaywallManager.INSTANCE.buySubscription(getActivity());
				}
			}
		});

		buttonRestoreSubscription.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Activity activity = getActivity();
				if(activity != null){
					// The cast matches the host type of an androidx fragment; the null check skips
					// clicks that arrive after the fragment has been detached.
					PaywallManager.INSTANCE.restoreSubscription((FragmentActivity) activity);
				}
			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Activity activity = getActivity();
				if(activity != null){
					// Cancel does not dismiss this dialog itself; it delegates to showLogin
					// together with the caller's listener.
					PaywallManager.INSTANCE.showLogin((FragmentActivity) activity, onPaywallListener);
				}

			}
		});

		return view;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The parent has already resolved and stored the title from the same argument, so the call
		// below sets the same title a second time.
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		
		Bundle bundle = getArguments();
		String finalTitle = null;
		if(bundle != null){
			finalTitle = bundle.getString(ConfigDao.PREFERENCES_TITLE);
		}
		
		initTextViewTitle(dialog, finalTitle);
		
		return dialog;
	}
	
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
	
	/**
	 * Metodo static para configurar los parametros de inicializacion que se requieren para la clase
	 * 
	 * @param currentFragment
	 * @param title
	 */
	public static void setInitConfigArguments(Fragment currentFragment,  String title){
		// A new Bundle replaces any earlier arguments, dropping DRAWABLE_ID_* values that were set
		// before this call. A null title is stored as a null entry, which onCreateDialog treats as
		// no title.
		Bundle bundle = new Bundle();
		bundle.putString(ConfigDao.PREFERENCES_TITLE, title);
		currentFragment.setArguments(bundle);
	}
}
