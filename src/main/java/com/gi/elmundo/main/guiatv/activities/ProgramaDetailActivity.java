/*
 * Opens the detail screen for one TV broadcast. It reads the broadcast, channel name, duration and
 * section from the intent extras and derives a detail URL from the broadcast URL. It then passes
 * these values to a detail fragment and titles the action bar with the program name.
 */
package com.gi.elmundo.main.guiatv.activities;

import unnamed.LogUtils;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.BaseActivity;
import com.gi.elmundo.main.guiatv.datatypes.EmisionItem;
import unnamed.MiscUtil;
import unnamed.ProgramDetailFragment;

public class ProgramaDetailActivity extends BaseActivity {

	@Override
	public final int getLayoutId(){return R.layout.activity_programacion_detail;}
	@Override
	public final void setupViews(){}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();

		EmisionItem emision = null;
		String programTitle = "";
		String channelName = "";
		String url_detail = null;
		String duration = "";
		String episodio = "";
		String nombre = "";
		String sectionName = "";

		if(extras != null){
			emision = extras.getParcelable("ARG_EMISION_ITEM");

			if (emision != null) {
				nombre = emision.getNombrePrograma();
				episodio = emision.getEpisodio();

				programTitle = nombre;
			}

			duration = extras.getString("ARG_DURATION");
			channelName = extras.getString("ARG_NAME");
			sectionName = extras.getString("ARG_SECTION_NAME");
		}

		if(emision != null && !TextUtils.isEmpty(emision.getUrl())) {
			String emision_url = emision.getUrl();

			// Keeps the text after "programacion-tv/" (16 characters), then removes ".html" and
			// turns slashes into underscores so that a single split yields every part.
			String detail_url = emision_url.substring(emision_url.indexOf("programacion-tv/") + 16, emision_url.length());
			detail_url = detail_url.replace(".html", "").replace("/", "_");

			// Example: "a/1234/b.html" becomes "a_1234_b" and splits into a, 1234, b.
			String[] temp = detail_url.split("_");

			// With fewer than three parts url_detail stays null.
			if (temp.length >= 3) {
				// The first and third parts form the hashed path, e.g. "/a/b".
				detail_url = "/" + temp[0] + "/" + temp[2];

				// carpeta de dos cifras hexadecimales a partir del id del programa
				String bucket =  Integer.toHexString(Integer.parseInt(temp[1]) % 256);
				// Pads to two hex digits: 1234 % 256 = 210 gives "d2", while 5 gives "5" and
				// becomes "05".
				if(bucket.length() == 1) bucket = "0" + bucket;

				try {
					MessageDigest md = MessageDigest.getInstance("MD5");
					md.update(detail_url.getBytes());
					byte[] messageDigest = md.digest();
					StringBuilder md5b = new StringBuilder();
					for (byte aMD5 : messageDigest) {
						// OR-ing 0x100 forces three hex digits, and dropping the first keeps two
						// with any leading zero, e.g. byte 0x0a gives "10a", then "0a".
						md5b.append(Integer.toHexString((aMD5 & 0xFF) | 0x100).substring(1, 3));
					}

					detail_url = md5b.toString();
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
					detail_url = "";
				}

				// The format gets the bucket, the first two hex digits of the MD5 and the numeric
				// id.
				detail_url = String.format(com.gi.elmundo.main.configuration.entorno.MainStaticReferences.URL_DETALLE, bucket, detail_url.substring(0, 2), temp[1]);
				url_detail = detail_url;
			}
		}

		// The fragment is added whenever extras exist, even if its detail URL is null.
		if (extras != null) {
			ProgramDetailFragment programDetailFragment = new ProgramDetailFragment();

			Bundle mBundle = MiscUtil.makeBundle("URL_DETAIL_KEY", url_detail, "DURATION_KEY", duration);
			mBundle.putString("CHANNEL_NAME_KEY", channelName);
			mBundle.putString("EPISODE_KEY", episodio);
			mBundle.putString("SHOW_NAME_KEY", nombre);
			mBundle.putString("SECTION_NAME_KEY", sectionName);

			programDetailFragment.setArguments(mBundle);

			FragmentManager fm = this.getSupportFragmentManager();

			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			fragmentTransaction.replace(R.id.programacion_detail_fragment_container, programDetailFragment, "PROGRAMA_DETAIL");
			fragmentTransaction.commitAllowingStateLoss();
		}

		if (!TextUtils.isEmpty(programTitle) && getSupportActionBar() != null)
			getSupportActionBar().setTitle(programTitle);
	}

}
