/*
 * Adapter for the voice news list that overrides only how the title and its lead-in are shown. The
 * lead-in comes from the cintillo, then from a non-empty antetitulo, and for opinion items from
 * the first signer's name. It is then given a trailing separator and coloured before being set.
 */
package com.gi.elmundo.main.altavoz;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem;

import es.telvaro.uealtavoz.adapters.UEVozNewsAdapter;

import java.util.List;

class EM_UEVozNewsAdapter extends UEVozNewsAdapter {

    public EM_UEVozNewsAdapter(Context context, OnItemClickListener listener, List<CMSItem> items) {
        super(context, listener, items);
    }

    @Override
    public void setTitleAndAntetitle(ViewHolder holder, CMSItem item) {
        // Without a title view or an item nothing is touched, not even the lead-in view.
        if (holder.mTitle == null || item == null) {
            return;
        }

        String antetitulo = item.getCintillo();

        // Later checks override earlier ones, so an opinion byline replaces both the cintillo and
        // the antetitulo.
        if (item instanceof NoticiaItem && !TextUtils.isEmpty(((NoticiaItem)item).getAntetitulo())) {
            antetitulo = ((NoticiaItem) item).getAntetitulo();
        }
        // getType() is compared directly, so a null type would throw here.
        if (item.getType().equals("opinion") && item.getFirmas() != null && !item.getFirmas().isEmpty()) {
            antetitulo = "La opinion de " + item.getFirmas().get(0).getName() + ":";
        }
        if (holder.mAntetitulo != null) {
            if (!TextUtils.isEmpty(antetitulo)) {
                // The lead-in runs on into the title, so it needs a separator: "Deportes" becomes
                // "Deportes. ", while "La opinion de Ana:" and "Hoy." only get a space.
                if (antetitulo.endsWith(":")) {
                    antetitulo = antetitulo + " ";
                }
                else if (antetitulo.endsWith(".")) {
                    antetitulo = antetitulo + " ";
                }
                else {
                    antetitulo = antetitulo + ". ";
                }
                SpannableString s = new SpannableString(antetitulo);
                // The span covers the whole lead-in, separator included.
                s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_menu_highlight_text)), 0, s.length(), 0);
                holder.mAntetitulo.setText(s);
                holder.mAntetitulo.setVisibility(View.VISIBLE);
            }
            else {
                holder.mAntetitulo.setVisibility(View.GONE);
            }
        }

        // For an empty title the view's text is cleared.
        if (!TextUtils.isEmpty(item.getTitulo())) {
            // The title is parsed as HTML, so entities and tags in it are rendered rather than
            // shown raw.
            holder.mTitle.setText(Html.fromHtml(item.getTitulo()));
        }
        else {
            holder.mTitle.setText("");
        }
    }
}
