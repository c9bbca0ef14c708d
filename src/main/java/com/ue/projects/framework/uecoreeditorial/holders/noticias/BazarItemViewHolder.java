/*
 * Shows a shop product's price as a single link in a detail cell. The bind tags the cell view with
 * the product's ASIN and hides the cell when the product has no URL. Otherwise it picks either the
 * no-price text or the formatted price and wraps the whole text in one URLSpan to the product URL.
 * recycleHolder clears only the text; the tag and visibility stay until the next bind sets them.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementBazar;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Shop (bazar) product cell of a detail: the product's price, linked to its page. A product
 * without url hides the cell; an unavailable one, or one without price, shows the no-price text.
 */
public class BazarItemViewHolder extends UEViewHolder {

    protected TextView mPrice;
    protected float initialTextFontSize;

    public BazarItemViewHolder(View itemView) {
        super(itemView);
        mPrice = itemView.findViewById(R.id.ue_cell__lb__product_price);
        initialTextFontSize = mPrice != null ? mPrice.getTextSize() : 0f;
    }

    public static RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_bazar_product_price, parent, false);
        return new BazarItemViewHolder(view);
    }

    public void onBindViewHolder(ElementBazar element) {
        if (element == null) {
            return;
        }
        // The tag is set before the URL check, so even a hidden cell carries its ASIN.
        itemView.setTag(element.getAsin());
        if (TextUtils.isEmpty(element.getUrl())) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility is reset because a recycled holder may have been hidden by an earlier product
        // that had no URL.
        itemView.setVisibility(View.VISIBLE);
        if (mPrice == null) {
            return;
        }
        // The size is derived from the stored layout size, not the current one, so repeated binds
        // do not add the modifier twice.
        if (hasToResizeTextSize() && initialTextFontSize > 0) {
            mPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + Utils.spToPx(getContext(), getTextSizeMod()));
        }
        String price = element.getPrice();
        // A price of "", "0" or "00" counts as no price, and so does a product not (yet) checked
        // as valid.
        boolean emptyPrice = TextUtils.isEmpty(price) || "0".equals(price) || "00".equals(price);
        // getValid is a nullable Boolean: null counts as not valid, and checking it first avoids
        // an unboxing NullPointerException.
        boolean valid = element.getValid() != null && element.getValid();
        // For example, a valid product priced "19,99" gets bazar_price_format filled with "19,99",
        // while a valid one priced "0" or an invalid one priced "19,99" both get bazar_no_price.
        String priceText = !valid || emptyPrice ? getContext().getString(R.string.bazar_no_price)
                : getContext().getString(R.string.bazar_price_format, price);
        SpannableStringBuilder text = new SpannableStringBuilder(priceText);
        // The span runs from 0 to the text's full length, so a tap anywhere on the price opens the
        // URL; the tap depends on the movement method set below.
        text.setSpan(new URLSpan(element.getUrl()), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPrice.setText(text, TextView.BufferType.SPANNABLE);
        mPrice.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void recycleHolder() {
        if (mPrice != null) {
            mPrice.setText(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
