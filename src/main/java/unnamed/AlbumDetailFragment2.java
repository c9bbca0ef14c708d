/*
 * Shows a photo album as a list of cells and places ad slots between them. Holder factories and
 * binders pick layouts and bindings from the section and the album, and read cmsItem as
 * MediaItem3, the type createCmsItem builds from ContentItem2. getCellTypes loads albumItems and
 * gives every slot the album's extras; getSpanSizes then turns the configured ad positions into
 * list indexes, reading albumItems at the same indexes. Analytics are sent when content loads or
 * becomes visible, and full tracking runs in saveItemToCache. onFirstLoad and onDetailHidden start
 * and end an app-indexing view action. listener3 is set in onAttach and cleared in onDetach, so
 * every use checks it for null.
 */
package unnamed;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.gi.elmundo.main.util.Inflate;
import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.ue.projects.framework.uecoreeditorial.holders.FirmasViewHolder;

public class AlbumDetailFragment2 extends AlbumDetailFragment<AdSlotConfig> implements com.ue.projects.framework.uecoreeditorial.utils.chrometab.CustomTabActivityHelper.CustomTabFallback {
    /**
     * Ad slot configs from getCellTypes; getSpanSizes reads them by index, and onDetach clears and
     * nulls the list.
     */
    public ArrayList albumItems;
    /**
     * The parent fragment or the activity, chosen in onAttach; it receives snack bar and
     * image-selection callbacks and is null once detached.
     */
    public SnackBarListener listener3;

    @Override
    public final void bindEntradillaHolder(SummaryViewHolder entradillaViewHolder, int i, CMSCell listItem) {
        // Only EntradillaViewHolder also receives the album; any other summary holder binds the
        // cell alone.
        if (entradillaViewHolder instanceof EntradillaViewHolder) {
            ((EntradillaViewHolder) entradillaViewHolder).bind(listItem, (MediaItem3) this.cmsItem);
        } else {
            entradillaViewHolder.bind(listItem);
        }
    }

    @Override
    public final void bindFirmasHolder(FirmasViewHolder firmasViewHolder, int i, CMSCell listItem) {
        // The label and the "dd.MM.yyyy" date form one string, and the "HH:mm" time goes
        // separately; a null time is passed as an empty string.
        String updatedLabel = getString(R.string.noticia_detail_firmas_cell_date_updated_text);
        String date = ((MediaItem3) this.cmsItem).formatPublishedAt("dd.MM.yyyy");
        String time = ((MediaItem3) this.cmsItem).formatPublishedAt("HH:mm");
        if (firmasViewHolder instanceof com.gi.elmundo.main.holders.noticias.FirmasCMSItemViewHolder) {
            com.gi.elmundo.main.holders.noticias.FirmasCMSItemViewHolder firmasCellHolder = (com.gi.elmundo.main.holders.noticias.FirmasCMSItemViewHolder) firmasViewHolder;
            NewsItem item = this.cmsItem;
            boolean premium = ((MediaItem3) item).isPremium();
            // The last flag is true only when the access type is "signwall" and MasterManager
            // reports the edition enabled.
            firmasCellHolder.onBindViewHolderFirmas(listItem, updatedLabel + " " + date, time == null ? "" : time, premium, "signwall".equals(item.getAccessType()) && MasterManager.isEditionEnabled(getContext()));
            return;
        }
        // Holders of any other type use the base binding.
        super.bindFirmasHolder(firmasViewHolder, i, listItem);
    }

    @Override
    public final void bindTextHolder(com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder cmsItemViewHolder, int i, CMSCell listItem) {
        // Only IntegerStringHolder cells get the section and paywall setup below; other cells bind
        // straight away.
        if (listItem instanceof IntegerStringHolder) {
            if (Utils.isYodonaSection(this.section)) {
                TextCellViewHolder textHolder = (TextCellViewHolder) cmsItemViewHolder;
                String text = ((IntegerStringHolder) listItem).text;
                List list = ((MediaItem3) this.cmsItem).listContentBlocks;
                // Cap letter only when this paragraph's text matches the first links entry; a null
                // or empty links list gives no cap letter.
                textHolder.useCapLetter = list != null && !list.isEmpty() && TextUtils.equals(text, ((ContentBlock) list.get(0)).toString());
            }
            TextCellViewHolder textCellHolder = (TextCellViewHolder) cmsItemViewHolder;
            NewsItem item = this.cmsItem;
            // RecyclerView reuses holders, so every bind resets the paywall fields and leaves a
            // holder with no state from an earlier cell; only paywallTracker is set, to the item.
            textCellHolder.staticPaywall = false;
            textCellHolder.signwallPaywall = false;
            textCellHolder.showPianoGradient = false;
            textCellHolder.paywallTracker = item;
            textCellHolder.paywallPresenter = null;
            textCellHolder.signwallHelper = null;
            textCellHolder.paywallSession = null;
            textCellHolder.onBindViewHolderTextCell(i, listItem);
            return;
        }
        cmsItemViewHolder.onBindViewHolderTextCell(i, listItem);
    }

    @Override
    public final void bindTitleHolder(TitleViewHolder titleHolder, int i, CMSCell listItem) {
        if (titleHolder instanceof TitleCellViewHolder) {
            ((TitleCellViewHolder) titleHolder).bind(listItem, (MediaItem3) this.cmsItem);
        } else {
            titleHolder.bind(listItem);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createEntradillaHolder(ViewGroup viewGroup) {
        // Decided by Utils.isYodonaSection on the section, while createTextHolder and
        // createAlbumViewHolder test whether sectionId contains "yodona".
        if (Utils.isYodonaSection(this.section)) {
            return new EntradillaViewHolder(Inflate.inflate(viewGroup.getContext(), R.layout.noticia_detail_entradilla_cell_yodona, viewGroup));
        }
        return EntradillaViewHolder.create(viewGroup);
    }

    @Override
    public final RecyclerView.ViewHolder createFirmasHolder(ViewGroup viewGroup) {
        return com.gi.elmundo.main.holders.noticias.FirmasCMSItemViewHolder.onCreateViewHolderFirmas(viewGroup, this.cmsItem.getSectionId());
    }

    @Override
    public final RecyclerView.ViewHolder wrapHolder(ContainerViewHolder containerViewHolder, ViewGroup viewGroup) {
        // After the base wrapping, the outline follows the view bounds, but content is not clipped
        // to it.
        super.wrapHolder(containerViewHolder, viewGroup);
        View view = containerViewHolder.itemView;
        view.setClipToOutline(false);
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        return containerViewHolder;
    }

    @Override
    public final RecyclerView.ViewHolder createTextHolder(ViewGroup viewGroup, int i) {
        String sectionId = this.cmsItem.getSectionId();
        // A null sectionId gets the standard text layout, and the holder receives the id as it is.
        return new TextCellViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(sectionId != null && sectionId.contains("yodona") ? R.layout.noticia_detail_text_cell_yodona : R.layout.noticia_detail_text_cell, viewGroup, false), sectionId);
    }

    @Override
    public final RecyclerView.ViewHolder createTitleHolder(ViewGroup viewGroup, int i) {
        if (Utils.isYodonaSection(this.section)) {
            return new TitleCellViewHolder(Inflate.inflate(viewGroup.getContext(), R.layout.noticia_detail_title_cell_yodona, viewGroup));
        }
        return new TitleCellViewHolder(Inflate.inflate(viewGroup.getContext(), R.layout.noticia_detail_title_cell, viewGroup));
    }

    @Override
    public final void setupViews() {
        Utils.openURL(getActivity(), this.cmsItem.getLinkRedireccion());
    }

    @Override
    public final void onContainerCreated(View view) {
        UEBannerView uEBannerView = (UEBannerView) view.findViewById(R.id.bannerview);
    }

    @Override
    public final void loadContent() {
        super.loadContent();
        // Album analytics are sent only while the fragment reports a true user-visible hint.
        if (getUserVisibleHint()) {
            if (this.scrollPosition != 2) {
            }
            sendAlbumAnalytics();
        }
    }

    @Override
    public final void onPostBind(ViewGroup viewGroup, Object obj) {
        AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
        // Logs the slot type and its "p" extra before the reload.
        StringBuilder sb = new StringBuilder("reloadHueco: ");
        sb.append(adSlotConfig.slotType);
        sb.append(" p=");
        sb.append(adSlotConfig.getExtrasBundle().get("p"));
        Log.d("AUTORELOAD_ADS", sb.toString());
        // "rfrsh" is set to "1" only when it is missing, so an existing value is kept.
        if (!adSlotConfig.getExtrasBundle().containsKey("rfrsh")) {
            Bundle bundle = new Bundle();
            bundle.putString("rfrsh", "1");
            adSlotConfig.mergeExtras(bundle);
        }
        // Posting makes the dispatch run later from the view's message queue, after this callback
        // has returned.
        viewGroup.post(new AdDispatchTask(0, this, viewGroup, adSlotConfig));
    }

    @Override
    public final void onViewBound(View view) {
        UEBannerView uEBannerView = (UEBannerView) view.findViewById(R.id.bannerview);
    }

    @Override
    public final void saveItemToCache() {
        super.saveItemToCache();
        // Seven section levels, e.g. "a/b/c" gives ["a","b","c",null,null,null,null]; parts past
        // the seventh are dropped, and an empty or null id leaves all seven null.
        String[] strArr = new String[7];
        String sectionId = this.cmsItem.getSectionId();
        if (!TextUtils.isEmpty(sectionId)) {
            String[] split = sectionId.split("/");
            for (int i = 0; i < split.length; i++) {
                if (i < 7) {
                    strArr[i] = split[i];
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        int i2 = 0;
        // Signature names are joined with a comma after each, e.g. "A,B,", and stripSeparator is
        // applied to any non-empty result.
        while (this.cmsItem.getFirmas() != null && i2 < this.cmsItem.getFirmas().size()) {
            sb.append(this.cmsItem.getFirmas().get(i2).name);
            sb.append(",");
            i2++;
        }
        String sb2 = sb.toString();
        if (!TextUtils.isEmpty(sb2)) {
            sb2 = StringJoiner2.stripSeparator(1, 0, sb2);
        }
        StringBuilder sb3 = new StringBuilder();
        int i3 = 0;
        while (true) {
            List images = ((MediaItem3) this.cmsItem).getTags();
            if (images == null || i3 >= images.size()) {
                break;
            }
            sb3.append(((Tag) ((MediaItem3) this.cmsItem).getTags().get(i3)).getIdTag());
            sb3.append(",");
            i3++;
        }
        String sb4 = sb3.toString();
        // Tag ids are joined the same way, but here stripSeparator is applied only when the text
        // ends with a comma.
        if (!TextUtils.isEmpty(sb4) && sb4.endsWith(",")) {
            sb4 = StringJoiner2.stripSeparator(1, 0, sb4);
        }
        // Origin label derived from where the album was opened from
        String str2;
        // Examples: "notificaciones/42" gives "not-42", "notificaciones" alone gives "not",
        // "favoritos" gives "fav", an origin with the third marker gives "BOOREC", any other gives
        // "ext", and an empty origin gives null.
        if (TextUtils.isEmpty(this.origin)) {
            str2 = null;
        } else {
            String str5 = this.origin;
            if (str5.contains("notificaciones")) {
                String[] split2 = str5.split("/");
                String str4;
                if (split2.length > 1) {
                    str4 = "-" + split2[1];
                } else {
                    str4 = "";
                }
                str2 = "not".concat(!TextUtils.isEmpty(str4) ? str4 : "");
            } else if ("favoritos".equals(str5)) {
                str2 = "fav";
            } else {
                str2 = str5.contains("taboola") ? "BOOREC" : "ext";
            }
        }
        if (getContext() != null) {
            // 2 maps to "sw-left" and 1 to "sw-right", both with type "swipe"; -1 gives type
            // "origen" and no direction; any other value leaves both null.
            int i4 = this.scrollPosition;
            String swipeDirection;
            String navigationType;
            if (i4 == 2) {
                swipeDirection = "sw-left";
                navigationType = "swipe";
            } else if (i4 != 1) {
                if (i4 == -1) {
                    navigationType = "origen";
                    swipeDirection = null;
                } else {
                    navigationType = null;
                    swipeDirection = null;
                }
            } else {
                swipeDirection = "sw-right";
                navigationType = "swipe";
            }
            HashMap map = new HashMap<>();
            // The page-ads label records whether consent was denied or accepted.
            map.put("be_page_publi", DidomiConsentHelper.hasDisabledConsent(getContext()) ? "sin publi - consent denied" : "con publi - consent accept");
            String defaultUrl = AppUtils5.getDefaultUrl(this.cmsItem);
            FragmentActivity activity = getActivity();
            MediaItem3 album = (MediaItem3) this.cmsItem;
            // Tags reach the event twice: as the id list built above and as TextUtils.join over
            // the Tag objects, which uses each object's toString.
            AppUtils5.sendTrackingAlbumEvent(activity, strArr, album.id, album.getTitulo(), sb4, "imagenes", "album", album.model, navigationType, swipeDirection, str2, sb2, album.getTags() != null ? TextUtils.join(",", album.getTags()) : "", false, defaultUrl, map);
        }
        // The shared AppDataManager is created with 11 on first use and stored for later calls;
        // onPause does the same.
        AppDataManager manager = AppDataManager.sharedInstance;
        if (manager == null) {
            manager = new AppDataManager(11);
            AppDataManager.sharedInstance = manager;
        }
        manager.trackArticleView(getContext(), (MediaItem3) this.cmsItem, strArr);
    }

    @Override
    public final void onVisibleToUser() {
        super.onVisibleToUser();
        // Nothing is sent until an activity is attached and dataReady is set.
        if (getActivity() != null && this.dataReady) {
            if (this.scrollPosition != 2) {
            }
            sendAlbumAnalytics();
            SnackBarListener snackBarListener = this.listener3;
            if (snackBarListener != null) {
                snackBarListener.onAlbumShowFavSnackBar(getView());
            }
        }
    }

    @Override
    public final void onItemClick(View view, Object obj) {
        AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
        // A null view drops the click; otherwise the ad dispatch is posted as in onPostBind.
        if (view != null) {
            view.post(new AdDispatchTask(0, this, view, adSlotConfig));
        }
    }

    @Override
    public final int getCellElevation() {
        return 0;
    }

    @Override
    public final void onAlbumImageClick(View view, ConfigModel configModel) {
        SnackBarListener snackBarListener = this.listener3;
        if (snackBarListener != null) {
            snackBarListener.onItemSelected(view, configModel);
        }
    }

    @Override
    public final void notifyChildrenVisible() {
        // Only a lite item triggers a load, using the URL that htmlToJsonNoticia builds from the
        // item link.
        if (this.cmsItem.isLiteVersion()) {
            loadUrl(Utils.htmlToJsonNoticia(getContext(), this.cmsItem.getLink()));
        }
    }

    @Override
    public final RecyclerView.ViewHolder createAlbumViewHolder(ViewGroup viewGroup) {
        String sectionId;
        if (this.cmsItem.getSectionId() != null) {
            sectionId = this.cmsItem.getSectionId();
        } else {
            sectionId = "";
        }
        return new AlbumDetailHolder(LayoutInflater.from(viewGroup.getContext()).inflate(sectionId.contains("yodona") ? R.layout.ue_cell_album_yodona : R.layout.ue_cell_album, viewGroup, false), sectionId);
    }

    public final Action buildAppLink() {
        NewsItem item = this.cmsItem;
        // Null without an item or link, so onFirstLoad and onDetailHidden then do nothing.
        if (item != null && !TextUtils.isEmpty(((MediaItem3) item).link)) {
            String title = ((MediaItem3) this.cmsItem).getTitulo();
            String sb2 = "android-app://com.example.newsreader/http/"
                    + ((MediaItem3) this.cmsItem).link.replace("http://", "").replace("https://", "");
            Actions.newView(title, sb2);
            return Actions.newView(title, sb2);
        }
        return null;
    }

    public final void sendAlbumAnalytics() {
        Bundle bundle = new Bundle();
        bundle.putString("iab_taxonomy", Utils.getIabTaxonomies(this.cmsItem.getIabTaxonomies()));
        AdManager.getInstance().trackEvent("album_", getActivity(), this.cmsItem.getSectionId(), "album", this.cmsItem.getLink(), bundle, null);
    }

    /**
     * The loaded album, parsed as ContentItem2, is read by this page as MediaItem3.
     */
    @Override
    public final NewsItem createCmsItem(String body, String origin, String section) {
        NewsItem item = super.createCmsItem(body, origin, section);
        // Any other item type is returned unchanged.
        return item instanceof ContentItem2 ? ((ContentItem2) item).toMediaItem() : item;
    }

    @Override
    public final List getCells() {
        return super.buildItems();
    }

    @Override
    public final int getErrorIconRes() {
        return 2131231232;
    }

    @Override
    public final View createEmptyView(int i, Object obj, ViewGroup viewGroup) {
        AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
        FragmentActivity activity = getActivity();
        // With no activity no view is made and null is returned.
        if (activity != null) {
            View inflate = View.inflate(activity, R.layout.dfp_roba_list_item, null);
            AdManager.getInstance();
            AdManager.bindAdView(adSlotConfig, inflate);
            return inflate;
        }
        return null;
    }

    @Override
    public final Class getAdapterClass() {
        return AdSlotConfig.class;
    }

    @Override
    public final List getCellTypes() {
        String str = "";
        // The loaded list replaces albumItems; getSpanSizes and onDetach depend on it.
        this.albumItems = AdManager.getInstance().loadAdSlots(getContext(), str, "album", "album", this.cmsItem.getLink());
        Bundle bundle = new Bundle();
        bundle.putString("t", ((MediaItem3) this.cmsItem).model);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (true) {
            List images = ((MediaItem3) this.cmsItem).getTags();
            if (images == null || i >= images.size()) {
                break;
            }
            // Tag ids with "x" and "y" give "x,y" after the trailing comma is handled.
            sb.append(((Tag) ((MediaItem3) this.cmsItem).getTags().get(i)).getIdTag());
            sb.append(",");
            i++;
        }
        String sb2 = sb.toString();
        if (!TextUtils.isEmpty(sb2) && sb2.endsWith(",")) {
            sb2 = StringJoiner2.stripSeparator(1, 0, sb2);
        }
        bundle.putString("tag", sb2);
        bundle.putString("iab_taxonomy", Utils.getIabTaxonomies(((MediaItem3) this.cmsItem).getIabTaxonomies()));
        // Every slot gets the same model, tag and taxonomy extras.
        Iterator it = this.albumItems.iterator();
        while (it.hasNext()) {
            ((AdSlotConfig) it.next()).mergeExtras(bundle);
        }
        return this.albumItems;
    }

    @Override
    public final Integer[] getSpanSizes() {
        // Positions come back as configured: -1 marks a header or roba slot, and any other value
        // is a photo position. Example: itemCount 2, photoCount 10, headerCount 1, positions
        // [-1,3,4,20,-1 roba] become [1,5,7,-1,15].
        Integer[] adPositions = AdManager.getInstance().getAdPositions("album", "album");
        if (adPositions != null) {
            int length = adPositions.length;
            int i = this.photoCount;
            int headerAds = 0;
            int i2 = -1;
            Integer num = null;
            int i3 = 0;
            for (int i4 = 0; i4 < length; i4++) {
                // Up to two non-roba -1 slots go to headerCount; a roba slot is only remembered
                // here and placed after the loop. Each placed ad adds one to i3, widening the
                // range of positions allowed.
                if (adPositions[i4].intValue() == -1 && headerAds < 2) {
                    if (TextUtils.equals(((AdSlotConfig) this.albumItems.get(i4)).slotType, "roba")) {
                        i2 = i4;
                    } else {
                        num = this.headerCount;
                        adPositions[i4] = num;
                        i3++;
                        headerAds++;
                    }
                } else if (adPositions[i4].intValue() != -1) {
                    // A photo position within photoCount plus the ads already placed is shifted by
                    // itemCount; any position beyond it is set to -1.
                    if (adPositions[i4].intValue() <= this.photoCount + i3) {
                        int intValue = this.itemCount + adPositions[i4].intValue();
                        // Avoid placing two ads right after each other
                        if (num != null) {
                            // If the new index directly follows the last placed ad, it moves one
                            // more, e.g. a previous 5 and a new 6 give 7.
                            if (num.intValue() == intValue - 1) {
                                intValue = num.intValue() + 2;
                            }
                        }
                        num = Integer.valueOf(intValue);
                        adPositions[i4] = num;
                        i3++;
                    } else {
                        adPositions[i4] = -1;
                    }
                }
            }
            // The roba slot goes after all photos and placed ads: itemCount + photoCount + i3.
            if (i2 != -1) {
                adPositions[i2] = this.itemCount + i + i3;
            }
        }
        return adPositions;
    }

    @Override
    public final int getDefaultLayoutMode() {
        // The stored font size preference, 0 when unset, is returned as the layout mode.
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("shared_font_size", 0);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is preferred to the activity; when neither implements
        // SnackBarListener, attaching fails with ClassCastException.
        if (getParentFragment() != null && (getParentFragment() instanceof SnackBarListener)) {
            this.listener3 = (SnackBarListener) getParentFragment();
        } else if (context instanceof SnackBarListener) {
            this.listener3 = (SnackBarListener) context;
        } else {
            throw new ClassCastException("" + context.toString() + " must implement OnAlbumDetailListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        View view = this.errorView;
        if (view != null) {
            // The error text gets a click handler only when the error view and that child exist.
            View errorText = view.findViewById(R.id.ue_cms_item_link_error_text);
            if (errorText != null) {
                errorText.setOnClickListener(new ViewClickHandler(0, this));
            }
        }
        // Turns on the options menu so onOptionsItemSelected receives the favourite action.
        setHasOptionsMenu(true);
        return onCreateView;
    }

    @Override
    public final void onDetach() {
        this.listener3 = null;
        ArrayList arrayList = this.albumItems;
        if (arrayList != null) {
            arrayList.clear();
            this.albumItems = null;
        }
        this.adapter = null;
        super.onDetach();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other items, or a fragment not added, go straight to the base handling.
        if (menuItem.getItemId() != R.id.action_fav || !isAdded()) {
            return super.onOptionsItemSelected(menuItem);
        }
        MediaItem3 album = (MediaItem3) this.cmsItem;
        if (album != null && !TextUtils.isEmpty(album.link)) {
            String buildUrl = Utils.htmlToJsonNoticia(getContext(), ((MediaItem3) this.cmsItem).link);
            if (getContext() != null && !TextUtils.isEmpty(buildUrl)) {
                // The remote load's result goes to TaggedDelegate2; base handling still runs
                // afterwards.
                RemoteLoader.Companion.getInstance(getContext()).load(buildUrl, true, new TaggedDelegate2(1, this));
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        try {
            // Closes the page-tracking session held by the shared manager before the base pause.
            // Any throwable is rethrown unchecked, and then super.onPause does not run.
            AppDataManager manager = AppDataManager.sharedInstance;
            if (manager == null) {
                manager = new AppDataManager(11);
                AppDataManager.sharedInstance = manager;
            }
            Closeable session = (com.welredor.android.PageTracker) manager.state;
            if (session != null) {
                session.close();
            }
            super.onPause();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onFirstLoad() {
        Action buildAppLink = buildAppLink();
        if (getContext() != null && buildAppLink != null) {
            // The action is built again from the current item, and onDetailHidden builds the same
            // one to end it; contentLoaded changes only when an action exists.
            FirebaseUserActions.getInstance(requireContext()).start(buildAppLink);
            this.contentLoaded = true;
        }
    }

    @Override
    public final void onDetailHidden() {
        Action buildAppLink = buildAppLink();
        if (getContext() != null && buildAppLink != null) {
            FirebaseUserActions.getInstance(requireContext()).end(buildAppLink);
            this.contentLoaded = false;
        }
    }

    @Override
    public final void openUri(Activity activity, Uri uri) {
        String link;
        NewsItem item = this.cmsItem;
        if (item != null) {
            link = item.getLink();
        } else {
            link = null;
        }
        // The item's own link opens on the web instead of the given uri; with no item, null is
        // passed.
        Utils.openOnWeb(getActivity(), link);
    }

    @Override
    public final String getCustomAction() {
        // The service action Custom Tabs browsers declare (as the named album detail fragment).
        return "android.support.customtabs.action.CustomTabsService";
    }

    @Override
    public final boolean isSelectable(Object obj) {
        AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
        // Only non-null fluid slots are selectable.
        if (adSlotConfig == null || !adSlotConfig.fluid) {
            return false;
        }
        return true;
    }

    @Override
    public final void onAlbumImageShareClick(ImageView imageView) {
        String str = "tag_share";
        // The fragment tag blocks a second share dialog while one is showing; the image's drawable
        // is cast to BitmapDrawable.
        if (getChildFragmentManager().findFragmentByTag(str) == null) {
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            NewsItem item = this.cmsItem;
            ShareLoadingDialog shareDialog = new ShareLoadingDialog();
            Bundle bundle = new Bundle();
            shareDialog.image = bitmap;
            shareDialog.setRetainInstance(true);
            bundle.putParcelable("key_cms_item", item);
            shareDialog.setArguments(bundle);
            shareDialog.show(getChildFragmentManager(), str);
        }
    }

    @Override
    public final boolean onItemLongClick(View view, Object obj) {
        AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
        StringBuilder sb = new StringBuilder("isHuecoLoaded: ");
        sb.append(adSlotConfig.slotType);
        sb.append(" p=");
        sb.append(adSlotConfig.getExtrasBundle().get("p"));
        Log.d("AUTORELOAD_ADS", sb.toString());
        // True only when the fragment is not in the background and the banner view exists and
        // reports a loaded ad.
        if (!this.isBackground && view != null && view.findViewById(R.id.bannerview) != null && ((UEBannerView) view.findViewById(R.id.bannerview)).isAdLoaded()) {
            return true;
        }
        return false;
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked throwable passes without a throws clause; the
        // RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }
}
