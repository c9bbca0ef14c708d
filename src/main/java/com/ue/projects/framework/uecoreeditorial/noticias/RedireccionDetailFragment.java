/*
 * Base for detail screens that host a single child fragment instead of a cell list. The child
 * comes from the subclass's getNewFragment. initCMSItem chooses the path. A full item shows
 * progress and then adds the child. A lite or missing item is fetched again from cmsItemURL only
 * when isFromPortal is true; otherwise the error view is shown. The error view's link is routed to
 * onClickOpenLink. The list hooks are emptied. Navigation and scroll callbacks are forwarded to
 * mListener, and font changes are forwarded to the child.
 */
package com.ue.projects.framework.uecoreeditorial.noticias;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import java.util.ArrayList;

/**
 * Fragment que gestiona la carga de distintos contenidos
 * en funcion del link de procedencia.
 * Proporciona una interfaz para la pulsacion del
 * link de origen (en caso de error/fallo) que habra que gestionar.
 *
 * Es un fragment más sencillo que el resto (sin acciones, comentarios, compartir...)
 */

public abstract class RedireccionDetailFragment extends UECMSItemDetailFragment implements UECMSItemDetailFragment.OnUECMSItemDetailListener {

    /**
     * Tag used to find the child fragment again after the fragment manager restores it.
     */
    private static final String TAG_CONTENT_FRAGMENT = "tag_content_fragment";
    /**
     * The hosted child, or null before populateCMSItem runs or when getNewFragment returned null.
     */
    private Fragment fragment;

    public RedireccionDetailFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {

            // Replaces the parent's content view with the container that holds the child fragment,
            // so the show methods toggle this container.
            contentView = view.findViewById(R.id.redireccion_fragment_content);

            // Only the link inside the error view gets a handler; a layout without that id leaves
            // the error view without a clickable link.
            View link = errorView.findViewById(R.id.ue_cms_item_link_error_text);

            if (link != null) {

                link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Utils.preventMultiClick(view);
                        // Subclasses decide what opening the link means; this class only forwards
                        // the tap.
                        RedireccionDetailFragment.this.onClickOpenLink(view);
                    }
                });
            }
        }


        return view;
    }

    @Override
    protected int getLayoutToLoad() {
        return R.layout.fragment_redireccion;
    }

    @Override
    protected void fillListWith() {

    }

    @Override
    protected UECMSItemDetailFragment.CMSArrayAdapter instanciateArrayAdapter() {
        // There is no list here, so neither an adapter nor cells are built.
        return null;
    }

    @Override
    protected void openOnChromeCustomTab() {

    }

    @Override
    public ArrayList<CMSCell> getCellsList() {
        return null;
    }

    @Override
    protected void onBindViewHolderItem(RecyclerView.ViewHolder viewHolder, int position, CMSCell cell) {

    }

    @Override
    protected void populateCMSItem() {

        // Looks up the tagged child first, so a child restored after recreation is reused instead
        // of a second one being added on top.
        fragment = getChildFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);

        if (fragment == null) {

            fragment = getNewFragment();
            if (fragment != null) {

                getChildFragmentManager().beginTransaction()
                        .replace(R.id.redireccion_fragment_content, fragment, TAG_CONTENT_FRAGMENT)
                        .commitAllowingStateLoss();

                showContentView();
            }
            else {
                // A subclass that returns null from getNewFragment ends on the error view.
                showErrorView();
            }
        }
        else {
            showContentView();
        }
    }

    @Override
    protected void initCMSItem() {

        if (cmsItem != null) {

            // A lite item is not shown directly. It is reloaded from the JSON form of cmsItemURL
            // when coming from the portal; otherwise it is an error.
            if (cmsItem.isLiteVersion()) {

                if (isFromPortal()) {
                    String urlLink = Utils.htmlToJsonNoticia(cmsItemURL);
                    launchCMSItemTask(urlLink);
                } else {
                    showErrorView();
                }
            } else {

                // A full item shows progress while the child is added; populateCMSItem then
                // switches to content or error.
                showProgressView();
                populateCMSItem();
            }
        } else {

            // Without an item the same portal rule applies: fetch by converted URL, or show the
            // error view.
            if (isFromPortal()) {
                String urlLink = Utils.htmlToJsonNoticia(cmsItemURL);
                launchCMSItemTask(urlLink);
            } else {
                showErrorView();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // A child added through the child fragment manager gets lifecycle calls from the
        // framework. Only one that is not added gets them forwarded by hand here.
        if (fragment != null && !fragment.isAdded()) {

            fragment.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (fragment != null && !fragment.isAdded()) {

            fragment.onResume();
        }
    }

    @Override
    protected void showErrorView() {
        // The view passed first is the one this state shows; the other two are the remaining
        // views.
        Utils.changeVisibility(getContext(), errorView, contentView, progressView);
    }

    @Override
    protected void showProgressView() {
        Utils.changeVisibility(getContext(), progressView, contentView, errorView);
    }

    /**
     * Return the new Fragment to load.
     * @return Fragment to load
     */
    protected abstract Fragment getNewFragment();

    /**
     * Decides whether a lite or missing item is fetched again by URL or shown as an error.
     */
    protected abstract boolean isFromPortal();

    public abstract void onClickOpenLink(View view);

    /*
     * Las 5 acciones (nextFragment, prevFragment, scroll, scroll end, fontSize)
     * se delegan en nuestro listener porque tenemos un Fragmento hijo
     *  */

    @Override
    public int getCountBeforeElements() {
        // No cells come before any elements because this fragment builds no cell list; the
        // matching setters ignore their value.
        return 0;
    }

    @Override
    protected void setCountBeforeElements(int count) {

    }

    @Override
    public int getCountBeforeTitleLine() {
        return 0;
    }

    @Override
    protected void setCountBeforeTitleLine(int count) {

    }

    @Override
    public void onNextClick() {

        // Forwarded to the outer listener when one is set; with no listener the event is dropped.
        if (mListener != null) {
            mListener.onNextClick();
        }
    }

    @Override
    public void onPreviousClick() {

        if (mListener != null) {
            mListener.onPreviousClick();
        }
    }

    @Override
    public void onNoticiaScroll(int moved, int verticalDistance, int firstVisiblePosition, CMSItem cmsItem) {
        if (mListener != null) {
            mListener.onNoticiaScroll(moved, verticalDistance, firstVisiblePosition, cmsItem);
        }
    }

    @Override
    public void onScrollEnd() {

        if (mListener != null) {
            mListener.onScrollEnd();
        }
    }

    @Override
    public void changeFontSize(int fontID) {
        // The parent applies the size to this fragment first; the child then gets it only when it
        // is itself a UECMSItemDetailFragment.
        super.changeFontSize(fontID);

        if (fragment != null && fragment instanceof UECMSItemDetailFragment) {

            ((UECMSItemDetailFragment)fragment).changeFontSize(fontID);
        }
    }
}
