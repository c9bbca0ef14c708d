package com.gi.elmundo.main.header;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.gi.elmundo.main.BaseFragment;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.listener.OpenSoftPaywallListener;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.manager.SoftPaywallManager;
import com.gi.elmundodata.util.paywall.PayWallManagerElMundo;
import com.gi.elmundopaywall.PaywallManager;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

/**
 * Esta clase siempre tienen que heredarla las clases que muestren el menu de cabecera de seccion
 * */
public class HeaderSectionFragment extends BaseFragment {
	/**
	 * Each listener is bound to one fixed mode: the grid button gets true and the list button
	 * false. Every click reapplies the icons and calls selectView, even when that mode is already
	 * active.
	 */
	public class OnClickListenerSelect implements View.OnClickListener {

		boolean isGridView;

		public OnClickListenerSelect(boolean isGridView) {
			this.isGridView = isGridView;
		}

		@Override
		public void onClick(View v) {
			showGridOrListSelected(isGridView);
		}
	}

	protected Section section;
	private ActionBar actionBar;
	/**
	 * variable que guarda si es la vuelta grid o list, true-> grid, false-> list se guarda el seleccionar la view
	 * */
	private boolean isGrid;


	@Override
	public void onResume() {
		super.onResume();
		// The section header is rebuilt every time the fragment comes back to the front. onPause
		// puts the generic header back, so both calls must stay paired.
		initHeader();
	}

	@Override
	public void onPause() {
		super.onPause();
		resetHeader();
	}

	protected void initHeader() {
		// The hosting activity must be a SlidingFragmentActivity, or this cast throws. The field
		// is kept because showGridOrListSelected needs it later, so that method only works after
		// the first onResume.
		actionBar = ((SlidingFragmentActivity) getActivity()).getSupportActionBar();
		// Custom layout como cabecera, el cabecer.xml es irrelevante para la pantalla actual.
		actionBar.setCustomView(R.layout.cabecera_section);
		// Hacemos visible el custom layout.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		// The activity is captured in a final local so the anonymous listener can open the sliding
		// menu when it is clicked.
		final Activity activity = getActivity();
		// Gestión del onClick al botón de menu propio en el layout creado.
		View menuButton = actionBar.getCustomView().findViewById(R.id.imageViewMenuButton);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SlidingFragmentActivity) activity).getSlidingMenu().showMenu();
			}
		});
		
		//Pongo titulo de la seccion.
		if (section != null && section.getTitleSection() != null) {
			// The title is only set when both section and title are non-null; otherwise the
			// layout's default text stays.
			TextView titulo = (TextView) actionBar.getCustomView().findViewById(R.id.textViewSection);
			titulo.setText(section.getTitleSection());
		}

		// Grid is reset as the mode on every resume. A subclass that restores a saved mode must
		// call showGridOrListSelected after super.onResume().
		isGrid = true;
		// When section is set, getType() must be non-null or this throws. Only "trailer" and
		// "videos" make the grid/list buttons visible; other types leave them as the layout
		// defines.
		if (section != null && (section.getType().equals("trailer") || section.getType().equals("videos"))) {
			View buttonGrid = actionBar.getCustomView().findViewById(R.id.imageViewGridSelect);
			buttonGrid.setVisibility(View.VISIBLE);
			OnClickListenerSelect onClick = new OnClickListenerSelect(true);
			buttonGrid.setOnClickListener(onClick);
			View buttonList = actionBar.getCustomView().findViewById(R.id.imageViewListSelect);
			buttonList.setVisibility(View.VISIBLE);
			onClick = new OnClickListenerSelect(false);
			buttonList.setOnClickListener(onClick);

		}

	}

	/**
	 * This restores the general header layout and its subscribe button when the section screen
	 * leaves the front.
	 */
	protected void resetHeader() {
		ActionBar actionBar = ((SlidingFragmentActivity) getActivity()).getSupportActionBar();
		// Custom layout como cabecera, el cabecer.xml es irrelevante para la pantalla actual.
		actionBar.setCustomView(R.layout.cabecera);
		// Hacemos visible el custom layout.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// Gestión del onClick al botón de menu propio en el layout creado.
		final Activity activity = getActivity();
		View menuButton = actionBar.getCustomView().findViewById(R.id.imageViewMenuButton);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SlidingFragmentActivity) activity).getSlidingMenu().showMenu();
			}
		});

		View suscribeteButton = actionBar.getCustomView().findViewById(R.id.btSuscribete);
		suscribeteButton.setOnClickListener(new OpenSoftPaywallListener(getActivity()));
		boolean isSponsorSuscribed = PaywallManager.INSTANCE.hasAccessGranted(getActivity());
		boolean hasParameterGeneralPayWall = SoftPaywallManager.INSTANCE.getGeneralPaywall(getActivity());
		boolean mustShowSuscribeButton = PayWallManagerElMundo.INSTANCE.mustShowSuscribeButton();
		// The subscribe button shows only when all three hold: the flag allows it, access is not
		// granted, and the general paywall parameter is on. For example, a user with granted
		// access never sees it.
		if (mustShowSuscribeButton) {
			suscribeteButton.setVisibility((!isSponsorSuscribed && hasParameterGeneralPayWall) ? View.VISIBLE : View.GONE);
		} else {
			suscribeteButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Seteamos el menu al boton suscribete y al boton de menu overflow de la view de opciones en la actionbar
	 * */
	protected void showButtonOptionsAndSetListener(View.OnClickListener listener) {
		// This repeats the subscribe logic from resetHeader, so changes must go into both. The
		// current custom view must contain btSuscribete and imageViewMenuOverFlow, or findViewById
		// returns null and this throws.
		ActionBar actionBar = ((SlidingFragmentActivity) getActivity()).getSupportActionBar();

		View suscribeteButton = actionBar.getCustomView().findViewById(R.id.btSuscribete);
		suscribeteButton.setOnClickListener(new OpenSoftPaywallListener(getActivity()));
		boolean isSponsorSuscribed = PaywallManager.INSTANCE.hasAccessGranted(getActivity());
		boolean hasParameterGeneralPayWall = SoftPaywallManager.INSTANCE.getGeneralPaywall(getActivity());
		boolean mustShowSuscribeButton = PayWallManagerElMundo.INSTANCE.mustShowSuscribeButton();
		if (mustShowSuscribeButton) {
			suscribeteButton.setVisibility((!isSponsorSuscribed && hasParameterGeneralPayWall) ? View.VISIBLE : View.GONE);
		} else {
			suscribeteButton.setVisibility(View.GONE);
		}
		ImageView menuOverFlowButton = (ImageView) actionBar.getCustomView().findViewById(R.id.imageViewMenuOverFlow);
		menuOverFlowButton.setVisibility(View.VISIBLE);
		menuOverFlowButton.setClickable(true);
		menuOverFlowButton.setOnClickListener(listener);

	}

	/**
	 * por defecto todas las vistas se muestran en modo grid si se aplica FragmentImages cambia a modo list al limpiar las preferencias no hubiera problema
	 * 
	 * */
	protected void showGridOrListSelected(boolean isGridView) {
		// The mode is stored before selectView runs, so isGrid() already reports the new mode
		// inside subclass overrides. Both branches call selectView with the same value; only the
		// icons differ.
		isGrid = isGridView;
		ImageView buttonList = (ImageView) actionBar.getCustomView().findViewById(R.id.imageViewListSelect);
		ImageView buttonGrid = (ImageView) actionBar.getCustomView().findViewById(R.id.imageViewGridSelect);
		if (isGridView) {
			buttonGrid.setImageDrawable(getResources().getDrawable(R.drawable.bt_section_grid_on));
			buttonList.setImageDrawable(getResources().getDrawable(R.drawable.bt_section_list_off));
			selectView(isGrid);
		} else {
			buttonGrid.setImageDrawable(getResources().getDrawable(R.drawable.bt_section_grid_off));
			buttonList.setImageDrawable(getResources().getDrawable(R.drawable.bt_section_list_on));
			selectView(isGrid);
		}

	}

	/**
	 * This hook does nothing here. Subclasses override it to switch their content after the header
	 * icons have changed.
	 */
	public void selectView(boolean isGrid) {

	}

	public void setSection(Section section) {
		this.section = section;
	}

	public boolean isGrid() {
		return isGrid;
	}
}
