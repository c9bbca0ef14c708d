/*
 * Parses one news item on top of JSONCMSParser, adding redirect checks around the inherited
 * parseNoticiaObject. The item comes back null when it has no "url", or when redirects are
 * filtered and it is one. It is also null when the built item lacks a link, or is a redirect with
 * no redirect link.
 */
package com.gi.elmundo.main.parser.directo;

import android.text.TextUtils;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.parsers.noticias.JSONCMSParser;
import com.ue.projects.framework.uecmsparser.utils.Utils;

import org.json.JSONObject;

public class CronicaJSONParser extends JSONCMSParser {

	public CronicaJSONParser( final boolean useAtomos, final boolean useAtomosAds ) {
		super( useAtomos, useAtomosAds );
	}

	@Override
	protected CMSItem parseItemObject( final JSONObject itemData, boolean filtrarRedireccion, boolean liteParsing, boolean enableBQ, String rutaTemp, String rutaTempBQ ) {
		CMSItem newNoticia = null;
		if ( itemData != null ) {
			try {
				if ( TextUtils.isEmpty( Utils.optString( itemData, "url" ))) {
					return null;
				}
				boolean isRedireccion = false;
				String urlRedireccion = "";
				// Redireccion
				if ( itemData.optInt( "redireccion", 0 ) == 1 ) {
					isRedireccion = true;
				}
				urlRedireccion = Utils.optString( itemData, "url_redireccion" );
				if ( filtrarRedireccion && isRedireccion ) {
					// Filtramos por redireccion
				} else {
					String tipo = Utils.optString( itemData, "type" );
					newNoticia = parseNoticiaObject( itemData, liteParsing, enableBQ, rutaTemp, rutaTempBQ, tipo );
					if ( newNoticia != null ) {
						newNoticia.setType( tipo );
						newNoticia.setRedireccion( isRedireccion );
						newNoticia.setLinkRedireccion( urlRedireccion );
						if ( TextUtils.isEmpty( newNoticia.getLink() ) || ( newNoticia.isRedireccion() && TextUtils.isEmpty( newNoticia.getLinkRedireccion() ))) {
							return null;
						}
					}
				}
			} catch ( Exception e ) {
				// Errors go to sendMessage, and the method returns whatever newNoticia holds at
				// that point. That is null if the failure came before parseNoticiaObject returned.
				sendMessage( e );
			}
		}
		return newNoticia;
	}
}
