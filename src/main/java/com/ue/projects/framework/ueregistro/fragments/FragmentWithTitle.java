/*
 * Sets a screen's title in one call. titleView, looked up when the view is created, decides
 * whether the text goes into the layout or into the support action bar. In either case
 * applyActionBar paints the bar's background, title colour and back arrow. A setter called before
 * onViewCreated finds titleView null, so its title goes to the action bar.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ue.projects.framework.library.R;

/**
 * Base of the registration and account screens that show a title. A screen whose layout has a
 * title_fragment view shows the title there and leaves the action bar blank; otherwise the title
 * goes to the action bar. The colours are colour resources.
 */
public abstract class FragmentWithTitle extends Fragment {

    /**
     * Stays null until onViewCreated runs, and also when the layout has no title_fragment view;
     * both setters branch on it.
     */
    protected TextView titleView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.title_fragment);
    }

    /**
     * The title with the default colours of the registration screens.
     */
    public void setFragmentTitle(String title) {
        // Without an activity no colour can be resolved and there is no action bar, so the call
        // does nothing.
        if (getActivity() == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(title);
            titleView.setTextColor(ContextCompat.getColor(getActivity(), R.color.ue_register_title));
            // The bar gets a single space, so it shows no second copy of the title the layout view
            // already shows.
            applyActionBar(" ", R.color.ue_reg_toolbar_bg, R.color.ue_reg_toolbar_txt, R.color.ue_reg_toolbar_txt, false, false);
        } else {
            // With no layout view, the bar itself shows the title, in the account screens' default
            // title and back-arrow colours. The bar is not forced visible here.
            applyActionBar(title, R.color.ue_reg_toolbar_bg, R.color.ue_cuenta_default_title, R.color.ue_cuenta_default_back_icon, false, false);
        }
    }

    public void setFragmentTitleCustom(String title, int backgroundColor, int titleColor, int backColor) {
        // Non-bold shorthand.
        setFragmentTitleCustom(title, backgroundColor, titleColor, backColor, false);
    }

    /**
     * The title with the given colours (background of the bar, title, back arrow); isBold shows it
     * in bold. The bar shows the back arrow and has no shadow.
     */
    public void setFragmentTitleCustom(String title, int backgroundColor, int titleColor, int backColor, boolean isBold) {
        if (getActivity() == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(title);
            // Keeps the current typeface and asks for its bold or normal style.
            titleView.setTypeface(titleView.getTypeface(), isBold ? Typeface.BOLD : Typeface.NORMAL);
            titleView.setTextColor(ContextCompat.getColor(getActivity(), titleColor));
            // isBold is not passed, since the bar's title is only a blank.
            applyActionBar(" ", backgroundColor, titleColor, backColor, false, true);
        } else {
            // custom is true here, so the bar is also shown with the back arrow and no shadow,
            // which setFragmentTitle does not do.
            applyActionBar(title, backgroundColor, titleColor, backColor, isBold, true);
        }
    }

    /**
     * Paints the support action bar with its background, a coloured title (bold when asked) and a
     * tinted back arrow. It does nothing when the host is not an AppCompatActivity or has no
     * support action bar.
     */
    private void applyActionBar(String title, int backgroundColor, int titleColor, int backColor, boolean isBold, boolean custom) {
        if (!(getActivity() instanceof AppCompatActivity)) {
            return;
        }
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (custom) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
            actionBar.setElevation(0f);
        }
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), backgroundColor)));

        // A null title becomes empty, so the spans cover zero characters. Otherwise they cover the
        // whole text, for example 0 to 5 for "Login".
        SpannableString text = new SpannableString(title != null ? title : "");
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), titleColor)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        actionBar.setTitle(text);

        Drawable upArrow = ContextCompat.getDrawable(getActivity(), R.drawable.abc_ic_ab_back_material);
        if (upArrow != null) {
            // mutate gives this drawable its own state, so the colour filter does not tint other
            // uses of the same back-arrow resource.
            upArrow = upArrow.mutate();
            upArrow.setColorFilter(ContextCompat.getColor(getActivity(), backColor), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(upArrow);
        }
    }
}
