/*
 * Shows one TV channel's schedule for one day as a vertical list. onViewCreated reads the channel
 * id and day from the arguments and starts a background task that downloads and parses the
 * schedule JSON. Its onPostExecute builds the adapter, scrolls to the first entry at or after the
 * current time, and reports a representative time to the parent fragment. The host activity must
 * implement OnProgramacionIterationListener, and a parent fragment, if there is one, must
 * implement OnTabNameChanged; onAttach binds both. Each row draws a bar showing how far the
 * current time is through its programme, and the adapter held by the RecyclerView is what every
 * position lookup reads.
 */
package com.gi.elmundo.main.guiatv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem;
import com.gi.elmundo.main.guiatv.datatypes.EmisionItem;
import com.gi.elmundo.main.guiatv.parser.ProgramacionParser;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.uegraphs.data.UEItemData;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class GuiaTVProgramacionListFragment extends BaseFragment {

    /**
     * Bundle keys that newInstance writes and onViewCreated reads back.
     */
    public static final String ID_CANAL_ARGS = "ID_CANAL_ARGS";
    public static final String DAY_CANAL_ARGS = "DAY_CANAL_ARGS";

    /**
     * Full scale of each row's bar: a value of 100 fills it, 0 leaves it empty.
     */
    public static final int TOTAL_PERCENT_IN_BAR = 100;

    /**
     * Host activity bound in onAttach; it receives row clicks and the end-of-day notice from
     * refreshTimeBar.
     */
    private OnProgramacionIterationListener mListener;
    /**
     * Stays null when the fragment has no parent fragment, so every call site checks it first.
     */
    private OnTabNameChanged mTabNameListener;
    private String mIdCanal;
    private int mDay;
    private RecyclerView mProgramacionRecycler;
    private View mProgress;
    /**
     * The load in flight; launchProgramacionAsyncTask cancels the previous one before replacing
     * it, so only one is tracked at a time.
     */
    private GetProgramacionAsync mGetProgramacionAsync;
    /**
     * Error view shown when the channel id is empty or the load yields no programmes.
     */
    private View emptyView;

    public interface OnProgramacionIterationListener {
        void onProgramaClick(EmisionItem emisionItem, String horaInicio);

        void onDayChanged();
    }

    public interface OnTabNameChanged {

        /**
         * horaInicio is a time taken from the middle loaded row, and isNow says whether the
         * current time falls inside the loaded schedule.
         */
        void onTabChanged(long horaInicio, int day, boolean isNow);

        /**
         * Called with the day when the load produced no programmes.
         */
        void onTabError(int day);
    }

    /**
     * The framework recreates fragments through the empty constructor, so passing values as
     * arguments keeps them across recreation.
     */
    public static GuiaTVProgramacionListFragment newInstance(final String idCanal
            , final int day) {
        GuiaTVProgramacionListFragment mGuiaListFragment = new GuiaTVProgramacionListFragment();
        Bundle args = new Bundle();
        args.putString(ID_CANAL_ARGS, idCanal);
        args.putInt(DAY_CANAL_ARGS, day);

        mGuiaListFragment.setArguments(args);
        return mGuiaListFragment;
    }

    public GuiaTVProgramacionListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_guiatv_programacion_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()
                , LinearLayoutManager.VERTICAL
                , false);
        mProgramacionRecycler = view.findViewById(R.id.fragment_programacion_recycler_list);
        // Without an item animator, the notifyDataSetChanged calls from refreshTimeBar redraw rows
        // without animation.
        mProgramacionRecycler.setItemAnimator(null);
        mProgress = view.findViewById(R.id.fragment_programacion_progress);
        // The spinner stays visible until the task either finishes or is cancelled.
        mProgress.setVisibility(View.VISIBLE);
        mProgramacionRecycler.setLayoutManager(mLayoutManager);

        // With no arguments, mIdCanal stays null and mDay stays 0, which leads to the error branch
        // below.
        if (getArguments() != null) {
            mIdCanal = getArguments().getString(ID_CANAL_ARGS);
            mDay = getArguments().getInt(DAY_CANAL_ARGS);
        }

        //Vista de error
        emptyView = view.findViewById(R.id.ue_cms_item_error_view);
        view.findViewById(R.id.ue_cms_item_link_error_text).setVisibility(View.GONE);

        // Only a non-empty channel id starts a load; otherwise no task runs and the error view
        // stays up.
        if (!TextUtils.isEmpty(mIdCanal)) {
            emptyView.setVisibility(View.GONE);
            launchProgramacionAsyncTask();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void launchProgramacionAsyncTask() {
        cancelAsyncTask();
        mGetProgramacionAsync = new GetProgramacionAsync();
        // doInBackground reads these as params[0] (channel) and params[1] (day as text; day 0
        // becomes "0", not empty).
        mGetProgramacionAsync.executeOnExecutor(mIdCanal, String.valueOf(mDay));
    }

    private void cancelAsyncTask() {
        if (mGetProgramacionAsync != null) {
            mGetProgramacionAsync.cancel(true);
        }
    }

    /**
     * Loads the schedule for one channel and day off the main thread; the result is null when a
     * parameter is empty or the parser returns null.
     */
    private class GetProgramacionAsync extends CoroutinesTask<String, Void, EmisionCanalItem> {
        private static final String TAG = "GetProgramacionAsync";

        public GetProgramacionAsync() {
            super(TAG);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (mProgress != null) {
                mProgress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public EmisionCanalItem doInBackground(String... params) {
            EmisionCanalItem emisionesList = null;

            if (!TextUtils.isEmpty(params[0]) && !TextUtils.isEmpty(params[1])) {
                // The URL takes the channel id and then the day as path segments.
                String url = String.format("https://tvguide-cdn.example/television/programacion-tv/emisiones/%s/%s" + ".json", params[0], params[1]);

                // Uses the volatile cache, and the policy checks the modification time before
                // reusing a cached copy.
                String programacionJSONObject = Connections.getJSONFromURLConnection(getActivity(), url, CacheManager.CacheType.VOLATILE, Connections.CachePolicy.MODIFICATION_TIME_CHECK, true);

                emisionesList = ProgramacionParser.getProgramasList(programacionJSONObject);
            }

            return emisionesList;
        }

        @Override
        public void onCancelled(EmisionCanalItem emisionProgramacionList) {
            super.onCancelled(emisionProgramacionList);
            if (getActivity() != null && isAdded() && mProgress != null) {
                mProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPostExecute(EmisionCanalItem emisionProgramacionList) {
            super.onPostExecute(emisionProgramacionList);
            // If the fragment was detached while loading, nothing is touched.
            if (getActivity() != null && isAdded()) {
                mProgress.setVisibility(View.GONE);
                int indexSelected = -1;
                boolean itemCloseToNow = false;

                // A null result, null programmes or an empty collection all fall to the error
                // branch.
                if (emisionProgramacionList != null && emisionProgramacionList.getProgramas() != null && emisionProgramacionList.getProgramas().size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    mProgramacionRecycler.setVisibility(View.VISIBLE);
                    // Rows follow the iteration order of the collection's values.
                    ArrayList<EmisionItem> list = new ArrayList<>(emisionProgramacionList.getProgramas().values());

                    ProgramacionAdapter mProgramacionAdapter = new ProgramacionAdapter(getActivity(), list, mListener);
                    mProgramacionRecycler.setAdapter(mProgramacionAdapter);
                    long now = System.currentTimeMillis();
                    //Buscamos el primer programa que empieza a partir de ahora para scrollear hasta su posicion
                    Long programaCercano = emisionProgramacionList.getProgramas().ceilingKey(now);
                    if (programaCercano != null) {
                        // indexOf matches with equals and yields -1 when the value is absent,
                        // which skips the scroll.
                        indexSelected = getIndexFromObject(list, emisionProgramacionList.getProgramas().get(programaCercano));
                    }

                    if (indexSelected >= 0) {
                        mProgramacionRecycler.scrollToPosition(indexSelected);
                    }

                    //Comprobamos si la hora actual está dentro del rango de la programación cargada
                    if (now < getItem(getRecyclerItemCount() - 1).getHoraFin() && now > getItem(0).getHoraInicio()) {
                        itemCloseToNow = true;
                    }

                    if (mTabNameListener != null) {
                        // For example, with 5 rows the middle index is 2; if that row runs 20:00
                        // to 21:00, horaTab is 20:30.
                        int middleIndex = getRecyclerItemCount() / 2;
                        long horaTab = ((getItem(middleIndex).getHoraFin() - getItem(middleIndex).getHoraInicio()) / 2) + getItem(middleIndex).getHoraInicio();
                        mTabNameListener.onTabChanged(horaTab, mDay, itemCloseToNow);
                    }
                } else {
                    // The parent learns which day failed, and the list is hidden behind the error
                    // view.
                    if (mTabNameListener != null) {
                        mTabNameListener.onTabError(mDay);
                    }
                    emptyView.setVisibility(View.VISIBLE);
                    mProgramacionRecycler.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails fast with a message naming it.
        try {
            mListener = (OnProgramacionIterationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnProgramacionIterationListener");
        }

        // Only nested fragments bind the tab listener; top-level ones leave it null.
        if (getParentFragment() != null) {
            try {
                mTabNameListener = (OnTabNameChanged) getParentFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement OnTabNameChanged");
            }
        }
    }

    @Override
    public void onDetach() {
        // Cancelling here stops the load from reaching views after detach; clearing the field
        // drops the reference.
        cancelAsyncTask();
        mGetProgramacionAsync = null;

        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter lets the RecyclerView release its holders before destruction.
        if (mProgramacionRecycler != null) {
            mProgramacionRecycler.setAdapter(null);
        }
        super.onDestroy();
    }

    /**
     * Rebinds every row so each bar is recomputed against the current time. If the last row has
     * ended, the activity is told the day changed; with no adapter, getItem returns null, the
     * comparison uses 0, and onDayChanged fires.
     */
    public void refreshTimeBar() {
        if (getRecyclerAdapter() != null) {
            getRecyclerAdapter().notifyDataSetChanged();
        }

        if (System.currentTimeMillis() > (getItem(getRecyclerItemCount() - 1) != null ? Objects.requireNonNull(getItem(getRecyclerItemCount() - 1)).getHoraFin() : 0)) {
            mListener.onDayChanged();
        }
    }

    @Override
    public void refreshDataChildren() {
        // Reloads only when the view exists and nothing has been loaded yet, so a filled list is
        // not fetched again.
        if (mProgramacionRecycler != null && (getRecyclerAdapter() == null || getRecyclerItemCount() == 0)) {
            launchProgramacionAsyncTask();
        }
    }

    private int getRecyclerItemCount() {
        return getRecyclerAdapter() != null ? getRecyclerAdapter().getItemCount() : 0;
    }

    /**
     * The adapter cast holds because this fragment only sets a ProgramacionAdapter or null.
     */
    private ProgramacionAdapter getRecyclerAdapter() {
        if (mProgramacionRecycler != null) {
            return (ProgramacionAdapter) mProgramacionRecycler.getAdapter();
        } else {
            return null;
        }
    }

    public int getIndexFromObject(ArrayList<EmisionItem> listEmisionItem, EmisionItem obEmisionItem) {
        return listEmisionItem.indexOf(obEmisionItem);
    }

    /**
     * Returns null when there is no adapter; otherwise it defers to the adapter's list.
     */
    private EmisionItem getItem(int pos) {
        return getRecyclerAdapter() != null ? getRecyclerAdapter().getItem(pos) : null;
    }

    /**
     * Binds EmisionItem rows; each row is in one of three states, airing, past or upcoming,
     * decided from the current time at bind time.
     */
    private class ProgramacionAdapter extends RecyclerView.Adapter<ProgramacionHolder> {

        private ArrayList<EmisionItem> mItems;
        private Context mContext;
        private OnProgramacionIterationListener mProgramacionClickListener;

        private ProgramacionAdapter(Context context, ArrayList<EmisionItem> items, OnProgramacionIterationListener programacionClickListener) {
            mContext = context;
            mItems = items;
            mProgramacionClickListener = programacionClickListener;
        }

        public EmisionItem getItem(int pos) {
            return mItems.get(pos);
        }

        @Override
        public void onBindViewHolder(final ProgramacionHolder holder, final int position) {
            ArrayList<UEItemData> datos = new ArrayList<>();
            long now = System.currentTimeMillis();

            // Airing: the current time is strictly between this row's start and end.
            if (now < getItem(position).getHoraFin() && now > getItem(position).getHoraInicio()) {
                if (holder.holderContainer != null) {
                    holder.holderContainer.setBackgroundResource(R.drawable.guiatv_clicked_card_hightlight_background);
                }
                // Añadimos la barra que represente la duración actual del programa
                int value = getBarWidth(position);
                addData(value, datos, R.color.elmundo_blue_light, mContext);
                // Airing rows get a thicker bar than other rows, set directly on the layout
                // params.
                changeIndicatorHeight(holder, 8);
            } else {
                if (holder.holderContainer != null) {
                    holder.holderContainer.setBackgroundResource(R.drawable.guiatv_clicked_card_background);
                }
                // Añadimos la barra que represente la duración del programa
                if (now > getItem(position).getHoraFin()) {//programa pasado
                    addData(TOTAL_PERCENT_IN_BAR, datos, R.color.elmundo_gray_4, mContext);

                } else {
                    addData(0, datos, R.color.elmundo_blue_light, mContext);
                }
                changeIndicatorHeight(holder, 4);
            }

            if (holder.lineIndicator != null) {
                // 100 is passed as the maximum, so each value acts as a percentage.
                holder.lineIndicator.setData(datos, TOTAL_PERCENT_IN_BAR, false);
            }

            // Assigned but never read in this method.
            View view = holder.holderContainer;
            if (holder.programacionName != null) {
                holder.programacionName.setText(getItem(position).getNombrePrograma());
            }

            if (holder.programacionDuration != null) {
                // Duration is in milliseconds, and integer division gives whole minutes: 5,400,000
                // ms gives 90 min.
                holder.programacionDuration.setText(String.format("%s min - %s", String.valueOf(getItem(position).getDuracion() / 1000 / 60), getItem(position).getCategoria()));
            }

            if (holder.programacionTime != null) {
                holder.programacionTime.setText(String.format("%s - %s", setStringTime(getItem(position).getHoraInicio(), "%s:%s"), setStringTime(getItem(position).getHoraFin(), "%s:%s")));
            }
        }

        private int getBarWidth(int position) {
            long duration = getItem(position).getHoraFin() - getItem(position).getHoraInicio();
            // Example: start 10:00, end 11:00, now 10:15 gives 900,000 × 100 / 3,600,000 = 25.
            return (int) ((((System.currentTimeMillis() - getItem(position).getHoraInicio()) * TOTAL_PERCENT_IN_BAR) / duration));
        }

        private void changeIndicatorHeight(ProgramacionHolder holder, int height) {
            if (holder.lineIndicator != null && holder.lineIndicator.getLayoutParams() != null) {
                holder.lineIndicator.getLayoutParams().height = height;
            }

        }

        /**
         * Uses the default calendar and time zone and zero-pads both fields, so 9:05 gives
         * "09:05"; format must take two %s.
         */
        private String setStringTime(long horaMillis, String format) {
            String horaReturn;
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTimeInMillis(horaMillis);

            int hora = calendarTime.get(Calendar.HOUR_OF_DAY);
            int minutos = calendarTime.get(Calendar.MINUTE);

            horaReturn = String.format(format, (hora < 10 ? "0" + hora : String.valueOf(hora)), (minutos < 10 ? "0" + minutos : String.valueOf(minutos)));

            return horaReturn;
        }

        @NonNull
        @Override
        public ProgramacionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProgramacionHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.programacion_item, parent, false), mProgramacionClickListener);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mItems != null ? mItems.size() : 0;
        }
    }

    /**
     * With a null context nothing is added, and the bar receives an empty data list.
     */
    private void addData(int value, ArrayList<UEItemData> datos, int colorRes, Context context) {
        if (context != null) {
            datos.add(new UEItemData("tv", value, context.getColor(colorRes)));
        }
    }

    /**
     * Holds one row's views; any of them may be null if the layout lacks that id, which is why the
     * adapter checks each one.
     */
    class ProgramacionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View holderContainer;
        UEHorizontalBarView lineIndicator;
        TextView programacionName;
        TextView programacionDuration;
        TextView programacionTime;
        OnProgramacionIterationListener mProgramacionClickListener;

        private ProgramacionHolder(View itemView, OnProgramacionIterationListener programacionClickListener) {
            super(itemView);

            holderContainer = itemView.findViewById(R.id.programacion_item_container);
            lineIndicator = itemView.findViewById(R.id.programacion_item_emision_time_indicator);
            programacionName = itemView.findViewById(R.id.programacion_item_name);
            programacionDuration = itemView.findViewById(R.id.programacion_item_duration);
            programacionTime = itemView.findViewById(R.id.programacion_item_time);
            mProgramacionClickListener = programacionClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            EmisionItem emisionItem = getEmisionItem(v);
            // Passes the displayed "HH:MM - HH:MM" text, so horaInicio holds both start and end
            // times.
            String horaInicio = programacionTime != null ? programacionTime.getText().toString() : "";
            mProgramacionClickListener.onProgramaClick(emisionItem, horaInicio);
        }
    }

    private EmisionItem getEmisionItem(View view) {
        // Uses the clicked view's adapter position to look up the item in the current adapter.
        return getRecyclerAdapter() != null ? getRecyclerAdapter().getItem(mProgramacionRecycler.getChildAdapterPosition(view)) : null;
    }

}
