/*
 * Shows the channel list in a RecyclerView through a CanalCheckAdapter given this fragment, after
 * loading the previously selected channels, then records a page view tagged with the consent
 * state.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class TvChannelsGuideFragment extends AutoReloadAdsFragment {

    public String sectionName;
    /**
     * Replaced in onViewCreated by the set loaded from GuiaTvProgramsGridFragment.
     */
    public HashSet selectedChannels = new HashSet();

    // LA LISTA DE CANALES
    public static ArrayList channelSections;

    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstanceState) {
        // Passing false uses vg for layout parameters without attaching; the fragment adds the
        // view itself.
        return inflater.inflate(R.layout.fragment_guia_tvcanales_list, vg, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Recuperar el nombre de la sección
        if (getArguments() != null) {
            sectionName = getArguments().getString("SECTION_NAME_KEY");
        }

        // Recuperar los canales seleccionados previamente
        selectedChannels = GuiaTvProgramsGridFragment.loadSelectedChannels(getActivity());

        // Orientation 1 is vertical; false keeps items in normal rather than reversed order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_guiatv_canales_recycler);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new CanalCheckAdapter(this));

        // TRACK
        String title = sectionName;
        if (getActivity() != null) {
            // The tracking value is this prefix plus a suffix for denied or accepted consent,
            // stored under be_page_publi.
            String consent = "sin publi";
            HashMap trackingParams = new HashMap();
            if (DidomiConsentHelper.hasDisabledConsent(getContext())) {
                consent += " - consent denied";
            } else {
                consent += " - consent accept";
            }
            trackingParams.put("be_page_publi", consent);
            AppUtils5.trackPageView(getActivity(), new String[]{Utils.cleanText(title, true), "listado canales"}, null, null, null, null, "especial", null, null, null, null, null, null,
                    false, AppUtils5.buildPageName("listado canales"), trackingParams);
        }
    }
}
