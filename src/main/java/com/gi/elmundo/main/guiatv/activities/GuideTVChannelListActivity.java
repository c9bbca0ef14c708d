/*
 * Hosts the TV guide's channel-selection fragment and saves the user's choices on leaving. The
 * channel list comes in through the static channels field, which onCreate copies into the
 * fragment's static field before adding it under the tag FRAGMENT_CHANNELS. onBackPressed finds
 * the fragment by that tag, writes the selected ids to default shared preferences and sets result
 * code 3.
 */
package com.gi.elmundo.main.guiatv.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.BaseActivity;
import unnamed.TvChannelsGuideFragment;

public class GuideTVChannelListActivity extends BaseActivity {

	/**
	 * Read only in onCreate, so it has to be set before the activity is created.
	 */
	public static ArrayList channels;

	public String sectionName;

	@Override
	public final int getLayoutId(){return R.layout.activity_guiatv_canales_list;}

	@Override
	public final void setupViews(){}

	@Override
	public final void onBackPressed() {
		// Actualizamos los canales que el usuario quiere mostrar en su lista
		TvChannelsGuideFragment tv = (TvChannelsGuideFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_CHANNELS");

		if (tv != null) {
			HashSet<String> selectedChannels = tv.selectedChannels;
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

			// Ids are joined with commas, skipping empty ids and the NO_CANAL marker; e.g.
			// {"5","NO_CANAL","7"} saves "5,7" or "7,5", as HashSet order is unspecified.
			if (selectedChannels.size() > 0) {
				Iterator<String> at = selectedChannels.iterator();
				StringBuilder saveChannels = new StringBuilder();

				while (at.hasNext()) {
					String id = at.next();
					if (!TextUtils.isEmpty(id) && !id.equals("NO_CANAL"))
						saveChannels.append(id).append(",");
				}

				if(!TextUtils.isEmpty(saveChannels)) {
					// Drops the trailing comma left by the loop.
					saveChannels.deleteCharAt(saveChannels.length() - 1);
					editor.putString("_saved_channels_key", saveChannels.toString());
				} else {
					// NO_CANAL is stored whenever no real id remains, so an empty selection
					// overwrites the previous value.
					editor.putString("_saved_channels_key", "NO_CANAL");
				}

			} else {
				editor.putString("_saved_channels_key", "NO_CANAL");
			}

			editor.apply();
		}

		// Set before super.onBackPressed finishes the activity, so the caller receives code 3.
		setResult(3);

		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();

		if (bundle != null)
			sectionName = bundle.getString("CANAL_SECTION_NOMBRE_KEY");

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(2131231223);

		TvChannelsGuideFragment tvChannelsGuideFragment = new TvChannelsGuideFragment();
		TvChannelsGuideFragment.channelSections = GuideTVChannelListActivity.channels;
		Bundle args = new Bundle();
		args.putString("SECTION_NAME_KEY", this.sectionName);
		tvChannelsGuideFragment.setArguments(args);

		FragmentManager fm = getSupportFragmentManager();

		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		fragmentTransaction.replace(R.id.fragment_list, tvChannelsGuideFragment, "FRAGMENT_CHANNELS");
		fragmentTransaction.commitAllowingStateLoss();
	}

}
