/*
 * Binds a signatures cell: one author row per signature, the publication date, and optionally
 * hides the comments icon. The constructor looks up the container, date and icon views. It also
 * records the base date and author text sizes in static fields, inflating a spare author row only
 * to measure its size. onBindViewHolderFirmas casts the cell to ElementFirmas and rebuilds the
 * author rows from scratch. When the base class asks for resizing, it sets each text size to the
 * stored base plus the configured offset. recycleHolder empties the date and the author rows.
 */
package com.ue.projects.framework.uecoreeditorial.holders;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementFirmas;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class FirmasViewHolder extends UEViewHolder {

    /**
     * Set through isAlbum before binding; it is only used to hide the comments icon.
     */
    protected boolean mIsAlbum = false;

    protected ImageView mCommentsIcon;


    protected LinearLayout mSignaturesContainer;
    protected TextView mDateText;

    /**
     * Static, so shared by every holder and overwritten by each constructor; resizing always
     * starts from these base sizes, so repeated binds do not compound the offset.
     */
    protected static float initialDateTextFontSize;
    protected static float initialAuthorTextFontSize;

    public FirmasViewHolder(View itemView) {
        super(itemView);

        mSignaturesContainer = itemView.findViewById(R.id.ue_cms_item_detail_firmas_container);
        mDateText = itemView.findViewById(R.id.ue_cms_item_detail_date);
        mCommentsIcon = itemView.findViewById(R.id.detail_comment_icon);
        if (mDateText != null) {
            initialDateTextFontSize = mDateText.getTextSize();
        }

        // A spare author row is inflated only to read its default text size, because no author
        // rows exist before the first bind; the spare row is never added to the container.
        LinearLayout signaturesContainer = mSignaturesContainer;
        if (signaturesContainer != null) {
            Context contextView = signaturesContainer.getContext();
            View view = LayoutInflater.from(contextView).inflate(R.layout.ue_cell_firmas_item, null);
            TextView authorText = view.findViewById(R.id.ue_cms_item_detail_author);
            if (authorText != null) {
                initialAuthorTextFontSize = authorText.getTextSize();
            }
        }

    }

    /**
     * Called when the cell represents an album and the comments has to be removed.
     */
    public void isAlbum(boolean isAlbum) {
        mIsAlbum = isAlbum;
    }

    /**
     * Called when a new holder has to be created.
     *
     * @param parent the parent of the view to inflate.
     * @return the instance of the {@link RecyclerView.ViewHolder}
     */
    public static RecyclerView.ViewHolder onCreateViewHolderFirmas(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with the parent for layout parameters but not attached, as RecyclerView
        // expects.
        View cellView = inflater.inflate(R.layout.ue_cell_firmas, parent, false);
        return new FirmasViewHolder(cellView);
    }

    @Override
    public void recycleHolder() {
        if (mDateText != null) {
            // Clearing the text lets a recycled holder show no stale date before it is bound
            // again.
            mDateText.clearComposingText();
            mDateText.setText(null);
        }

        if (mSignaturesContainer != null) {
            mSignaturesContainer.removeAllViews();
        }
    }

    /**
     * This is called when the ViewHolder has bind to the cell of the recycler view.
     *
     * @param position the position of the item in the recycler.
     * @param cell     the finished downloaded cell from the CMS.
     */
    public void onBindViewHolderFirmas(int position, CMSCell cell) {

        // The cell must be an ElementFirmas; any other CMSCell type fails this cast.
        ElementFirmas firmaElement = (ElementFirmas) cell;

        if (mSignaturesContainer != null) {
            // Existing rows are removed first, so binding again to the same holder does not
            // duplicate signatures.
            mSignaturesContainer.removeAllViews();

            if (firmaElement.firmas != null) {
                for (int i = 0; i < firmaElement.firmas.size(); i++) {

                    View view = LayoutInflater.from(mSignaturesContainer.getContext()).inflate(R.layout.ue_cell_firmas_item, null);
                    TextView authorText = view.findViewById(R.id.ue_cms_item_detail_author);

                    String name = firmaElement.firmas.get(i).getName();
                    String locName = firmaElement.firmas.get(i).getLocation();

                    // For example, name "A" with location "B" gives "A | B", only a location "B"
                    // gives "B", and neither gives an empty line.
                    String author = "";
                    if (!TextUtils.isEmpty(name)) {
                        author = name;
                        if (!TextUtils.isEmpty(locName)) {
                            author = author + " | " + locName;
                        }
                    } else if (!TextUtils.isEmpty(locName)) {
                        author = locName;
                    }

                    authorText.setText(author);
                    // LinkMovementMethod lets links inside the author text respond to taps.
                    authorText.setMovementMethod(LinkMovementMethod.getInstance());

                    if (hasToResizeTextSize()) {
                        // The new size is the base author size plus the offset converted from sp
                        // to pixels; for example, a 42px base with an offset that converts to 6px
                        // gives 48px.
                        authorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialAuthorTextFontSize + Utils.spToPx(authorText.getContext(), getTextSizeMod()));
                    }

                    mSignaturesContainer.addView(view);
                }
            }


            if (mDateText != null) {
                // The date is only set when the signatures container exists, because this block is
                // nested inside the container check.
                mDateText.setText(firmaElement.publishedAt);

                if (hasToResizeTextSize()) {
                    mDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialDateTextFontSize + Utils.spToPx(mDateText.getContext(), getTextSizeMod()));
                }
            }

        }
        //Set the visibility of the comments:
        if (mIsAlbum) {
            // Only hides the icon; nothing in this method makes it visible again.
            mCommentsIcon.setVisibility(View.GONE);
        }

    }

    public LinearLayout getSignaturesContainer() {
        return mSignaturesContainer;
    }

    public TextView getDateText() {
        return mDateText;
    }

    @Override
    public boolean hasToPreload() {
        // Always reports true for this holder type.
        return true;
    }
}
