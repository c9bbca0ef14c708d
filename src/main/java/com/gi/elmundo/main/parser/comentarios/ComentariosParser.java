/*
 * Turns a JSON comments response into a CommentsList. The top-level "commentId", "commentable" and
 * "total" go onto the list, and each object in "items" becomes a CommentsItem with its own list of
 * quoted references. Empty input, or text that is not a JSON object, yields null rather than a
 * partial list.
 */
package com.gi.elmundo.main.parser.comentarios;

import android.text.TextUtils;

import com.gi.elmundo.main.datatypes.comentarios.CommentsItem;
import com.gi.elmundo.main.datatypes.comentarios.CommentsList;
import com.gi.elmundo.main.datatypes.comentarios.CommentsReferencesItem;
import com.gi.elmundo.main.guiatv.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComentariosParser {

	public static CommentsList getCommentsList( String response ) {
		// Null and "" both return null before any parsing is tried.
		if ( TextUtils.isEmpty( response )) {
			return null;
		}
		ArrayList<CommentsReferencesItem> references = null;
		CommentsList commentsList = null;
		ArrayList<CommentsItem> commentsItems = new ArrayList<CommentsItem>();
		JSONObject jsonObj = null;
		try {
			commentsList = new CommentsList();
			// Malformed text throws JSONException here; the catch below turns that into a null
			// result.
			jsonObj = new JSONObject( response );
			// --> Start comentarios
			String commentId = Utils.optString( jsonObj, "commentId", "" );
			boolean commentable = jsonObj.optBoolean( "commentable", false );
			// Taken as sent, not counted from "items", so a response with total 40 and 10 items
			// keeps 40.
			int total = jsonObj.optInt( "total", 0 );
			JSONArray itemsArray = jsonObj.optJSONArray( "items" );
			// A missing or non-array "items" skips the loop, leaving the item list empty rather
			// than null.
			for ( int i = 0; itemsArray != null && i < itemsArray.length(); i++ ) {
				// --> Start item
				JSONObject objectItem = itemsArray.optJSONObject( i );
				// Elements that are not objects are skipped, so the item list can be shorter than
				// the array.
				if ( objectItem != null ) {
					String id = Utils.optString( objectItem, "id" );
					// A missing or non-numeric "order" becomes 0.
					int order = objectItem.optInt( "order", 0 );
					String user = Utils.optString( objectItem, "user", "" );
					String avatar = Utils.optString( objectItem, "avatar", "" );
					String body = Utils.optString( objectItem, "body", "" );
					String date = Utils.optString( objectItem, "date", "" );
					String time = Utils.optString( objectItem, "time", "" );
					JSONArray referencesArray = objectItem.optJSONArray( "references" );
					// A fresh list is made for each item, so no two comments share references. An
					// item without "references" gets an empty list.
					references = new ArrayList<CommentsReferencesItem>();
					for ( int j = 0; referencesArray != null && j < referencesArray.length(); j++ ) {
						// --> Start references item
						JSONObject objectReference = referencesArray.optJSONObject( j );
						if ( objectReference != null ) {
							String fatherOrder = Utils.optString( objectReference, "order", "" );
							String fatherBody = Utils.optString( objectReference, "body", "" );
							// Add Comment Reference
							CommentsReferencesItem commentReference = new CommentsReferencesItem();
							commentReference.setOrder( fatherOrder );
							commentReference.setBody( fatherBody );
							references.add( commentReference );
						} // --> End references item
					}
					// Build item
					CommentsItem commentsItem = new CommentsItem();
					commentsItem.setId( id );
					commentsItem.setOrder( order );
					commentsItem.setUser( user );
					commentsItem.setAvatar( avatar );
					commentsItem.setBody( body );
					commentsItem.setDate( date );
					commentsItem.setTime( time );
					commentsItem.setReferences( references );
					// Add item to list
					commentsItems.add( commentsItem );
				} // --> End item
			} // --> End comentarios
			commentsList.setCommentId( commentId );
			commentsList.setCommmentable( commentable );
			commentsList.setTotal( total );
			commentsList.setItems( commentsItems );
		} catch ( JSONException e ) {
			e.printStackTrace();
			return null;
		}
		return commentsList;
	}
}
