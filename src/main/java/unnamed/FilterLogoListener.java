package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager;
import com.ue.projects.framework.ueeventosdeportivos.interfaces.ConnectionsDataInterface;
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener;

/**
 * Told how the logo of a row of the agenda filter dialog loaded (FilterAdapter). When the row's own
 * logo fails, the default logo of the row's sport type (SPORT when the row has none) is loaded into
 * the row's logo view instead, as the dialog's badge callback does (EventStoreWriter.applyBadge).
 * A loaded logo is left as it is.
 */
public final class FilterLogoListener implements ResultListener {
    public final AgendaFilterDialog host;
    public final UrlParts item;
    public final FilterItemViewHolder holder;

    public FilterLogoListener(AgendaFilterDialog host, UrlParts item, FilterItemViewHolder holder) {
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onLoadFinished(ImageView view, LoadResult result) {
        if (result != LoadResult.RESULT_FAIL) {
            return;
        }
        // A dialog no longer attached has no context and no default logo to pick.
        Context context = this.host.getContext();
        if (context == null) {
            return;
        }
        SportType sportType = this.item.sportType;
        if (sportType == null) {
            sportType = SportType.SPORT;
        }
        String defaultUrl = SportType.Companion.getLogoUrl(context, sportType);
        ConnectionsDataInterface loader = UEDeportivosManager.getInstance().getConnectionsDataInterface();
        if (loader != null) {
            loader.loadImage(defaultUrl, this.holder.logoImage, null);
        }
    }
}
