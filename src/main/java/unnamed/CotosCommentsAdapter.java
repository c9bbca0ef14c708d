/*
 * One HuecoAdapter serves two screens, chosen by adapterType: a cotos ranking list (0, with a
 * CotosFragment) and a comment thread (1, with a CommentsFragment). The base class mixes data rows
 * with AdSlotConfig ad slots, and most overrides switch on adapterType and cast fragment to the
 * matching concrete type. Ranking rows show position, name, hectares and an image with a fallback,
 * plus a paywall cell. Comment rows show text with tappable "#n" references, an avatar, vote
 * counts and action buttons. Binding the blank progress row at the end of the comments loads the
 * next page, and removeLast and addItems then reshape the list.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.holders.portadillas.BlankViewHolder;
import com.gi.elmundo.main.util.Inflate;
import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CotosCommentsAdapter extends HuecoAdapter {
    // 0: cotos ranking list, 1: comments list
    public final int adapterType;
    /**
     * Declared as the common fragment type. Each branch casts it to CotosFragment or
     * CommentsFragment, so pairing a type with the other fragment would throw ClassCastException.
     */
    public final AutoReloadAdsFragment fragment;

    /**
     * Comments constructor. It passes no fixed list and uses Comment as the data class. Both
     * fields are set after super returns, so overrides called during the base constructor also see
     * fragment as null.
     */
    public CotosCommentsAdapter(CommentsFragment commentsFragment, androidx.fragment.app.FragmentActivity fragmentManager, List items, Integer[] intArray) {
        super(fragmentManager, items, null, Comment.class, AdSlotConfig.class, intArray);
        this.adapterType = 1;
        this.fragment = commentsFragment;
    }

    private final void onBannerViewDetached(View view) {
    }

    private final void onBannerViewRecycled(View view) {
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder createFixedViewHolder(ViewGroup viewGroup) {
        switch (this.adapterType) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void bindFixed(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i, Object obj) {
        switch (this.adapterType) {
            case 0:
                CotosPerfil cotosPerfil = (CotosPerfil) obj;
                break;
            default:
                Comment comment = (Comment) obj;
                break;
        }
    }

    @Override
    public final void recycleView(View view) {
        switch (this.adapterType) {
            case 0:
                UEBannerView bannerView = (UEBannerView) view.findViewById(R.id.bannerview);
                break;
            default:
                break;
        }
    }

    /**
     * For the ranking list, hides a slot's container when it matches the bottom slot. The comments
     * list leaves the container untouched.
     */
    @Override
    public final void prepareView(ViewGroup viewGroup, Object obj) {
        switch (this.adapterType) {
            case 0:
                hideIfBlocked(viewGroup, (AdSlotConfig) obj);
                return;
            default:
                AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
                return;
        }
    }

    @Override
    public final void detachView(View view) {
        switch (this.adapterType) {
            case 0:
                UEBannerView bannerView = (UEBannerView) view.findViewById(R.id.bannerview);
                break;
            default:
                break;
        }
    }

    @Override
    public final void bindView(View view, Object obj) {
        switch (this.adapterType) {
            case 0:
                AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
                break;
            default:
                AdSlotConfig adSlotConfig2 = (AdSlotConfig) obj;
                break;
        }
    }

    /**
     * For the ranking list, after the base binding it asks the fragment's presenter, when there is
     * one, to show the sticky banner. With no presenter the banner call is skipped silently.
     */
    @Override
    public void bindAllViews() {
        switch (this.adapterType) {
            case 0:
                super.bindAllViews();
                StickyBannerController cotosPresenter = ((CotosFragment) this.fragment).presenter;
                if (cotosPresenter != null) {
                    cotosPresenter.showBanner();
                    break;
                }
                break;
            default:
                super.bindAllViews();
                break;
        }
    }

    /**
     * Sets the container to GONE when the presenter reports that the slot is the bottom slot. In
     * every other case visibility is left as it is, so a container hidden earlier is not made
     * visible again here.
     */
    public void hideIfBlocked(ViewGroup viewGroup, AdSlotConfig adSlotConfig) {
        // Casts to CotosFragment, so this only works for adapterType 0, the branch that calls it
        // from prepareView.
        if (((CotosFragment) this.fragment).getPresenter().isSameBottomSlot(adSlotConfig)) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * For the ranking list, inflates the ad item and loads an ad into it unless the slot is the
     * bottom slot. A bottom slot gets its view returned as GONE and no load. The comments list
     * returns null.
     */
    @Override
    public final View createView(int i, Object obj, ViewGroup viewGroup) {
        switch (this.adapterType) {
            case 0:
                AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
                CotosFragment cotosFragment = (CotosFragment) this.fragment;
                View view = View.inflate(cotosFragment.getContext(), R.layout.dfp_roba_list_item, null);
                if (!cotosFragment.getPresenter().isSameBottomSlot(adSlotConfig)) {
                    AdManager.getInstance().getClass();
                    AdManager.loadAd(adSlotConfig, view);
                } else {
                    view.setVisibility(View.GONE);
                }
                return view;
            default:
                AdSlotConfig adSlotConfig2 = (AdSlotConfig) obj;
                return null;
        }
    }

    /**
     * Ranking: the row's fixed index maps into filteredItems, and type 1 marks the paywall entry.
     * Example: 10 filtered items whose entry 9 has id PAYWALL_PREMIUM give type 1 at fixedIndex 9,
     * and an index of 10 or more gives 0. Comments: 1 for a progress item and 0 for a normal
     * comment.
     */
    @Override
    public final int getDefaultViewType(int i) {
        switch (this.adapterType) {
            case 0:
                int fixedIndex = getFixedIndex(i);
                CotosFragment cotosFragment = (CotosFragment) this.fragment;
                return (cotosFragment.filteredItems.size() <= fixedIndex || !"PAYWALL_PREMIUM".equals(((CotosPerfil) cotosFragment.filteredItems.get(fixedIndex)).getId())) ? 0 : 1;
            default:
                return ((Comment) getDataItem(i)).isProgress().booleanValue() ? 1 : 0;
        }
    }

    /**
     * Both list types use 2 for fixed rows, kept apart from data types 0 and 1.
     */
    @Override
    public final int getFixedViewType() {
        switch (this.adapterType) {
        }
        return 2;
    }

    /**
     * The same rule holds for both lists: a slot is shown only when its config exists and is
     * marked fluid, and a null config yields false.
     */
    @Override
    public final boolean shouldShowHueco(Object obj) {
        switch (this.adapterType) {
            case 0:
            default:
                AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
                return adSlotConfig != null && adSlotConfig.fluid;
        }
    }

    /**
     * Reports every slot view as not visible, for both list types.
     */
    @Override
    public final boolean isViewVisible(View view, Object obj) {
        switch (this.adapterType) {
            case 0:
                AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
                break;
            default:
                AdSlotConfig adSlotConfig2 = (AdSlotConfig) obj;
                break;
        }
        return false;
    }

    @Override
    public final boolean areDuplicates(Object obj, Object obj2) {
        // Runs first from HuecoAdapter's constructor, before adapterType is set (still 0 for the
        // comments list too), so no branch may cast the items.
        switch (this.adapterType) {
            case 0:
                break;
            default:
                Comment comment = (Comment) obj;
                Comment comment2 = (Comment) obj2;
                break;
        }
        return true;
    }

    /**
     * Ranking: type 1 builds the static paywall cell wired to the fragment's recycler and
     * listeners, and anything else inflates a ranking row. Comments: type 1 is the blank progress
     * row, and anything else inflates a comment cell.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
        switch (this.adapterType) {
            case 0:
                CotosFragment cotosFragment = (CotosFragment) this.fragment;
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
                if (i == 1) {
                    holder = CellViewHolder.create(cotosFragment.recyclerView, cotosFragment.attachListener, null, cotosFragment.secondaryListener, "paywall-estatico", null, null);
                } else {
                    holder = new CotosRankingViewHolder(viewGroup.getContext(), Inflate.inflate(viewGroup.getContext(), R.layout.clasificacion_cotos_item, viewGroup));
                }
                return holder;
            default:
                if (i == 1) {
                    return BlankViewHolder.onCreate(viewGroup);
                }
                View view = Inflate.inflate(viewGroup.getContext(), R.layout.comentarios_detail_comentarios_cell, viewGroup);
                InputCellHolder commentViewHolder = new InputCellHolder(view);
                commentViewHolder.rootView = view;
                commentViewHolder.orderView = (TextView) view.findViewById(R.id.comentarios_detail_cell_order);
                commentViewHolder.bodyView = (TextView) view.findViewById(R.id.comentarios_detail_cell_body);
                commentViewHolder.usernameView = (TextView) view.findViewById(R.id.comentarios_detail_cell_username);
                commentViewHolder.dateView = (TextView) view.findViewById(R.id.comentarios_detail_cell_date);
                commentViewHolder.positiveView = (TextView) view.findViewById(R.id.comentarios_detail_positivos);
                commentViewHolder.negativeView = (TextView) view.findViewById(R.id.comentarios_detail_negativos);
                commentViewHolder.letterView = (TextView) view.findViewById(R.id.comentarios_detail_letra_text);
                commentViewHolder.avatarView = (ImageView) view.findViewById(R.id.comentarios_detail_cell_avatar);
                commentViewHolder.answerView = view.findViewById(R.id.comentarios_detail_cell_answer);
                ImageView imageView = (ImageView) view.findViewById(R.id.imgPositive);
                commentViewHolder.positiveImage = imageView;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.imgNegative);
                commentViewHolder.negativeImage = imageView2;
                commentViewHolder.reportView = view.findViewById(R.id.imgReport);
                // Both vote icons start with the same gray tint. bindData clears the tint only on
                // the icon it marks as voted.
                imageView.setColorFilter(commentViewHolder.getContext().getColor(R.color.elmundo_gray_9));
                imageView2.setColorFilter(commentViewHolder.getContext().getColor(R.color.elmundo_gray_9));
                return commentViewHolder;
        }
    }

    /**
     * Fills a row from its item. Ranking rows and comment rows take separate paths, and the blank
     * comment row also starts loading the next page.
     */
    @Override
    public final void bindData(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i, Object obj) {
        switch (this.adapterType) {
            case 0:
                CotosPerfil cotosPerfil = (CotosPerfil) obj;
                // The paywall cell binds itself and needs no fields from the CotosPerfil.
                if (holder instanceof CellViewHolder) {
                    ((CellViewHolder) holder).bind();
                    return;
                }
                CotosFragment cotosFragment = (CotosFragment) this.fragment;
                int fixedIndex = getFixedIndex(i);
                if (holder instanceof CotosRankingViewHolder) {
                    // A paywall entry that reaches a ranking holder is left unbound.
                    if ("PAYWALL_PREMIUM".equals(cotosPerfil.getId())) {
                        return;
                    }
                    CotosRankingViewHolder cotosRankingViewHolder = (CotosRankingViewHolder) holder;
                    // True only when the entry returned by getFromEnd(filteredItems, 1) is the
                    // paywall and this row's fixedIndex is size - 2. Example: with 10 filtered
                    // items, fixedIndex 8 qualifies.
                    boolean isLastBeforePaywall = "PAYWALL_PREMIUM".equals(((CotosPerfil) ParcelUtils2.getFromEnd(cotosFragment.filteredItems, 1)).getId()) && fixedIndex == cotosFragment.filteredItems.size() - 2;
                    cotosRankingViewHolder.coto = cotosPerfil;
                    cotosRankingViewHolder.nameView.setText(cotosPerfil.getNombreCotos());
                    String hectareas = cotosPerfil.getHectareas();
                    cotosRankingViewHolder.positionView.setText(String.valueOf(cotosPerfil.getPosicion()));
                    cotosRankingViewHolder.hectaresView.setText(hectareas);
                    View view = cotosRankingViewHolder.premiumGradient;
                    if (view != null) {
                        // 0 is View.VISIBLE and 8 is View.GONE, so only the row just before the
                        // paywall shows the gradient.
                        view.setVisibility(isLastBeforePaywall ? 0 : 8);
                    }
                    // The profile image is replaced by the medium JPG before loading, so the first
                    // attempt and the retry in onCancel request the same URL.
                    cotosPerfil.setImagen_perfil(cotosPerfil.getImgJpgMedium());
                    // With no context or an empty image URL, the red circle placeholder is shown
                    // right away and nothing is loaded.
                    if (cotosRankingViewHolder.context != null && !TextUtils.isEmpty(cotosPerfil.getImagen_perfil())) {
                        SpanishTextUtils.loadImageInternal(cotosRankingViewHolder.context, cotosPerfil.getImagen_perfil(), cotosRankingViewHolder.imageView, null, null, null, true, new ResultCallback12() {
                            @Override
                            public void onSuccess() {
                                cotosRankingViewHolder.imageView.setVisibility(View.VISIBLE);
                            }

                            // A failed load hides the image and asks once more for the medium JPG;
                            // only a second failure shows the red circle.
                            @Override
                            public void onCancel() {
                                cotosRankingViewHolder.imageView.setVisibility(View.INVISIBLE);
                                SpanishTextUtils.loadImageInternal(cotosRankingViewHolder.context, cotosPerfil.getImgJpgMedium(), cotosRankingViewHolder.imageView, null, null, null, false, new ResultCallback12() {
                                    @Override
                                    public void onSuccess() {
                                        cotosRankingViewHolder.imageView.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onCancel() {
                                        cotosRankingViewHolder.imageView.setImageResource(R.drawable.cotos_circle_red);
                                        cotosRankingViewHolder.imageView.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
                    } else {
                        cotosRankingViewHolder.imageView.setImageResource(R.drawable.cotos_circle_red);
                        cotosRankingViewHolder.imageView.setVisibility(View.VISIBLE);
                    }
                    // The holder is its own click listener for the whole row.
                    cotosRankingViewHolder.container.setOnClickListener(cotosRankingViewHolder);
                    return;
                }
                return;
            default:
                Comment comment = (Comment) obj;
                CommentsFragment commentsFragment = (CommentsFragment) this.fragment;
                if (holder instanceof InputCellHolder) {
                    List list = this.items;
                    // Compares ids with TextUtils.equals, which accepts nulls, to find the list's
                    // final item. A null last item means no row counts as last.
                    Comment comment2 = (Comment) list.get(list.size() - 1);
                    InputCellHolder commentViewHolder = (InputCellHolder) holder;
                    boolean isLast = comment2 != null && TextUtils.equals(comment2.getId(), comment.getId());
                    ImageView imageView = commentViewHolder.negativeImage;
                    ImageView imageView2 = commentViewHolder.positiveImage;
                    TextView textView = commentViewHolder.bodyView;
                    TextView textView2 = commentViewHolder.letterView;
                    ImageView imageView3 = commentViewHolder.avatarView;
                    View view2 = commentViewHolder.rootView;
                    // Recycled holders may have been the last row before, so both branches set the
                    // bottom padding and the divider explicitly. The last row gets 40dp of padding
                    // and no divider, and every other row gets zero padding and a divider.
                    if (view2 != null) {
                        if (isLast) {
                            view2.findViewById(R.id.divider_view).setVisibility(View.GONE);
                            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), Utils.dpToPx(commentViewHolder.getContext(), 40));
                        } else {
                            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), 0);
                            view2.findViewById(R.id.divider_view).setVisibility(View.VISIBLE);
                        }
                        // One listener instance is shared by the row and the body text, so taps on
                        // either behave the same.
                        ClickHandler10 clickHandler10 = new ClickHandler10(2, commentViewHolder);
                        view2.setOnClickListener(clickHandler10);
                        textView.setOnClickListener(clickHandler10);
                    }
                    TextView textView3 = commentViewHolder.orderView;
                    if (textView3 != null) {
                        // Shows the comment's order in the default locale, e.g. 12 becomes "#12".
                        textView3.setText(String.format(Locale.getDefault(), "#%d", comment.getOrder()));
                    }
                    if (textView != null) {
                        // The body is parsed from HTML into a mutable SpannableString so the
                        // reference spans can be added on top of it.
                        SpannableString spannableString = new SpannableString(Html.fromHtml(comment.getBody(), 63));
                        for (int i2 = 0; i2 < comment.getReferences().size(); i2++) {
                            com.gi.elmundo.main.datatypes.comentarios.CommentsReferencesItem reference = comment.getReferences().get(i2);
                            // Finds only the first "#order" in the plain text. Example: "Agree
                            // with #3 here" with order 3 gives start 11 and end 13.
                            int indexOf = spannableString.toString().indexOf("#" + reference.getOrder());
                            int length = indexOf + ("#" + reference.getOrder()).length();
                            // Clamps the end to the text length. A reference not found (-1) fails
                            // the check below and gets no span.
                            if (length > spannableString.toString().length()) {
                                length = spannableString.toString().length();
                            }
                            if (indexOf < length && indexOf > -1) {
                                // A tap shows the referenced comment's text in the reference dialog,
                                // one dialog at a time.
                                spannableString.setSpan(new android.text.style.ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        if (commentsFragment.getFragmentManager() != null && commentsFragment.getFragmentManager().findFragmentByTag("dialog_reference") == null) {
                                            ReferenceDialogFragment dialog = new ReferenceDialogFragment();
                                            android.os.Bundle args = new android.os.Bundle();
                                            args.putString("referencia_text_key", reference.getBody());
                                            dialog.setArguments(args);
                                            dialog.show(commentsFragment.getFragmentManager(), "dialog_reference");
                                        }
                                    }
                                }, indexOf, length, 33);
                                spannableString.setSpan(new ForegroundColorSpan(commentViewHolder.getContext().getColor(R.color.primary_color_brand_2)), indexOf, length, 33);
                            }
                        }
                        // Without LinkMovementMethod the TextView would not deliver taps to the
                        // ClickableSpans.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(spannableString);
                    }
                    TextView textView4 = commentViewHolder.usernameView;
                    if (textView4 != null) {
                        textView4.setText(comment.getUser());
                    }
                    TextView textView5 = commentViewHolder.dateView;
                    if (textView5 != null) {
                        Locale locale = Locale.getDefault();
                        // Written as date, a " | " separator, then time followed by " horas".
                        textView5.setText(comment.getDate() + " | " + comment.getTime() + " horas");
                    }
                    if (imageView3 != null) {
                        // The avatar and letter are hidden and cleared first, so a recycled holder
                        // never shows the previous comment's picture. An empty avatar URL leaves
                        // both hidden.
                        imageView3.setImageDrawable(null);
                        imageView3.setVisibility(View.INVISIBLE);
                        textView2.setVisibility(View.INVISIBLE);
                        // For an .svg avatar the image is not loaded. Instead the user's first
                        // character, upper-cased, is shown over the letter circle.
                        if (comment.getAvatar().endsWith(".svg")) {
                            textView2.setVisibility(View.VISIBLE);
                            imageView3.setVisibility(View.VISIBLE);
                            textView2.setText(comment.getUser().substring(0, 1).toUpperCase());
                            imageView3.setImageResource(R.drawable.elmundo_avatar_letter_circle);
                        } else if (!TextUtils.isEmpty(comment.getAvatar())) {
                            // Other non-empty avatars load into the avatar view, and the callback
                            // holder receives the result.
                            SpanishTextUtils.loadImageInternal(commentViewHolder.getContext(), comment.getAvatar(), commentViewHolder.avatarView, 500, 0, null, true, new TaggedCallbackHolder(7, commentViewHolder));
                        }
                    }
                    View view3 = commentViewHolder.answerView;
                    if (view3 != null) {
                        // Answering starts the comment box with "@user #n" (the row's user and order).
                        view3.setOnClickListener(v -> {
                            if (commentsFragment.activity != null && commentsFragment.activity.commentEditText != null) {
                                commentsFragment.activity.commentEditText.setText("@" + commentViewHolder.usernameView.getText() + " "
                                        + commentViewHolder.orderView.getText());
                            }
                        });
                    }
                    // The thumbs-up, thumbs-down and report buttons each get a listener carrying
                    // the fragment and this comment.
                    if (imageView2 != null) {
                        imageView2.setOnClickListener(new ActionClickListener2(3, commentsFragment, comment));
                    }
                    if (imageView != null) {
                        imageView.setOnClickListener(new ClickHandler4(3, commentsFragment, comment));
                    }
                    View view4 = commentViewHolder.reportView;
                    if (view4 != null) {
                        view4.setOnClickListener(new ClickDispatcher(3, commentsFragment, comment));
                    }
                    TextView textView6 = commentViewHolder.positiveView;
                    TextView textView7 = commentViewHolder.negativeView;
                    // Both vote icons go back to their default drawables on every bind, so a
                    // recycled row does not keep an earlier voted state.
                    imageView2.setImageResource(2131231611);
                    imageView.setImageResource(2131231985);
                    // When either count is missing, both counters are hidden and the method
                    // returns. This is the only path on which the vote listeners set above stay
                    // attached.
                    if (comment.getPositiveVotes() == null || comment.getNegativeVotes() == null) {
                        textView6.setVisibility(View.INVISIBLE);
                        textView7.setVisibility(View.INVISIBLE);
                        return;
                    }
                    textView6.setText(comment.getPositiveVotes());
                    textView7.setText(comment.getNegativeVotes());
                    textView6.setVisibility(View.VISIBLE);
                    textView7.setVisibility(View.VISIBLE);
                    // A positive vote highlights the up icon. Any other state highlights the down
                    // icon: its tint is cleared and the voted drawable is used.
                    if (comment.isPositiveVoted()) {
                        imageView2.setColorFilter(null);
                        imageView2.setImageResource(2131231612);
                    } else {
                        imageView.setColorFilter(null);
                        imageView.setImageResource(2131231986);
                    }
                    // Whenever counts are present, both vote icons end up with no click listener.
                    imageView2.setOnClickListener(null);
                    imageView.setOnClickListener(null);
                    return;
                }
                // Binding the progress row starts the next load, unless a load is already running.
                if (holder instanceof BlankViewHolder) {
                    if (commentsFragment.loading) {
                        return;
                    }
                    // detailType 0 pages by the order of the last visible comment. With no such
                    // comment, nothing is loaded.
                    if (commentsFragment.detailType == 0) {
                        Comment comment3 = commentsFragment.commentThread.getLastVisibleItem();
                        if (comment3 != null) {
                            commentsFragment.loadComments(String.valueOf(comment3.getOrder()));
                            return;
                        }
                        return;
                    }
                    // detailType 1 pages by number: page is incremented before the call, e.g. page
                    // 2 requests "3". Other detail types load nothing.
                    if (commentsFragment.detailType == 1) {
                        commentsFragment.loadComments(String.valueOf(++commentsFragment.page));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Ranking constructor. It passes both lists and the context to the base adapter, with
     * CotosPerfil as the data class.
     */
    public CotosCommentsAdapter(CotosFragment cotosFragment, Context context, ArrayList arrayList, List list, Integer[] intArray) {
        super(context, arrayList, list, CotosPerfil.class, AdSlotConfig.class, intArray);
        this.adapterType = 0;
        this.fragment = cotosFragment;
    }

    /**
     * Drops the last row of the shown list (the progress row that ended the previous page of
     * comments) before the next page is appended. The caller notifies the change.
     */
    public final synchronized void removeLast() {
        // An empty list is left alone. This method and addItems both lock the adapter, so a
        // removal and its rebuild cannot interleave with an append.
        if (!this.items.isEmpty()) {
            this.items.remove(this.items.size() - 1);
            this.rebuildItems();
        }
    }

    /**
     * Appends the comments of the next page to the shown list. The caller notifies the change.
     */
    public final synchronized void addItems(List newItems) {
        // A null list is ignored. An empty list still triggers a rebuild.
        if (newItems != null) {
            this.items.addAll(newItems);
            this.rebuildItems();
        }
    }
}
