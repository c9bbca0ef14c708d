/*
 * Drives the side navigation menu on top of a paged menu base class. It draws a header with the
 * signed-in user's initials, name and email, or a sign-in prompt, and opens the registration
 * screen when the header row is selected. Menu data goes through setMenuData, which locks the
 * host's navigation while the menu is repopulated. onResume re-runs refreshMenuItems, which
 * switches between the full item list and a reduced one. onViewCreated stores the version label
 * and root view that onStart and refreshFooter need to pad the label on API 30 and up.
 */
package com.gi.elmundo.main.fragments;

import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.EMRegistroActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.SpanishTextUtils;
import unnamed.PagedFragment;
import unnamed.MenuItem2;
import unnamed.MenuModel;
import unnamed.UERegistroManager;
import unnamed.StringUtils3;
import unnamed.TaggedHolder;
import unnamed.ViewTreeLayoutListener;

/**
 * Fragment que muestra el menú de navegación lateral.
 */
public class MenuFragment extends PagedFragment implements View.OnClickListener {

	public TextView versionText; // Puntero al TextView de la versión

	public View headerView;
	
	/**
	 * Set in onViewCreated; onStart and refreshFooter do nothing while it is null.
	 */
	public View rootView;
	
	public boolean layoutReady = false;
	
	/**
	 * Set by refreshMenuItems after a successful filter and cleared when the reduced design is
	 * turned off.
	 */
	public boolean menuFiltered = false;
	
	/**
	 * Copy of the unfiltered items, taken only while null, so later setMenuData calls never
	 * refresh it; used to restore the full menu.
	 */
	public ArrayList originalItems = null;

	// HEADER VIEWS ------------------------------------------------------------------------------------

	@Override
	public final View getHeaderView() {
		if (getActivity() == null) return null;
		return View.inflate(getActivity(), R.layout.menu_divider_item, null);
	}

	@Override
	public final View createHeaderView() {
		// Inflating without a parent means the layout's root params are ignored; the user block is
		// bound before the view is returned.
		if (getActivity() == null) return null;

		headerView = getActivity().getLayoutInflater().inflate(R.layout.menu_top_header_item, null);
		bindUserHeader(headerView);

		return headerView;
	}

	// MENU VIEWS ------------------------------------------------------------------------------------

	@Override
	public final View bindWebItem(final MenuItem2 menuItem, View convertView){
		super.bindWebItem(menuItem, convertView);
		return convertView;
	}

	@Override
	public final void selectPosition(int position) {
		// The base class handles the selection first; position 0, the header row, also opens
		// registration.
		super.selectPosition(position);

		if (position == 0 && getActivity() != null) {
			if (!UERegistroManager.getInstance().isLoggedIn(getActivity())) {
				// Only signed-out users are tracked, but every user gets the same screen.
				AnalyticsTracker.trackLoginShown("menu");
			}

			Intent intent = new Intent(getActivity(), EMRegistroActivity.class);
			Utils.addParamsRegisterIntent(getActivity(), intent);
			// The main screen hears the login's result (its drawer header follows it).
			if (getActivity() instanceof MainContainerActivity) UERegistroManager.registroListener = (MainContainerActivity) getActivity();
			// The activity, not the fragment, receives the result, under request code 1000.
			getActivity().startActivityForResult(intent, 1000, null);

			// Must follow the start call so the slide-up animation applies to the new screen.
			getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
		}
	}
	
	/** La posición 0 es la cabecera, por lo que se marca la 1 en su lugar. */
	@Override
	public final void setCheckedPosition (int position) {
		if (position == 0) position = 1;

		super.setCheckedPosition(position);
	}

	public final void setMenuData(MenuModel result) {
		MainContainerActivity containerActivity = null;
		if (getActivity() instanceof MainContainerActivity) containerActivity = (MainContainerActivity)getActivity();
		// The finally block unlocks navigation even if populateMenu throws; a null result replaces
		// the stored model without repopulating.
		if (containerActivity != null) containerActivity.navigationLocked = true;
		try {
			menuModel = result;
			if (menuModel != null) populateMenu();
		} finally {
			if (containerActivity != null) containerActivity.navigationLocked = false;
		}
	}
	
	public final void refreshMenuItems() {
		if (getContext() != null) {
			if (menuModel == null) return;
			// Not a copy: filtering replaces the stored model's own item list.
			MenuModel newMenuModel = menuModel;
			if (Utils.getDisenoReducido(getContext())) {
				if (!menuFiltered) {
					try {
						// The full list is saved before the first filter so the restore branch has
						// it.
						if (originalItems == null && newMenuModel.items != null)
							originalItems = new ArrayList(newMenuModel.items);
						if (newMenuModel.items != null && !newMenuModel.items.isEmpty()) {
							ArrayList newItems = new ArrayList();
							for (Object item : newMenuModel.items) {
								MenuItem2 menuItem2 = (MenuItem2) item;
								// Example: items A, B (collapsed), C leave A and C.
								if (!menuItem2.collapsed) newItems.add(item);
							}
							newMenuModel.items = new ArrayList(newItems);
						}

						// menuFiltered is set only after setMenuData succeeds; on an exception it
						// stays false and the next onResume tries again.
						setMenuData(newMenuModel);
						menuFiltered = true;
					} catch (Exception e) {
						// si falla el filtrado, el menú se queda como estaba
					}
				}
			} else {
				if (menuFiltered) {
					// Cleared before the check, so a restore is attempted only once per switch
					// back.
					menuFiltered = false;
					if (originalItems != null) {
						newMenuModel.items = new ArrayList(originalItems);
						setMenuData(newMenuModel);
					}
				}
			}
		}
	}

	/** Parsea la información de usuario y la dibuja en la cabecera del menú hamburguesa. */
	public final void bindUserHeader (View headerView) {
		if (getContext() == null || headerView == null) return;

		final TextView userLetter = (TextView)headerView.findViewById(R.id.letter_user_txt);
		final ImageView userImageView = (ImageView)headerView.findViewById(R.id.image_user);
		TextView userName = (TextView)headerView.findViewById(R.id.name_user_txt);
		TextView userEmail = (TextView)headerView.findViewById(R.id.email_user_txt);

		if (UERegistroManager.getInstance().isLoggedIn(getContext())) {
			String email = UERegistroManager.getInstance().getPref(getContext(), "email");

			if (userEmail != null) {
				userEmail.setVisibility(View.VISIBLE);
				userEmail.setText(email);
			}

			String nombre = UERegistroManager.getInstance().getPref(getContext(), "nombre");
			String apellido = UERegistroManager.getInstance().getPref(getContext(), "apellido1");
			// Initials come from the full name when both parts exist, e.g. "ana" and "ruiz" give
			// "AR"; otherwise from the nick, then the email; with neither, the letter view keeps
			// its old text.
			if (TextUtils.isEmpty(nombre) || TextUtils.isEmpty(apellido)) {
				// no hay datos personales completos, pero puede haber un nick para mostrar
				String nick = UERegistroManager.getInstance().getPref(getContext(), "nick");
				if (!TextUtils.isEmpty(nick)) {
					userName.setText(nick);
					userLetter.setText(nick.substring(0, 1).toUpperCase());
				} else {
					userName.setText(R.string.mi_perfil);

					if (!TextUtils.isEmpty(email))
						userLetter.setText(email.substring(0, 1).toUpperCase());
				}
			} else {
				userName.setText(nombre + apellido);
				userLetter.setText((nombre.charAt(0) + apellido.substring(0, 1)).toUpperCase());
			}

			userLetter.setVisibility(View.VISIBLE);
			userLetter.setBackgroundResource(R.drawable.bg_circle_letter);

			String urlImage = "";

			if (!TextUtils.isEmpty(urlImage))
				SpanishTextUtils.loadImageInternal(getContext(), urlImage, userImageView, null, null, null, true, new TaggedHolder(14, userImageView, userLetter));
			else {
				userImageView.setVisibility(View.GONE);
				userLetter.setVisibility(View.VISIBLE);
			}
		} else {
			// Signed-out state: generic icon instead of the letter circle, sign-in prompt as the
			// name, email hidden.
			userImageView.setVisibility(View.VISIBLE);
			userLetter.setVisibility(View.GONE);
			userImageView.setImageResource(R.drawable.ic_menu_user);

			userName.setText(getString(R.string.login_in));

			if (userEmail != null)
				userEmail.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onClick(View v) {}


	// FRAGMENT EVENTS ------------------------------------------------------------------------------------

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);

		getParentFragment();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getString(R.string.altavoz_title);
		new ArrayList<>();
		getString(R.string.fav_limit_title);
		new ArrayList<>();

		new ArrayList<>();
		new ArrayList<>();
	}


	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This local shadows the rootView field, which onViewCreated sets later.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);

		rootView.setBackgroundResource(R.color.menu_bg_item);

		return rootView;
	}


	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Exceptions from the base handling are swallowed and reported as not handled.
		try {
			return super.onOptionsItemSelected(item);
		}
		catch (Exception e) {
			return false;
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Same guard as refreshFooter; WindowInsets.Type requires API 30, and a new listener is
		// added on every start.
		if (this.versionText != null && rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			layoutReady = false;
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeLayoutListener(1, this));
		}
	}

	/**
	 * Keeps the version line above the navigation bar: its bottom padding becomes the bar's height.
	 * Called once the menu has been laid out (API 30 or higher, as in onStart).
	 */
	public final void refreshFooter() {
		if (versionText == null || rootView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return;
		// getRootWindowInsets is null while the view is detached, and the padding is then left
		// unchanged.
		WindowInsets insets = rootView.getRootWindowInsets();
		if (insets != null) {
			versionText.setPadding(versionText.getPaddingLeft(), versionText.getPaddingTop(), versionText.getPaddingRight(),
					insets.getInsets(WindowInsets.Type.navigationBars()).bottom);
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		layoutReady = false;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Re-runs the filter on every return, so a change to the reduced-design setting takes
		// effect.
		refreshMenuItems();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		versionText = (TextView) view.findViewById(R.id.menu_versionname);
		rootView = view;

		if (versionText != null) {
			versionText.setVisibility(View.VISIBLE);
			// The version-name resource string is followed by the version code in parentheses.
			versionText.setText(getResources().getString(R.string.ajustes_texto_version, Utils.getAppVersionName(getContext())) + " (" + Utils.getAppVersionCode(getContext()) + ")");
		}
	}
}
