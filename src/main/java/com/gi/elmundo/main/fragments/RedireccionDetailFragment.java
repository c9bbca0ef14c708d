/*
 * Shows a redirected CMS item, and when loading fails it draws that item as a list card in a
 * padded container next to the inherited error view. Links open in a custom tab, with openUri as
 * the fallback that opens the page on the web. In both paths the URL is cmsItemURL, or the item's
 * redirect link when that is empty. getNewFragment picks an opinion, noticia or album detail
 * fragment by item type. Image and favourite callbacks go to a listener pair resolved in onAttach,
 * and a page view is sent when the fragment becomes active while the error view is showing.
 */
package com.gi.elmundo.main.fragments;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.holders.portadillas.AlbumItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.NoticiaItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.OpinionItemViewHolder;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UEPortadillaViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.utils.chrometab.CustomTabActivityHelper;

import java.util.HashMap;

public class RedireccionDetailFragment extends com.ue.projects.framework.uecoreeditorial.noticias.RedireccionDetailFragment implements NoticiaDetailFragment.OnNoticiaDetailListener, AlbumDetailFragment.OnAlbumDetailListener, CustomTabActivityHelper.CustomTabFallback {

	private ViewGroup mRedireccionErrorCMSItemContainer;

	private NoticiaDetailFragment.OnNoticiaDetailListener mOnNoticiaDetailListener;
	private AlbumDetailFragment.OnAlbumDetailListener mOnAlbumDetailListener;

	public RedireccionDetailFragment() {
		// Required empty public constructor
	}

	public static RedireccionDetailFragment newInstance(CMSItem cmsItem, String cmsItemURL, String nextTitle, String previousTitle, boolean autoLoad, String seccion, String previousSeccion) {
		RedireccionDetailFragment fragment = new RedireccionDetailFragment();
		Bundle args = getBundleArgs(cmsItem, cmsItemURL, nextTitle, previousTitle, autoLoad, seccion, previousSeccion);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// The extra top padding is added to the container's own padding before
		// super.onViewCreated, so the card is already offset when the inherited setup runs.
		int topPadding = (int) getResources().getDimension(getTopPaddingResource());

		mRedireccionErrorCMSItemContainer = view.findViewById(R.id.redireccion_portadilla_noticia_item);
		mRedireccionErrorCMSItemContainer.setPadding(mRedireccionErrorCMSItemContainer.getPaddingLeft(), mRedireccionErrorCMSItemContainer.getPaddingTop()+topPadding, mRedireccionErrorCMSItemContainer.getPaddingRight(), mRedireccionErrorCMSItemContainer.getPaddingBottom());

		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// A parent fragment that implements both listener interfaces is preferred over the host
		// context. If neither implements both, attaching fails with ClassCastException, so both
		// listeners always come from the same object.
		if (this.getParentFragment() != null && this.getParentFragment() instanceof NoticiaDetailFragment.OnNoticiaDetailListener && this.getParentFragment() instanceof AlbumDetailFragment.OnAlbumDetailListener) {
			mOnNoticiaDetailListener = (NoticiaDetailFragment.OnNoticiaDetailListener) this.getParentFragment();
			mOnAlbumDetailListener = (AlbumDetailFragment.OnAlbumDetailListener) this.getParentFragment();
		}
		else if (context instanceof NoticiaDetailFragment.OnNoticiaDetailListener && context instanceof AlbumDetailFragment.OnAlbumDetailListener) {
			mOnNoticiaDetailListener = (NoticiaDetailFragment.OnNoticiaDetailListener) context;
			mOnAlbumDetailListener = (AlbumDetailFragment.OnAlbumDetailListener) context;
		}
		else {
			throw new ClassCastException(context.toString() + " must implement NoticiaDetailFragment.OnNoticiaDetailListener and AlbumDetailFragment.OnAlbumDetailListener");
		}
	}

	@Override
	public void onDetach() {
		// Cleared on detach. The forwarding methods below dereference these fields, so they may
		// only be called while the fragment is attached.
		mOnNoticiaDetailListener = null;
		mOnAlbumDetailListener = null;
		super.onDetach();
	}

	@Override
	public void onClickOpenLink(View view) {
		if (cmsItem != null) {
			// The event is sent only when an item exists, but the URL may still come from
			// cmsItemURL alone.
			StatsTracker.trackFabricOpenOnWebCustomEvent(getContext(), 4, cmsItem.getLink(), cmsItem.getTitulo());
		}

		String urlOnWeb = cmsItemURL;
		if (TextUtils.isEmpty(urlOnWeb) && cmsItem != null) {
			urlOnWeb = cmsItem.getLinkRedireccion();
		}
		// Portal links use the framework helper with a toolbar colour and this fragment as
		// CustomTabFallback, which leads to openUri. Other links use the app's own helper.
		if (isFromPortal()) {
			Utils.openOnChromeCustomTab(getActivity(), urlOnWeb, R.color.elmundo_blue_dark, this);
		}
		else {
			com.gi.elmundo.main.utils.Utils.openOnChromeCustomTab(getActivity(), urlOnWeb);
		}
	}

	@Override
	protected boolean isFromPortal() {
		return com.gi.elmundo.main.utils.Utils.isFromPortal(cmsItemURL);
	}

	@Override
	protected Fragment getNewFragment() {
		Fragment fragment;
		if (cmsItem != null) {
			// A noticia of type opinion becomes an opinion detail, any other noticia a noticia
			// detail, and an album an album detail. Any other item, and a null item, yields a
			// noticia detail built from null. Auto-load is passed as false in every branch.
			if (cmsItem instanceof NoticiaItem) {
				if (TextUtils.equals(cmsItem.getType(), "opinion")) {
					fragment = OpinionDetailFragment.newInstance((NoticiaItem) cmsItem, nextTitle, previousTitle, false, mSeccion, null);
				}
				else {
					fragment = NoticiaDetailFragment.newInstance((NoticiaItem) cmsItem, nextTitle, previousTitle, false, mSeccion, null);
				}
			}
			else if (cmsItem instanceof AlbumItem) {
				fragment =  AlbumDetailFragment.newInstance((AlbumItem) cmsItem, nextTitle, previousTitle, false, mSeccion, null);
			}
			else {
				fragment =  NoticiaDetailFragment.newInstance((NoticiaItem) null);
			}
		}
		else {
			fragment =  NoticiaDetailFragment.newInstance((NoticiaItem) null);
		}
		return fragment;
	}

	@Override
	public void onNoticiaImageClick(View v, MultimediaImage imagen) {
		mOnNoticiaDetailListener.onNoticiaImageClick(v, imagen);
	}

	@Override
	public void onAlbumImageClick(View view, MultimediaImage multimediaImagen) {
		mOnAlbumDetailListener.onAlbumImageClick(view, multimediaImagen);
	}

	@Override
	public void onNoticiaShowFavSnackBar(View v) {
		mOnNoticiaDetailListener.onNoticiaShowFavSnackBar(v);
	}

	@Override
	public void onAlbumShowFavSnackBar(View view) {
		mOnAlbumDetailListener.onAlbumShowFavSnackBar(view);
	}

	@Override
	public void onAlbumFavClick(CMSItem cmsItem, String portada) {
		mOnAlbumDetailListener.onAlbumFavClick(cmsItem, portada);
	}

	@Override
	public void onNoticiaFavClick(CMSItem cmsItem, String portada) {
		mOnNoticiaDetailListener.onNoticiaFavClick(cmsItem, portada);
	}

	@Override
	public void fragmentBecomeActive(String idSection, String from) {
		super.fragmentBecomeActive(idSection, from);
		// A page view is sent from here only when the error view is visible, an activity is
		// present and there is an item.
		if (errorView.getVisibility() == View.VISIBLE) {
			if (getActivity() != null) {
				if (cmsItem != null) {
					StatsTracker.trackFabricOpenOnWebCustomEvent(getContext(), 3, cmsItem.getLink(), cmsItem.getTitulo());
					String seccion = idSection;
					// The stored section overrides idSection, and the first path element is from
					// when it is non-empty, otherwise that section.
					if (mSeccion != null)
						seccion = mSeccion;
					String tituloNoticia = com.gi.elmundo.main.utils.Utils.cleanText(cmsItem.getTitulo());
					String marfeelURL = Analitica.getMarfeelUrlToTrack(cmsItem);

					HashMap<String, String> publiTag = new HashMap<>();
					// The publicity tag records the consent state at the moment of the page view.
					if (DidomiUtils.Companion.haveConsentDisabled(getContext())) {
						publiTag.put("be_page_publi", "sin publi - consent denied");
					}
					else {
						publiTag.put("be_page_publi", "con publi - consent accept");
					}

					Analitica.sendAnalyticPageView(getActivity(), new String[]{com.gi.elmundo.main.utils.Utils.cleanText(!TextUtils.isEmpty(from) ? from : seccion), "noticias", com.gi.elmundo.main.utils.Utils.cleanText(cmsItem.getSectionId()), tituloNoticia}, null, tituloNoticia, null, null, "especial", null, null, null, null, null, TextUtils.join(",", cmsItem.getIabTaxonomies()), false, marfeelURL, publiTag);
				}
			}
		}
	}

	@Override
	protected void showErrorView() {
		if (mRedireccionErrorCMSItemContainer != null) {
			// Emptied first so that repeated error displays replace the card instead of stacking
			// it.
			mRedireccionErrorCMSItemContainer.removeAllViews();
			// Opinion noticias get type 1, albums type 2, and every other item keeps type 0 and is
			// drawn with the noticia card.
			int tipoContenidoLinkError = 0;
			if (cmsItem instanceof NoticiaItem && "opinion".equals(cmsItem.getType())) {
				tipoContenidoLinkError = 1;
			}
			else if (cmsItem instanceof AlbumItem) {
				tipoContenidoLinkError = 2;
			}
			UEPortadillaViewHolder noticiaErrorItem;
			if (tipoContenidoLinkError == 0) {
				noticiaErrorItem = NoticiaItemViewHolder.onCreate(mRedireccionErrorCMSItemContainer, 0);
				((NoticiaItemViewHolder) noticiaErrorItem).onBind(getContext(), 0, cmsItem, null, false);
			}
			else if (tipoContenidoLinkError == 2) {
				noticiaErrorItem = AlbumItemViewHolder.onCreate(mRedireccionErrorCMSItemContainer, 0);
				((AlbumItemViewHolder) noticiaErrorItem).onBind(getContext(), 0, cmsItem, null, false);
			}
			else {
				noticiaErrorItem = OpinionItemViewHolder.onCreate(mRedireccionErrorCMSItemContainer, 0);
				((OpinionItemViewHolder) noticiaErrorItem).onBind(0, cmsItem, null, false);
			}

			mRedireccionErrorCMSItemContainer.addView(noticiaErrorItem.itemView);
			mRedireccionErrorCMSItemContainer.setVisibility(View.VISIBLE);
		}
		// The card is built before the inherited error view is shown.
		super.showErrorView();
	}

	@Override
	public void openUri(Activity activity, Uri uri) {
		// Ignores the uri argument and rebuilds the URL with the same fallback as onClickOpenLink,
		// then opens it on the web from the error view's link text.
		String urlOnWeb = cmsItemURL;
		if (TextUtils.isEmpty(urlOnWeb) && cmsItem != null) {
			urlOnWeb = cmsItem.getLinkRedireccion();
		}
		com.gi.elmundo.main.utils.Utils.openOnWeb(getActivity(), errorView.findViewById(R.id.ue_cms_item_link_error_text), urlOnWeb);
	}

	@Override
	public String getCustomAction() {
		return  "android.support.customtabs.action.CustomTabsService";
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void refreshDataChildren() {
		super.refreshDataChildren();
		// The item is set up again after the inherited children refresh.
		initCMSItem();
	}

	@Override
	protected int getLayoutToLoad() {
		return R.layout.fragment_redireccion;
	}
}
