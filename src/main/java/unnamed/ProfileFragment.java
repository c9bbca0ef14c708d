/*
 * Builds the profile screen from stored registration preferences: avatar image, letter circle and
 * nick or email, plus listeners for the account, club, edit and logout controls. When the boolean
 * resource mi_perfil_customized is set, both the host activity background and the toolbar colours
 * follow it. onResume sets the toolbar title each time the fragment returns to view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public class ProfileFragment extends RegistroFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_mi_perfil, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.opcion_mi_cuenta);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.opcion_mis_newsletters);
        View linearLayout3 = (LinearLayout) inflate.findViewById(R.id.opcion_el_club);
        View findViewById = inflate.findViewById(R.id.edit_perfil);
        Button button = (Button) inflate.findViewById(R.id.cerrar_sesion);
        TextView textView = (TextView) inflate.findViewById(R.id.letter_user_txt);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_user);
        TextView textView2 = (TextView) inflate.findViewById(R.id.nick_user_txt);
        // instanceof is false for a null activity, so this runs safely before the null check
        // below.
        if ((getActivity() instanceof RegistroActivity) && getActivity().getResources().getBoolean(R.bool.mi_perfil_customized)) {
            ((RegistroActivity) getActivity()).rootLayout.setBackgroundColor(getResources().getColor(R.color.mi_perfil_activity_bg));
        }
        // With no activity the inflated view is returned with no data and no listeners.
        if (getActivity() == null) {
            return inflate;
        }
        String pref;
        // With a null context the avatar, letter and name views keep their inflated state, but the
        // listeners below are still attached.
        if (getContext() != null) {
            UERegistroManager instance = UERegistroManager.getInstance();
            Context context = getContext();
            instance.getClass();
            pref = UERegistroManager.getPref(context, "urlAvatar");
            // The remote avatar loads only when a url is stored; the TaggedHolder receives both
            // the image and the letter view.
            if (!TextUtils.isEmpty(pref)) {
                UERegistroManager instance2 = UERegistroManager.getInstance();
                TaggedHolder imageLoadListener = new TaggedHolder(14, imageView, textView);
                instance2.getClass();
                UERegistroManager.loadImage(pref, imageView, imageLoadListener);
            }
            instance = UERegistroManager.getInstance();
            Context context2 = getContext();
            instance.getClass();
            String pref2 = UERegistroManager.getPref(context2, "nick");
            // With no nick the email fills the name and its first character the letter circle, so
            // it must be non-null and non-empty; a nick such as maria shows M.
            if (TextUtils.isEmpty(pref2)) {
                UERegistroManager instance3 = UERegistroManager.getInstance();
                Context context3 = getContext();
                instance3.getClass();
                String pref3 = UERegistroManager.getPref(context3, "email");
                textView.setBackgroundResource(R.drawable.ue_avatar_letter_circle);
                textView.setText(pref3.substring(0, 1).toUpperCase());
                textView2.setText(pref3);
            } else {
                textView.setBackgroundResource(R.drawable.ue_avatar_letter_circle);
                textView.setText(pref2.substring(0, 1).toUpperCase());
                textView2.setText(pref2);
            }
        }
        linearLayout.setOnClickListener(new ClickActionListener(8, this));
        UERegistroManager.getInstance().getClass();
        // The newsletters and club options are hidden whenever present; the club option still gets
        // its click listener.
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
        }
        if (linearLayout3 != null) {
            linearLayout3.setVisibility(View.GONE);
            linearLayout3.setOnClickListener(new ClubOptionClickListener(this));
        }
        findViewById.setOnClickListener(new ClickDispatcher2(7, this));
        button.setOnClickListener(new IndexedClickListener(7, this));
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Customised builds get the title in their own toolbar colours; otherwise, or with no
            // context, the plain title is used.
            if (getContext() == null || !getContext().getResources().getBoolean(R.bool.mi_perfil_customized)) {
                applyTitle(getString(R.string.my_profile));
            } else {
                applyStyledTitle(getString(R.string.my_profile), R.color.mi_perfil_toolbar_bg, R.color.mi_perfil_toolbar_text, R.color.mi_perfil_toolbar_back_button, false);
            }
        }
    }
}
