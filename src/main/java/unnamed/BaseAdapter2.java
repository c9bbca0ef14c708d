package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * List adapter with ad slots (HuecoAdapter) that can also show a Piano paywall cell: the newer form
 * of the app's PianoAdapter. The cell is loaded through a CompanyLoader for the adapter's paywall
 * type, and only while the fragment is visible; a hidden fragment keeps the holder for later.
 */
public abstract class BaseAdapter2 extends HuecoAdapter
{
    private static final String TAG = "PianoAdapter";

    public final Context contextAdapter;
    /** The fragment is visible, so the Piano cell may load (the PianoAdapter's isFragmentVisible). */
    public boolean adsActive;
    public final boolean removeTemplateMargins;
    public final String contentType;
    public final CompanyLoader loader;

    /** The Piano cell, once one has been bound; null again when it is recycled. */
    public AdViewHolder adHolder;
    /** The item sent with the Piano analytics; an empty item until bindDefault supplies one. */
    public NewsItem item = new NewsItem();

    public BaseAdapter2(Context context, List objects, List huecos, Class itemClass, Integer[] positions, ItemSource itemSource,
                        boolean isFragmentVisible, CompanyType type, List<String> sections, boolean removeTemplateMargins,
                        String contentType)
    {
        super(context, objects, huecos, itemClass, AdSlotConfig.class, positions);
        this.contextAdapter = context;
        this.adsActive = isFragmentVisible;
        this.removeTemplateMargins = removeTemplateMargins;
        this.contentType = contentType;
        this.loader = new CompanyLoader(context, itemSource, type, sections != null ? sections : Collections.<String>emptyList(),
                null, null, null, contentType);
    }

    public RecyclerView.ViewHolder createAdViewHolder(ViewGroup parent)
    {
        return AdViewHolder.createViewHolder(parent);
    }

    public boolean isAdViewHolder(RecyclerView.ViewHolder holder)
    {
        return holder instanceof AdViewHolder;
    }

    /**
     * Stores the item (even for a holder that is no Piano cell, so the next load uses it) and,
     * for a Piano cell, keeps the holder and loads it if the fragment is visible.
     */
    public void bindDefault(RecyclerView.ViewHolder holder, NewsItem newsItem)
    {
        item = newsItem;
        if (!isAdViewHolder(holder))
        {
            return;
        }
        adHolder = (AdViewHolder) holder;
        validateLoadPianoCell(isEnabled());
    }

    public void validateLoadPianoCell(boolean fragmentVisible)
    {
        if (!fragmentVisible)
        {
            return;
        }
        if (adHolder != null)
        {
            loadPianoCell(adHolder);
        }
    }

    /** Whether the fragment is visible; subclasses may keep their own flag. */
    public boolean isEnabled()
    {
        return adsActive;
    }

    public void setEnabled(boolean enabled)
    {
        adsActive = enabled;
    }

    /** The URL the Piano experience is asked for. */
    public abstract String getPianoUrl();

    public void loadPianoCell(AdViewHolder holder)
    {
        Log.d(TAG, "Piano - load cell, url - " + getPianoUrl());
        loader.load(holder, getPianoUrl(), null, item, removeTemplateMargins, null);
    }

    /**
     * The fragment became visible: the display is tracked (only if the cell already shows a
     * template), then the cell is loaded.
     */
    public void onDestroyAds()
    {
        setEnabled(true);
        trackPianoDisplay();
        validateLoadPianoCell(isEnabled());
    }

    public void trackPianoDisplay()
    {
        if (adHolder != null && adHolder.visible)
        {
            loader.reload();
        }
    }

    /** Number of item view types; subclasses with several item layouts return more. */
    public int getViewTypeCount()
    {
        return 1;
    }

    public boolean isPianoVisible()
    {
        return adHolder != null && adHolder.visible;
    }
}
