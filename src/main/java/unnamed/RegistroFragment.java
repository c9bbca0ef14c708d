/*
 * Fragment base for registration screens that styles either its own title TextView or the host
 * activity's support action bar. onViewCreated binds titleView. Once that view exists, the title
 * text goes into it and the action bar gets a blank title; otherwise the action bar shows the text
 * itself. Both title methods also tint the up arrow and set the bar background, and the action-bar
 * path ends by checking the text against the club title string. A single dialog fragment is
 * created lazily and is shown or dismissed through this instance.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.custom.CenteredToolbar;
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment;

public class RegistroFragment extends SectionFragment {
    /**
     * Null until onViewCreated runs, and whether it is set decides which path applyTitle and
     * applyStyledTitle take.
     */
    public TextView titleView;
    /**
     * Created lazily by showDialog and kept so that later calls reuse it and dismissDialog can
     * close it.
     */
    public UERegistroDialogFragment dialog = null;

    /**
     * Does nothing if showDialog has never run.
     */
    public final void dismissDialog() {
        androidx.fragment.app.DialogFragment dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void applyTitle(String text) {
        // The text is stored in the inherited title field before any view work, so it is kept even
        // when neither a view nor an action bar is available.
        this.title = text;
        TextView view = this.titleView;
        if (view != null) {
            view.setText(text);
            this.titleView.setTextColor(getResources().getColor(R.color.ue_register_title));
            // The support action bar is only reachable from an AppCompatActivity; other hosts get
            // just the TextView update.
            if (getActivity() instanceof AppCompatActivity) {
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    // A single space blanks the bar's own title while the text is shown in
                    // titleView.
                    actionBar.setTitle(" ");
                    actionBar.setBackgroundDrawable(new ColorDrawable(getActivity().getColor(R.color.ue_reg_toolbar_bg)));
                    Drawable upArrow = getResources().getDrawable(2131231479);
                    upArrow.setColorFilter(getResources().getColor(R.color.ue_reg_toolbar_txt), PorterDuff.Mode.SRC_ATOP);
                    actionBar.setHomeAsUpIndicator(upArrow);
                    return;
                }
                return;
            }
            return;
        }
        // With no title view yet, for example before onViewCreated, the action bar itself carries
        // the title.
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(text);
                actionBar.setBackgroundDrawable(new ColorDrawable(getActivity().getColor(R.color.ue_reg_toolbar_bg)));
                actionBar.setTitle(Html.fromHtml("<font color='" + String.format("", new Object[]{Integer.valueOf(getActivity().getColor(R.color.ue_cuenta_default_title) & 16777215)}) + "'>" + text + "</font>"));
                Drawable upArrow = getResources().getDrawable(2131231479);
                upArrow.setColorFilter(getResources().getColor(R.color.ue_cuenta_default_back_icon), PorterDuff.Mode.SRC_ATOP);
                actionBar.setHomeAsUpIndicator(upArrow);
                checkClubTitle(text);
            }
        }
    }

    /**
     * Works like applyTitle but takes the colours and the weight from the caller. backgroundColor
     * and backColor are resource ids resolved here, while titleColor goes straight to the TextView
     * but is resolved with getColor in the action-bar branch.
     */
    public final void applyStyledTitle(String text, int backgroundColor, int titleColor, int backColor, boolean isBold) {
        this.title = text;
        TextView view = this.titleView;
        if (view != null) {
            view.setText(text);
            if (isBold) {
                TextView textView = this.titleView;
                // The typeface is taken from the current one, so the font family stays and only
                // the weight changes.
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            } else {
                TextView textView = this.titleView;
                textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
            }
            this.titleView.setTextColor(titleColor);
            if (getActivity() instanceof AppCompatActivity) {
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(" ");
                    // Elevation 0 removes the bar's shadow, and the split background is cleared as
                    // well.
                    actionBar.setElevation(0.0f);
                    actionBar.setSplitBackgroundDrawable((Drawable) null);
                    actionBar.setBackgroundDrawable(new ColorDrawable(getActivity().getColor(backgroundColor)));
                    Drawable upArrow = getResources().getDrawable(2131231479);
                    upArrow.setColorFilter(getResources().getColor(backColor), PorterDuff.Mode.SRC_ATOP);
                    actionBar.setHomeAsUpIndicator(upArrow);
                    return;
                }
                return;
            }
            return;
        }
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                // This branch also makes the bar visible with an up button, which the TextView
                // branch leaves untouched.
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.show();
                actionBar.setElevation(0.0f);
                actionBar.setBackgroundDrawable(new ColorDrawable(getActivity().getColor(backgroundColor)));
                String titleColorText = String.format("", new Object[]{Integer.valueOf(getActivity().getColor(titleColor) & 16777215)});
                if (isBold) {
                    actionBar.setTitle(Html.fromHtml("<font color='" + titleColorText + "" + text + "</b></font>"));
                } else {
                    actionBar.setTitle(Html.fromHtml("<font color='" + titleColorText + "'>" + text + "</font>"));
                }
                Context context = getContext();
                // getContext can be null when the fragment is detached, and in that case the up
                // arrow is left as it is.
                if (context != null) {
                    Drawable upArrow = context.getDrawable(2131231479);
                    upArrow.setColorFilter(getResources().getColor(backColor), PorterDuff.Mode.SRC_ATOP);
                    actionBar.setHomeAsUpIndicator(upArrow);
                }
                checkClubTitle(text);
            }
        }
    }

    public final void checkClubTitle(String title) {
        // Acts only when hosted by the registration activity and when the title equals the club
        // string resource.
        if ((getActivity() instanceof RegistroActivity) && title.equals(getString(R.string.el_club))) {
            CenteredToolbar toolbar = ((RegistroActivity) getActivity()).toolbar;
            UERegistroManager.getInstance().getClass();
        }
    }

    public final void showDialog() {
        // Reuses one dialog instance across calls, and showing it needs an attached activity for
        // its fragment manager.
        if (this.dialog == null) {
            this.dialog = new UERegistroDialogFragment();
        }
        if (getActivity() != null && this.dialog != null) {
            this.dialog.show(getActivity().getSupportFragmentManager(), "UERegistroDialogFragment");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here is what switches both title methods over to the TextView path.
        this.titleView = (TextView) view.findViewById(R.id.title_fragment);
    }
}
