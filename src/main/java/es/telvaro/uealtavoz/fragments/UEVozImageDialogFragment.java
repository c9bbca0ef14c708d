/*
 * Shows one image, given by URL, in a dialog with no title bar. newInstance stores the URL in both
 * the argument bundle and a field. onCreateView inflates the layout and hands the URL and its
 * ImageView to the manager's listener for loading. A load that does not succeed leaves a default
 * background colour instead.
 */
package es.telvaro.uealtavoz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import es.telvaro.uealtavoz.R;
import es.telvaro.uealtavoz.UEAltaVozManager;
import es.telvaro.uealtavoz.interfaces.UEVozAsyncLoadListener;

public class UEVozImageDialogFragment extends DialogFragment {

	private String urlimage;
	
	/**
	 * 
	 * @param urlimage url from image to show at dialog
	 * @return instance of UEVozImageDialogFragment
	 */
	public static UEVozImageDialogFragment newInstance(String urlimage) {
		UEVozImageDialogFragment f = new UEVozImageDialogFragment();
		Bundle args = new Bundle();
		// The argument bundle outlives re-creation of the fragment by the system, while the field
		// does not; getUrlimage falls back to it.
		args.putString("urlimage", urlimage);
		f.setArguments(args);
		f.setUrlimage(urlimage);
		return f;
	}

	public String getUrlimage() {
		// After re-creation the field starts as null, so the URL is read back from the arguments
		// once and then cached in the field.
		if (urlimage == null && getArguments() != null) {
			urlimage = getArguments().getString("urlimage");
		}
		return urlimage;
	}

	public void setUrlimage(String urlimage) {
		this.urlimage = urlimage;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_image, container, false);
		// Removes the dialog's title bar so the window holds only the inflated image layout.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		UEAltaVozManager.getInstance().getAltaVozListener().loadDrawableFromUrl(getUrlimage(), (ImageView) v.findViewById(R.id.imageView), new UEVozAsyncLoadListener() {
			
			@Override
			public void onLoadFinished(String url, ImageView imageView, LoadResult loadResult) {
				// Any result other than RESULT_OK, whatever its cause, fills the view with the
				// default background colour resource.
				if(loadResult != LoadResult.RESULT_OK){
					//Color by default if not image loaded
					imageView.setImageResource(R.color.ue_voz_defaultBg);
				}
			}
		});
		
		return v;
	}

}
