/*
 * Builds the account screen as a vertical list of rows, one per option returned by
 * RegistrationOptionsProvider, each showing the option's title and description and calling the
 * option's navigate on the host activity when tapped. The subscriptions option is left out unless
 * the manager has a subscription interface that reports subscriptions as enabled. Rows are split
 * by 1px grey lines, and a profile footer is appended last. When the mi_cuenta_customized boolean
 * resource is true, the host RegistroActivity background and the toolbar colours set on resume use
 * the customized palette; otherwise only a plain title is set.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.enums.RegistrationOption;
import com.ue.projects.framework.ueregistro.conectividad.provider.RegistrationOptionsProvider;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import java.util.List;

public class FragmentMiCuenta extends FragmentWithTitle {

    public static final String TAG = "FragmentMiCuenta";

    /**
     * Creates a fresh instance with no arguments, so the fragment keeps no state of its own
     * between instances.
     */
    public static FragmentMiCuenta getInstance() {
        return new FragmentMiCuenta();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mi_cuenta_dinamics, container, false);
        LinearLayout optionsContainer = view.findViewById(R.id.container_options);

        // The provider's list order decides the row order on screen.
        List<RegistrationOption> options = RegistrationOptionsProvider.INSTANCE.getOptions();
        for (int i = 0; i < options.size(); i++) {
            final RegistrationOption option = options.get(i);

            // The null check on the subscription interface comes first, so isSubscriptionsEnabled
            // is called only when an interface is registered.
            if (option.equals(RegistrationOption.SUBSCRIPTIONS)
                    && (UERegistroManager.getInstance().getSubscriptionInterface() == null
                    || !UERegistroManager.getInstance().getSubscriptionInterface().isSubscriptionsEnabled())) {
                continue;
            }

            // Inflated against the container without attaching, so the row gets LinearLayout
            // parameters from the container and is added explicitly below.
            View item = inflater.inflate(R.layout.mi_cuenta_item_option, optionsContainer, false);

            TextView title = item.findViewById(R.id.optionTitle);
            TextView description = item.findViewById(R.id.optionDescription);

            title.setText(option.getTitle(getContext()));
            description.setText(option.getDescription(getContext()));

            // Each listener captures its own final option, so every row navigates to the option it
            // displays; preventMultiClick runs on the tapped row before navigating.
            item.setOnClickListener(view1 -> {
                UtilUERegistro.preventMultiClick(view1);
                option.navigate(getActivity());
            });
            optionsContainer.addView(item);

            // Separator
            if (i < options.size() - 1) {
                // The index is compared with the full option list size, so with three options
                // separators follow rows 0 and 1 but not the last row.
                View separator = new View(getContext());
                // The height is 1 raw pixel, not density-independent, so the line's physical
                // thickness varies by screen density.
                LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1 // 1px high
                );
                separatorParams.setMargins(0, 0, 0, 0);
                separator.setLayoutParams(separatorParams);
                separator.setBackgroundColor(getResources().getColor(R.color.ue_registro_grey_5));
                optionsContainer.addView(separator);
            }
        }

        // Appended after the loop, so the footer is always the last child of the options
        // container.
        View footer = inflater.inflate(R.layout.layout_profile_footer_pie, optionsContainer, false);
        optionsContainer.addView(footer);

        // The instanceof check guards the cast, because the activity's public rootLayout field is
        // recolored only when the host is RegistroActivity.
        if(getActivity() instanceof RegistroActivity && getActivity().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
            ((RegistroActivity)getActivity()).rootLayout.setBackgroundColor(getResources().getColor(R.color.mi_cuenta_activity_bg));
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reapplied on every resume, so the toolbar shows this screen's title again
        // whenever the fragment returns to the foreground.
        if(getActivity() != null) {
            if(getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
                setFragmentTitleCustom(getString(R.string.my_account),
                        R.color.mi_cuenta_toolbar_bg,
                        R.color.mi_cuenta_toolbar_text,
                        R.color.mi_cuenta_toolbar_back_button);
            }  else {
                setFragmentTitle(getString(R.string.my_account));
            }
        }
    }
}
