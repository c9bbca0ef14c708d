/*
 * Shows an album as a vertical RecyclerView list. getCellsList builds the cells: title, an
 * optional entradilla, signatures with publish date and an optional first principal image. Then
 * come the entradilla for non-vertical albums, the album's own elements and, in non-vertical
 * albums, one ElementAlbum per image in the multimedia map. The view-type methods map these cells
 * to three types appended after the parent's, and the create and bind methods pick the holder for
 * each. Orientation, taken from getTypeAlbum equal to "vertical", decides where the entradilla
 * goes, whether image cells are added and whether cells get elevation. Scrolling refreshes ad slot
 * visibility and is reported to mListener.
 */
package com.ue.projects.framework.uecoreeditorial.noticias;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementAlbum;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntradilla;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementMediaPro;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementFirmas;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementTitulo;
import com.ue.projects.framework.uecoreeditorial.holders.albumes.AlbumImagenViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ImagenPrincipalVerticalViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAdsInterface;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.views.RecyclerViewObservable;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base class. Contains:
 * <ul>
 * <li>Content title and entradilla</li>
 * <li>Content album images</li>
 * <ul/>
 *
 * Si queremos utilizar nuestro propio layout para los items, hay que overridear el método getLayoutToLoad()
 *
 * Para utilizar items custom (nuestros propios ViewHolders para las celdas), hay que overridear los siguientes métodos:
 * - getViewTypeCountCustomization()
 * - getItemViewTypeCustomization(CMSCell cell, int pos)
 * - onCreateViewHolderItem(ViewGroup parent, int type)
 * - onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CMSCell cell)
 * - getCellsList()
 * - fillListWith()
 *
 */
public class UEAlbumDetailFragment<H extends Object> extends UECMSItemDetailFragment<H>
        implements RecyclerViewObservable.OnScrollRecyclerObservableEventListener, UECMSItemDetailFragment.OnCMSHolderActionListener{

    /**
     * Must match the three type constants below; getViewTypeCountCustomization adds it to the
     * parent's count.
     */
    public static final int NUM_TYPES = 3;

    protected RecyclerViewObservable mRecyclerView;

    /**
     * Result of Utils.dpToPx for 5 dp, set in onCreate; it stays 0 when no activity is attached at
     * that point.
     */
    int elevationInDp;

    /**
     * Number of MultimediaImage entries in the item's multimedia map, recomputed by getCellsList
     * and passed to each album image holder as the total.
     */
    protected int numeroMultimediaImagenes = 0;

    /**
     * List size just before the image cells are appended, so it is the index of the first
     * ElementAlbum when any are added.
     */
    protected int firstImagePosition = 0;

    /**
     * Number of header cells ahead of the album's own elements, rebuilt from zero on each
     * getCellsList call.
     */
    private int count_before_elements = 0;
    /**
     * Header count up to the first principal image, taken before a non-vertical entradilla is
     * added.
     */
    private int count_before_title_line = 0;


    // Tipos de celda propios, a continuación de los de la clase padre
    protected final int TYPE_ELEMENT_TEXT = super.getViewTypeCountCustomization();
    /**
     * super is called directly, so this class's override that adds NUM_TYPES is skipped. With a
     * parent count P the new types are P, P+1 and P+2, and the total reported is P+3.
     */
    protected final int TYPE_ELEMENT_MULTIMEDIA = TYPE_ELEMENT_TEXT + 1;
    protected final int TYPE_ELEMENT_IMAGEN_PRINCIPAL_VERTICAL = TYPE_ELEMENT_TEXT + 2;

    /**
     * @param cmsItemURL Url: json case.
     * @param cmsItemID OPTIONAL ID item.
     * @param cmsItemTitle OPTIONAL Title.
     * @param userAllowsBack indicates if the user is allowed to swipe out and back the content fragments
     * @param cmsSection OPTIONAL param used for trackings.
     */
    private static UEAlbumDetailFragment newInstance(AlbumItem cmsItem, String cmsItemURL, String cmsItemID, String cmsItemTitle, boolean userAllowsBack,
                                                     String cmsSection, String cmsReferrer) {

        // Values travel in the arguments bundle, so a fragment recreated by the framework gets
        // them back.
        UEAlbumDetailFragment instance = new UEAlbumDetailFragment();
        instance.setArguments(getBundleArgs(cmsItem, cmsItemURL, cmsItemID, cmsItemTitle, userAllowsBack, cmsSection, cmsReferrer));

        return instance;
    }

    /**
     * @param cmsItemID OPTIONAL ID item.
     * @param cmsItemTitle OPTIONAL Title.
     * @param userAllowsBack indicates if the user is allowed to swipe out and back the content fragments
     * @param cmsSection OPTIONAL param used for trackings.
     */
    public static UEAlbumDetailFragment newInstance(AlbumItem cmsItem, String cmsItemID, String cmsItemTitle, boolean userAllowsBack,
                                                    String cmsSection, String cmsReferrer) {

        // Public entry for an already parsed item; no URL is stored.
        return newInstance(cmsItem, null, cmsItemID, cmsItemTitle, userAllowsBack, cmsSection, cmsReferrer);
    }

    /**
     * @param cmsItemID OPTIONAL ID item.
     * @param cmsItemTitle OPTIONAL Title.
     * @param cmsSection OPTIONAL param used for trackings.
     */
    public static UEAlbumDetailFragment newInstance(AlbumItem cmsItem, String cmsItemID, String cmsItemTitle, String cmsSection) {

        return newInstance(cmsItem, null, cmsItemID, cmsItemTitle, true, cmsSection, null);
    }

    public static UEAlbumDetailFragment newInstance(AlbumItem cmsItem, String cmsSection) {

        return newInstance(cmsItem, null, null, null, true, cmsSection, null);
    }

    public static UEAlbumDetailFragment newInstance(AlbumItem cmsItem) {

        // Takes the tracking section from the item, so cmsItem must not be null here.
        return newInstance(cmsItem, null, null, null, true, cmsItem.getSectionId(), null);
    }

    public static UEAlbumDetailFragment newInstance(String cmsItemURL) {

        // URL-only entry: the item is null and only the URL is stored in the arguments.
        return newInstance(null, cmsItemURL, null, null, true, null, null);
    }

    protected AlbumItem getAlbumItem() {

        // Casts the shared item, so every item shown here must be an AlbumItem.
        return (AlbumItem) cmsItem;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Computed once here and reused for every cell and ad slot that gets elevation.
            elevationInDp = Utils.dpToPx(getActivity(), 5);
        }
    }

    /**
     * Init mRecyclerView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {

            // The layout must hold a RecyclerViewObservable under this id, or the cast fails.
            mRecyclerView = (RecyclerViewObservable) view.findViewById(R.id.ue_cms_item_detail_container);

            // Add scroll list view.
            mRecyclerView.setOnScrollRecyclerObservableEventListener(this);

            // Layout manager
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        }

        return view;
    }


    @Override
    public void sendAnalytics() {
        super.sendAnalytics();

        Log.d("UECMSItemDetailFragment", "sendAnalytics: OK");
    }

    @Override
    protected int getLayoutToLoad() {
        return R.layout.fragment_ue_album_detail;
    }


    /**
     * Add new Types
     */
    @Override
    protected int getViewTypeCountCustomization() {
        // Reserves room for the three album types after the parent's own types.
        return super.getViewTypeCountCustomization() + NUM_TYPES;
    }


    @Override
    protected int getItemViewTypeCustomization(CMSCell cell, int position) {

        // ElementAlbum cells come from the multimedia map loop. A bare MultimediaImage is the
        // first principal image added to the header, and it gets the vertical principal image
        // holder. Anything else goes to the parent.
        if (cell instanceof ElementAlbum) {

            return TYPE_ELEMENT_MULTIMEDIA;
        } else if (cell instanceof MultimediaImage) {

            return TYPE_ELEMENT_IMAGEN_PRINCIPAL_VERTICAL;
        } else {

            return super.getItemViewTypeCustomization(cell, position);
        }
    }

    @Override
    public void onScrollEnd() {

        if (mListener != null) {
            mListener.onScrollEnd();
        }
    }

    
    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {

        // With no ads interface the slot refresh time falls back to 5.
        UEAdsInterface modules = UECoreManager.Companion.getInstance().getAdsInterface();
        mAdapter.updateHuecosVisibility(mRecyclerView, modules != null ? modules.getAdsRefreshTime() : 5);

        if (mListener != null) {

            // The current y and the previous y are passed as moved and verticalDistance. The first
            // visible position is 0 when the list is gone or its layout manager is not linear.
            mListener.onNoticiaScroll(y, oldy, mRecyclerView != null && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager
                    ? ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() : 0, cmsItem);
        }
    }

    @Override
    public ArrayList<CMSCell> getCellsList() {

        // Reset so that rebuilding the list does not add onto the previous count.
        this.count_before_elements = 0;

        ArrayList<CMSCell> albumsArray = new ArrayList<>();

        // Add Titulo
        albumsArray.add(new ElementTitulo(cmsItem.getTitulo(), cmsItem.getCintillo()));
        this.count_before_elements++;

        // In a vertical album a non-empty entradilla sits right under the title and counts toward
        // the title-line mark.
        if (isVertical() && !TextUtils.isEmpty(cmsItem.getEntradilla())) {

            albumsArray.add(new ElementEntradilla(cmsItem.getEntradilla()));
            this.count_before_elements++;
        }

        // Add Firmas & fecha publicación & ... (Top)
        albumsArray.add(new ElementFirmas(getAlbumItem().getFirmas(), cmsItem.getFormatPublishedAt("dd/MM/yyyy")));
        this.count_before_elements++;

        // Add first image (Top-landscape)
        Multimedia mediaSummary = getAlbumItem().getFirstImagePrincipal();
        // The principal image is optional; without it the header is one cell shorter.
        if (mediaSummary != null) {

            albumsArray.add((MultimediaImage) mediaSummary);
            this.count_before_elements++;
        }

        // Example: a non-vertical album with entradilla and principal image gives title, firmas
        // and image, so the title line is 3. The entradilla then brings elements to 4. A vertical
        // album with both counts 4 for each.
        this.count_before_title_line = this.count_before_elements;

        if (!isVertical() && !TextUtils.isEmpty(cmsItem.getEntradilla())) {

            albumsArray.add(new ElementEntradilla(cmsItem.getEntradilla()));
            this.count_before_elements++;
        }

        // The album's own elements follow the header and are not counted in either total.
        albumsArray.addAll(getAlbumItem().getElementsArray());

        FragmentActivity hostActivity = getActivity();

        this.numeroMultimediaImagenes = 0;
        // In a vertical album no image cells follow, so this equals the final list size.
        this.firstImagePosition = albumsArray.size();

        // With no host activity no image cells are added and the image total stays 0.
        if (hostActivity != null) {

            // Add images
            Map<String, Multimedia> mfMap = cmsItem.getMultimedia();
            // Counts every map entry, not only images. So a map of video, image, image gives album
            // positions 2 and 3 with a total of 2.
            int counter = 0;
            if (mfMap != null) {
                // Order follows the map's key iteration order.
                for (String source : mfMap.keySet()) {
                    Multimedia multimedia = mfMap.get(source);
                    counter++;

                    if (multimedia instanceof MultimediaImage) {

                        MultimediaImage multImage = (MultimediaImage) multimedia;

                        // Vertical albums count their images but add no cells for them.
                        if (!isVertical()) {

                            ElementAlbum holderImagenNoticia = new ElementAlbum(multImage, counter);
                            albumsArray.add(holderImagenNoticia);
                        }

                        numeroMultimediaImagenes++;
                    }
                }
            }
        }

        return albumsArray;
    }

    
    @Override
    protected void fillListWith() {

        // The adapter is created by the parent; it is attached only once both it and the list
        // exist.
        if (mRecyclerView != null && mAdapter != null) {

            mRecyclerView.setAdapter(mAdapter);
        }
    }

    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder cellViewHolder;

        if (viewType == TYPE_ELEMENT_MULTIMEDIA) {

            cellViewHolder = onCreateViewHolderAlbumImagenCell(parent, viewType);
        } else if (viewType == TYPE_ELEMENT_IMAGEN_PRINCIPAL_VERTICAL) {

            cellViewHolder = onCreateViewHolderImagenPrincipalVerticalCell(parent, viewType);
        } else {

            cellViewHolder = super.onCreateViewHolderItem(parent, viewType);
        }

        // In non-vertical albums every holder, including the parent's, is raised by the computed
        // elevation.
        if (getActivity() != null && cellViewHolder != null && !isVertical()) {

            cellViewHolder.itemView.setElevation(getElevationInDp());
        }

        return cellViewHolder;
    }

    private boolean isVertical() {

        // TextUtils.equals accepts null, so an album with no type is treated as non-vertical.
        return TextUtils.equals(getAlbumItem().getTypeAlbum(), "vertical");
    }

    
    /**
     * Se encarga de instanciar las clases ViewHolder
     * */
    protected RecyclerView.ViewHolder onCreateViewHolderAlbumImagenCell(ViewGroup parent, int viewType) {

        // Override point for a custom album image holder.
        return AlbumImagenViewHolder.onCreateViewHolderAlbumImagen(parent, viewType);
    }

    protected RecyclerView.ViewHolder onCreateViewHolderImagenPrincipalVerticalCell(ViewGroup parent, int viewType) {

        // Override point for a custom principal image holder.
        return ImagenPrincipalVerticalViewHolder.onCreateViewHolderImagenPrincipalVertical(parent, viewType);
    }

    
    /**
     * Es el encargado de bindear la info
     * */
    protected void onBindViewHolderItem(RecyclerView.ViewHolder baseCell, int postion, CMSCell item) {

        // Holders of any other class get no binding here.
        if (baseCell instanceof AlbumImagenViewHolder) {

            onBindViewHolderAlbumImagenCell((AlbumImagenViewHolder) baseCell, item);
        } else if (baseCell instanceof ImagenPrincipalVerticalViewHolder) {

            onBindViewHolderImagenPrincipalVertical((ImagenPrincipalVerticalViewHolder) baseCell, item);
        }
    }
    
    protected void onBindViewHolderAlbumImagenCell(AlbumImagenViewHolder baseCell, CMSCell item) {

        // The cast relies on getItemViewTypeCustomization having routed only ElementAlbum cells to
        // this holder. The holder gets the map position, the image total, both hook flags and this
        // fragment as listener.
        baseCell.onBindViewHolderAlbumImagen(((ElementAlbum) item).getPosition(), item, numeroMultimediaImagenes,
                hasShareImagen(), this, hasToShowPage());
    }

    protected void onBindViewHolderImagenPrincipalVertical(ImagenPrincipalVerticalViewHolder baseCell, CMSCell item) {

        // This fragment is passed as the holder's listener.
        baseCell.onBindViewHolderImagenPrincipalVertical(item, this );
    }


    @Override
    protected void onPopulateCMSItemFinish() {
        super.onPopulateCMSItemFinish();

        // The list is shown once the parent has finished populating the item.
        showContentView();
    }

    /**
     * Defaults to true; passed to every album image holder.
     */
    protected boolean hasShareImagen(){
        return true;
    };

    /**
     * Defaults to false; passed to every album image holder.
     */
    protected boolean hasToShowPage(){
        return false;
    };


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHueco(RecyclerView.ViewHolder convertView, ViewGroup parent) {

        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {

            // Ad slot holders get the same elevation as the cells around them, but only while an
            // activity is attached.
            int elevation = getElevationInDp();
            convertView.itemView.setElevation(elevation);
        }

        return convertView;
    }


    @Override
    protected View getHuecoView(int position, H item, ViewGroup parent) {
        // A null container from the parent is returned unchanged.
        View container = super.getHuecoView(position, item, parent);

        if (container != null) {

            FragmentActivity hostActivity = getActivity();
            if (hostActivity != null) {

                int elevation = getElevationInDp();
                container.setElevation(elevation);
            }
        }

        return container;
    }

    /**
     * @return count_before_elements
     */
    @Override
    public int getCountBeforeElements() {

        return count_before_elements;
    }

    /**
     * @param newValue
     */
    @Override
    protected void setCountBeforeElements(int newValue) {

        // Lets the parent overwrite the count; the next getCellsList call resets it anyway.
        this.count_before_elements = newValue;
    }

    /**
     * @return count_before_title_line
     */
    @Override
    public int getCountBeforeTitleLine() {

        return count_before_title_line;
    }

    /**
     * @param newValue
     */
    @Override
    protected void setCountBeforeTitleLine(int newValue) {

        // Overwritten again by the next getCellsList call.
        this.count_before_title_line = newValue;
    }


    @Override
    protected void openOnChromeCustomTab() {

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Release the adapter and the list view
        if (mRecyclerView != null) {

            // Detaching the adapter and dropping the list reference lets both be released after
            // the fragment leaves its activity.
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }
    }

    public int getElevationInDp() {

        return elevationInDp;
    }

    /**
     * This and the click handlers below do nothing here, so taps reported by the holders are
     * ignored unless a subclass overrides them.
     */
    @Override
    public void onNoticiaImageClick(View source, MultimediaImage multimedia) {

    }

    @Override
    public void onMultimediaVideoClick(MultimediaVideo multimediaVideo, FrameLayout containerView, View container) {

    }

    @Override
    public void onMultimediaMPVideoClick(ElementMediaPro video) {

    }

    @Override
    public void onOoyalaVideoClick(String note) {

    }

    @Override
    public void onDailymotionVideoClick(String note) {

    }

    @Override
    public void onYoutubeVideoClick(String note) {

    }

    @Override
    public void onAlbumImageClick(View source, MultimediaImage multiImagen) {

    }

    @Override
    public void onAlbumImageShareClick(View source, ImageView v, MultimediaImage multiImagen) {

    }


    @Override
    public void onNewNoticiaDetailClick(int position) {

    }

    @Override
    public void onSumarioTitleClick(String sumarioTitle) {

    }

    @Override
    public void onSubtituloClick(String subtitulo) {

    }

    /**
     * Refresh requests are ignored in this class.
     */
    @Override
    public void onRefresh() {

    }
}
