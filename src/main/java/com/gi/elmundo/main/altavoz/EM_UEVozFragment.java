/*
 * Specialises the library's voice news list fragment. It builds instances carrying a drawer id,
 * supplies the app's own list adapter, and before opening a news detail it makes sure one image in
 * the item's multimedia map carries a position.
 */
package com.gi.elmundo.main.altavoz;

import android.os.Bundle;
import android.text.TextUtils;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;

import es.telvaro.uealtavoz.adapters.UEVozNewsAdapter;
import es.telvaro.uealtavoz.fragments.UEVozFragment;

import java.util.List;

public class EM_UEVozFragment extends UEVozFragment {
    /**
     * The drawer id goes into the arguments bundle under "DRAWER_ID", so it survives fragment
     * recreation.
     */
    public static UEVozFragment newInstance(int DrawerId) {
        UEVozFragment noticiasListFragment = new EM_UEVozFragment();

        Bundle args = new Bundle();
        args.putInt("DRAWER_ID", DrawerId);

        noticiasListFragment.setArguments(args);

        return noticiasListFragment;
    }

    @Override
    public UEVozNewsAdapter getAdapter(List<CMSItem> items) {
        return new EM_UEVozNewsAdapter(getContext(), this, items);
    }

    /**
     * Scans every multimedia entry. The last image in the map's iteration order is remembered, and
     * postionFound turns true if any image has a non-empty position. Only when no image has a
     * position does the remembered image get position "0". For example, a map with images a (no
     * position) and b (no position) sets b to "0". The item is then passed on to the parent in
     * either case.
     */
    @Override
    public void goToNewsDetail(NoticiaItem newsItem) {
        MultimediaImage noticiaMultimediaImage = null;
        boolean postionFound = false;
        String MultimediaKey = "";
        for (String key: newsItem.getMultimedia().keySet()) {
            Multimedia noticiaMultimedia = newsItem.getMultimedia().get(key);
            if (noticiaMultimedia instanceof MultimediaImage) {
                noticiaMultimediaImage = (MultimediaImage)noticiaMultimedia;
                if (!TextUtils.isEmpty(noticiaMultimedia.getPosition())) {
                    postionFound = true;
                }
                MultimediaKey = key;
            }
        }

        if (!postionFound && noticiaMultimediaImage != null) {
            noticiaMultimediaImage.setPosition("0");
            // The same image object is put back under the key it came from, so the map keeps its
            // size.
            newsItem.getMultimedia().put(MultimediaKey, noticiaMultimediaImage);
        }

        super.goToNewsDetail(newsItem);
    }
}
