package com.gi.androidutilities.gui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Comparte una imagen guardada en disco junto con un texto, con la aplicacion que elija el
 * usuario.
 */
public class PickImage {

	private static final String TAG = "PickImage";
	private static PickImage instance;

	public static PickImage getInstance() {
		if (instance == null) {
			instance = new PickImage();
		}
		return instance;
	}

	/**
	 * @param file imagen a enviar; sin ella (o si no existe) se envia solo el texto.
	 * @param chooserTitle titulo del selector de aplicaciones.
	 * @param subject asunto del mensaje.
	 * @param text texto (p.ej. el enlace de la noticia).
	 * @param mimeType tipo de la imagen, p.ej. "image/jpg".
	 * @param withText si se anade el asunto y el texto ademas de la imagen.
	 */
	public void send(File file, Activity activity, String chooserTitle, String subject, String text, String mimeType, boolean withText) {
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		Uri uri = null;
		if (file != null && file.exists()) {
			try {
				uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
			} catch (IllegalArgumentException e) {
				Log.e(TAG, "File not shareable: " + file, e);
			}
		}
		if (uri != null) {
			intent.setType(mimeType);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			intent.setType("text/plain");
		}
		if (withText || uri == null) {
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(Intent.EXTRA_TEXT, text);
		}
		try {
			activity.startActivity(Intent.createChooser(intent, chooserTitle));
		} catch (ActivityNotFoundException e) {
			Log.e(TAG, "No activity to share with", e);
		}
	}
}
