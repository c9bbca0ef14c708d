/*
 * Fragment that shows a channel list in a RecyclerView, loaded by a MultiPurposeTask whose only
 * argument is the summary of the menu item passed as the viewitem argument. onViewCreated sets up
 * the views and either starts a load or, when items is already set, shows them or the error view;
 * notifyChildrenVisible restarts the load while the list is empty. Each start cancels the previous
 * task first, so at most one load is kept, and onDetach cancels and drops it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;

import java.util.ArrayList;

public class CanalListFragment extends AutoReloadAdsFragment {
    public MainContainerActivity activity;
    /**
     * Null means nothing loaded yet; onViewCreated uses that to choose between loading and
     * showing.
     */
    public ArrayList items;
    public MultiPurposeTask loadTask;
    public View progressView;
    public RecyclerView recyclerView;
    public View errorView;
    public MenuItem2 viewItem;

    @Override
    public final void notifyChildrenVisible() {
        // recyclerView is null until onViewCreated, so nothing starts before the views exist; a
        // list that already has items is left as is.
        if (this.recyclerView != null && (this.recyclerView.getAdapter() == null || this.recyclerView.getAdapter().getItemCount() == 0)) {
            if (this.loadTask != null) {
                this.loadTask.cancel();
            }
            this.loadTask = new MultiPurposeTask(this);
            // viewItem must be set by now, from the arguments in onCreate or onAttach.
            this.loadTask.execute(new String[]{this.viewItem.summary});
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must be a MainContainerActivity; any other host ends in a ClassCastException.
            this.activity = (MainContainerActivity) context;
            if (getArguments() != null) {
                // onAttach runs before onCreate, so the argument is read here too when viewItem is
                // still null, and the host title is updated with it.
                MenuItem2 menuItem2 = this.viewItem;
                if (menuItem2 == null) {
                    this.viewItem = (MenuItem2) getArguments().getParcelable("viewitem");
                    menuItem2 = this.viewItem;
                }
                this.activity.updateTitleFor(menuItem2);
            }
        } catch (ClassCastException unused) {
            throw new ClassCastException(context + " must implement OnCanalClickListener");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.viewItem = (MenuItem2) getArguments().getParcelable("viewitem");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_guiatv_canales_list, viewGroup, false);
    }

    @Override
    public final void onDetach() {
        if (this.loadTask != null) {
            this.loadTask.cancel();
        }
        // Clearing the reference lets a later view start a fresh task.
        this.loadTask = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Orientation 1 is vertical, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.fragment_guiatv_canales_recycler);
        this.progressView = view.findViewById(R.id.fragment_guiatv_canales_progress);
        // Progress shows, and the error views start hidden.
        this.progressView.setVisibility(View.VISIBLE);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.errorView = view.findViewById(R.id.ue_cms_item_error_view);
        this.errorView.setVisibility(View.GONE);
        view.findViewById(R.id.ue_cms_item_link_error_text).setVisibility(View.GONE);
        // A view recreated after items were loaded skips reloading and shows the stored items.
        if (this.items == null) {
            if (this.loadTask != null) {
                this.loadTask.cancel();
            }
            this.loadTask = new MultiPurposeTask(this);
            this.loadTask.execute(new String[]{this.viewItem.summary});
        } else {
            this.progressView.setVisibility(View.GONE);
            // An empty list hides the recycler and shows the error view instead of an empty
            // adapter.
            if (this.items.size() > 0) {
                this.recyclerView.setAdapter(new ChannelsAdapter(this, this.items, this.activity));
            } else {
                this.recyclerView.setVisibility(View.GONE);
                this.errorView.setVisibility(View.VISIBLE);
            }
        }
    }
}
