/*
 * Builds the account screen: inflates the fragment layout and fills its options container with one
 * row per RegistrationOption, each showing the option's title and description and handing taps to
 * AccountOptionClickListener. Rows are split by one-pixel grey lines and closed by a profile
 * footer. When the mi_cuenta_customized flag is set, the host RegistroActivity's root gets a
 * custom background. onResume sets the toolbar title, styled or plain according to the same flag.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.enums.RegistrationOption;

import java.util.List;

public class MyAccountFragment extends RegistroFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_mi_cuenta_dinamics, container, false);
        LinearLayout layoutOptions = (LinearLayout) inflatedView.findViewById(R.id.container_options);
        // Each RegistrationOption gets one row, in enum order.
        List<RegistrationOption> options = ArrayUtilsKt.asListCopy(RegistrationOption.values());
        for (int i = 0; i < options.size(); i++) {
            final RegistrationOption option = options.get(i);
            if (option.equals(RegistrationOption.SUBSCRIPTIONS)) {
                UERegistroManager.getInstance().getClass();
                // Subscriptions are only listed when a service is available
                if (UERegistroManager.appContext == null) {
                    continue;
                }
                UERegistroManager.getInstance().getClass();
                UERegistroManager.appContext.getClass();
            }
            // Inflating against layoutOptions without attaching gives the row LinearLayout params;
            // it is added by hand below.
            View itemOption = inflater.inflate(R.layout.mi_cuenta_item_option, (ViewGroup) layoutOptions, false);
            TextView tvTitle = (TextView) itemOption.findViewById(R.id.optionTitle);
            TextView tvDescription = (TextView) itemOption.findViewById(R.id.optionDescription);
            tvTitle.setText(option.getTitle(getContext()));
            tvDescription.setText(option.getDescription(getContext()));
            itemOption.setOnClickListener(new AccountOptionClickListener(this, option));
            layoutOptions.addView(itemOption);
            // Separators go between rows; the check uses the position in the full options list.
            if (i < options.size() - 1) {
                View separator = new View(getContext());
                // A full-width line one pixel high.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                // Zero margins let the line run edge to edge in the container.
                params.setMargins(0, 0, 0, 0);
                separator.setLayoutParams(params);
                separator.setBackgroundColor(getResources().getColor(R.color.ue_registro_grey_5));
                layoutOptions.addView(separator);
            }
        }
        // Added after the loop, so the footer always comes after the last option row.
        View pieProfile = inflater.inflate(R.layout.layout_profile_footer_pie, (ViewGroup) layoutOptions, false);
        layoutOptions.addView(pieProfile);
        // rootLayout is only reachable on RegistroActivity, so other hosts keep their background.
        if (getActivity() instanceof RegistroActivity && getActivity().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
            RegistroActivity activity = (RegistroActivity) getActivity();
            int bgColor = getResources().getColor(R.color.mi_cuenta_activity_bg);
            activity.rootLayout.setBackgroundColor(bgColor);
        }
        getActivity();
        return inflatedView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The title is only set while the fragment is attached to an activity.
        if (getActivity() != null) {
            // A missing context or an unset flag both fall back to the plain title.
            if (getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
                applyStyledTitle(getString(R.string.my_account), R.color.mi_cuenta_toolbar_bg, R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button, false);
            } else {
                applyTitle(getString(R.string.my_account));
            }
        }
    }
}
