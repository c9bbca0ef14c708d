/*
 * Callback for a tapped live event, with its URL, title and type id.
 */
package com.gi.elmundo.main.holders.directo;

public interface OnDirectosClickListener {
     void onDirectoClick(String url, String title, int typeId);
}
