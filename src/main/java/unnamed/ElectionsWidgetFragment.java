/*
 * A list fragment that shows either a live feed row or, when its arguments carry an elections JSON
 * string, a widget of party results drawn as horizontal bars. createRowList chooses the row; if no
 * results are cached, it starts an ElectionDataTask with the JSON string, and populatePartyViews
 * later fills the widget from partyResults. The live feed is requested through UECoreManager with
 * a DelegatingHolder callback when the view is created and again when children become visible.
 * onDetach cancels any running loader and drops the activity reference.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.activities.MainContainerActivity;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uegraphs.data.UEItemData;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElectionsWidgetFragment
  extends CmsListFragment
{
  /**
   * Holds the arg_json_elecciones argument. When it is null or empty, createRowList shows only the
   * live feed row.
   */
  public String tAViewState;
  /**
   * The task currently loading results. It is cancelled before a new one replaces it and again on
   * detach.
   */
  public ElectionDataTask electionsLoader;
  /**
   * ScoreRecord entries. The first entry's score sets the bar scale used for every row.
   */
  public ArrayList partyResults;
  public View electionsWidgetView;
  public LinearLayout partiesContainer;
  /**
   * Set only when the attached context is a MainContainerActivity, and cleared in onDetach.
   */
  public MainContainerActivity mainActivity;
  /**
   * Inflated in onCreateView and null before that, which is why notifyChildrenVisible checks it.
   */
  public View liveFeedView;
  
  @Override
  public final void notifyChildrenVisible()
  {
    super.notifyChildrenVisible();
    // The live feed is fetched again only once the view exists.
    if (liveFeedView != null) {
      // empty block only acquires and releases the lock before reading the provider
      synchronized (ServiceLocator3.lock) {}
      UECoreManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest("https://www.newspaper.example/json/livefeed.json", 
        true, new DelegatingHolder(5, this));
    }
  }
  
  @Override
  public final void populateList()
  {
    super.populateList();
    // Needs onCreateView to have run, since liveFeedView is used here without a null check.
    liveFeedView.findViewById(com.gi.elmundo.main.R.id.divider_live_feed).setVisibility(View.VISIBLE);
  }
  
  @Override
  public final void runAnalytics()
  {
    // Analytics are sent only when the fragment was last marked visible, the host is a
    // MainContainerActivity2, and its nav bar has item id 0 selected.
    if ((this.lastUserVisibleHint) && ((getActivity() instanceof MainContainerActivity2)))
    {
      com.google.android.material.bottomnavigation.BottomNavigationView navBar = ((MainContainerActivity2)(getActivity())).navBar;
      if ((navBar != null) && (navBar.getSelectedItemId() == 0)) {
        super.runAnalytics();
      }
    }
  }
  
  @Override
  public final void onAttach(Context context)
  {
    if ((context instanceof MainContainerActivity)) {
      this.mainActivity = ((MainContainerActivity)context);
    }
    super.onAttach(context);
  }
  
  @Override
  public final void onClick(View v)
  {
    // Taps on the elections widget go to the activity and never reach super.onClick. Taps on any
    // other view fall through to it.
    if (v.getId() == com.gi.elmundo.main.R.id.elecciones_widget)
    {
      if (this.mainActivity != null) {
        this.mainActivity.EleccionesWidgetClick(v);
      }
      return;
    }
    super.onClick(v);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Missing arguments leave tAViewState null, which createRowList handles like an empty string.
    BaseBundle arguments = getArguments();
    if (arguments != null) {
      this.tAViewState = arguments.getString("arg_json_elecciones");
    }
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated with no parent, so it takes no layout params from the container.
    this.liveFeedView = inflater.inflate(com.gi.elmundo.main.R.layout.live_feed_layout, null);
    // empty block only acquires and releases the lock before reading the provider
    synchronized (ServiceLocator3.lock) {}
    UECoreManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest("https://www.newspaper.example/json/livefeed.json", 
      true, new DelegatingHolder(5, this));
    return super.onCreateView(inflater, container, savedInstanceState);
  }
  
  @Override
  public final void onDetach()
  {
    // Cancelling stops a load from completing against a fragment that is no longer attached.
    if (this.electionsLoader != null)
    {
      this.electionsLoader.cancel();
      this.electionsLoader = null;
    }
    this.mainActivity = null;
    super.onDetach();
  }
  
  @Override
  public final ArrayList createRowList()
  {
    ArrayList result = new ArrayList();
    // Without election data, the only possible row is the live feed. The method returns null if
    // that view has not been inflated yet.
    if (TextUtils.isEmpty(this.tAViewState))
    {
      if (this.liveFeedView != null) {
        result.add(this.liveFeedView);
        return result;
      }
      return null;
    }
    else
    {
      View selectedView = null;
      // With no context, selectedView stays null, and that null value is the single row added.
      if (getContext() != null)
      {
        this.electionsWidgetView = LayoutInflater.from(getContext()).inflate(com.gi.elmundo.main.R.layout.elecciones_widget, null);
        this.electionsWidgetView.setOnClickListener(this);
        this.partiesContainer = ((LinearLayout)this.electionsWidgetView.findViewById(com.gi.elmundo.main.R.id.elecciones_widget_partidos_container));
        // Cached results are redrawn directly. Otherwise a new task is started, and any earlier
        // one is cancelled first.
        if (this.partyResults != null)
        {
          populatePartyViews();
        }
        else
        {
          if (this.electionsLoader != null) {
            this.electionsLoader.cancel();
          }
          this.electionsLoader = new ElectionDataTask(this);
          this.electionsLoader.execute(new String[] { this.tAViewState });
        }
        selectedView = this.electionsWidgetView;
      }
      result.add(selectedView);
    }
    return result;
  }
  
  public final void populatePartyViews()
  {
    // Old rows are cleared so that repeated calls do not stack duplicate rows.
    this.partiesContainer.removeAllViewsInLayout();
    // A null or empty result list hides the whole widget.
    if ((this.partyResults == null) || (this.partyResults.size() <= 0))
    {
      this.electionsWidgetView.setVisibility(View.GONE);
      return;
    }
    int size = this.partyResults.size();
    LayoutInflater inflater = LayoutInflater.from(this.partiesContainer.getContext());
    // The bar maximum is 120 percent of the first record's score, rounded. For example, a score of
    // 50 gives a maximum of 60, so that party's bar fills five sixths.
    int maxPoints = Math.round(((ScoreRecord)this.partyResults.get(0)).score * 1.2F);
    for (int i = 0; i < size; i++)
    {
      ScoreRecord record = (ScoreRecord)this.partyResults.get(i);
      // Records with zero or negative points get no row. Backgrounds alternate by rows shown, so
      // skipped records do not break the alternation.
      if (record.score > 0)
      {
        View itemView = inflater.inflate(com.gi.elmundo.main.R.layout.elecciones_diputados_item, null);
        if (this.partiesContainer.getChildCount() % 2 == 0) {
          itemView.setBackgroundResource(com.gi.elmundo.main.R.drawable.elecciones_item_background_1);
        } else {
          itemView.setBackgroundResource(com.gi.elmundo.main.R.drawable.elecciones_item_background_2);
        }
        ((TextView)itemView.findViewById(com.gi.elmundo.main.R.id.elecciones_diputados_nombre)).setText(record.label);
        ((TextView)itemView.findViewById(com.gi.elmundo.main.R.id.elecciones_diputados_numero)).setText(String.valueOf(record.score));
        
        Object itemObject = (UEHorizontalBarView)itemView.findViewById(com.gi.elmundo.main.R.id.elecciones_diputados_barra);
        // Each bar gets one data item made from the record's label, its score as a float, and its
        // name.
        List referenceList = Collections.singletonList(new UEItemData(record.label, 
          (float) record.score, record.name));
        ArrayList entries = new ArrayList(referenceList);
        ((UEHorizontalBarView)itemObject).setData(entries, maxPoints, true);
        
        this.partiesContainer.addView(itemView);
      }
    }
    // The widget is shown even if every record was skipped for a non-positive score.
    this.electionsWidgetView.setVisibility(View.VISIBLE);
  }
}
