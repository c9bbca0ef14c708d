/*
 * Fragment that shows a live event's detail in a child content fragment, or an error view when no
 * state is available. onAttach finds the tracking listener and the state host. onCreate restores
 * the url and sets the action bar elevation, and onViewCreated then chooses between content and
 * error. The child fragment is added once; later calls only dispatch visibility to children. When
 * children become visible, the url is loaded through RemoteLoader with a LiveEventLoadListener.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;

public class LiveEventDetailFragment extends AutoReloadAdsFragment implements MatchEventListener {
   public Stateful host;
   public MatchEventListener listener;
   public NarracionFragment contentFragment;
   public FrameLayout container;
   public View errorView;
   public String url;

   public LiveEventDetailFragment() {
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The parent fragment is preferred over the context; if neither is a MatchEventListener,
      // listener stays null and trackTab does nothing.
      if (this.getParentFragment() != null && this.getParentFragment() instanceof MatchEventListener) {
         this.listener = (MatchEventListener)this.getParentFragment();
      } else if (context instanceof MatchEventListener) {
         this.listener = (MatchEventListener)context;
      }

      if (context instanceof Stateful) {
         this.host = (Stateful)context;
      } else {
         // When the context is not Stateful, the host is looked up from the parent fragment;
         // onViewCreated treats a null host like missing state.
         this.host = StringUtils3.findStateful(this.getParentFragment());
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle args = this.getArguments();
      if (args != null) {
         this.url = args.getString("arg_url_directo");
      }

      // Saved state is read after the arguments, so on recreation it replaces the argument url,
      // even with null if the key is absent.
      if (savedInstanceState != null) {
         this.url = savedInstanceState.getString("key_url_directo");
      }

      float evalation = this.getResources().getDimension(R.dimen.action_bar_default_elevation);
      // Elevation is set only when the activity is a AppCompatActivity with a support action bar.
      if (this.getActivity() instanceof AppCompatActivity && ((AppCompatActivity)this.getActivity()).getSupportActionBar() != null) {
         ActionBar actionBar = ((AppCompatActivity)this.getActivity()).getSupportActionBar();
         if (actionBar != null) {
            actionBar.setElevation(evalation);
         }
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment framework adds the returned view to the
      // container itself.
      View view = inflater.inflate(R.layout.fragment_directo_detalle_general, container, false);
      this.errorView = view.findViewById(R.id.directo_detalle_general_error);
      this.container = (FrameLayout)view.findViewById(R.id.directo_detalle_general_container);
      return view;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Content is shown only when there is a host and its state is non-null. Otherwise
      // changeVisibility is called with the error view first, the reverse of the order in
      // showContentFragment.
      if (this.host != null && this.host.getState() != null) {
         this.showContentFragment();
      } else {
         com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(this.getContext(), this.errorView, this.container);
      }
   }

   public final void showContentFragment() {
      com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(this.getContext(), this.container, this.errorView);
      // The child fragment is created and committed only once per instance; later calls reuse it
      // and just dispatch visibility.
      if (this.contentFragment == null) {
         this.contentFragment = NarracionFragment.newInstance(this.getString(R.string.tab_directos_retransmision), true);
         FragmentManager childFragmentManager = this.getChildFragmentManager();
         androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
         transaction.replace(R.id.directo_detalle_general_container, this.contentFragment, "tag_content_evento_deportivo");
         // commitAllowingStateLoss lets the replace run even after state has been saved, at the
         // cost of not restoring it if that state is later used.
         transaction.commitAllowingStateLoss();
      } else {
         this.dispatchVisibleToChildren();
      }
   }

   @Override
   public final void trackTab(String url) {
      if (this.listener != null) {
         this.listener.trackTab(url);
      }
   }

   @Override
   public final void onDetach() {
      // Both references are cleared so the fragment keeps no hold on the context or parent after
      // detaching.
      this.listener = null;
      this.host = null;
      super.onDetach();
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      // Saved under the same key that onCreate reads back.
      outState.putString("key_url_directo", this.url);
      super.onSaveInstanceState(outState);
   }

   @Override
   public final void notifyChildrenVisible() {
      RemoteLoader.Companion.getInstance(this.getContext()).load(this.url, true, new LiveEventLoadListener(this));
   }
}
