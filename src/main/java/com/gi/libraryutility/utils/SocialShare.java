package com.gi.libraryutility.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a chooser for an ACTION_SEND intent built from the given text, subject and optional
 * stream.
 */
public class SocialShare{

	/**
	 * 
	 * @param tituloDialog Titulo del dialogo
	 * @param subject Sujto de lo que se enviara
	 * @param extraTxt texto extra
	 * @param pathObjectToShare creo que es la ruta donde pillar el objeto a compartir ejempl sdkr/de caches o lo que sea
	 * @param MIMEType El tipo de aplicacion que se va a usar opcion por defecto para abrrir en dispositivo si no hay 1 lo abre como elija el usuario
	 * @param shareFile si se comparte un archivo transferira pathObjectToShare como uri en el parámetro extra Intent.EXTRA_STREAM. 
	 * El valor de dicho uri debe ser accesible para la aplicación que la reciba
	 */
	public static void share(Activity context, String tituloDialog, String subject, String extraTxt, String MIMEType, String pathObjectToShare, boolean shareFile, boolean startActivityForResult, int resultCode) {
	    Intent intent = new Intent(Intent.ACTION_SEND);
	    
		// The stream extra is added only when shareFile is true and a path is given. The path must
		// parse as a URI the receiving app can read.
		if(shareFile && pathObjectToShare!=null ){
			intent.putExtra(Intent.EXTRA_STREAM,  Uri.parse( pathObjectToShare ));
		}
	    
	    // Null subject or text are sent as empty strings. tituloDialog must not be null, because
	    // new String(null) throws.
	    extraTxt=(extraTxt==null) ? "" : extraTxt;
	    subject=(subject==null) ? "" : subject;
	    
	    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
	    intent.putExtra(Intent.EXTRA_TEXT, extraTxt);
	    intent.setType(MIMEType);
	    
	    // resultCode is used as the request code returned to onActivityResult.
	    if(startActivityForResult ){
	    	context.startActivityForResult(Intent.createChooser(intent, new String(tituloDialog)), resultCode);
	    }else{
	    	context.startActivity(Intent.createChooser(intent, new String(tituloDialog)));
	    }
}


}
