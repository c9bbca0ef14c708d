/*
 * Builds the notification-settings screen: it lists every notification service from the shared
 * service catalog, grouped by category, with a switch showing whether the device is subscribed to
 * each. On view creation it makes sure a push token exists, fetching and registering a Firebase
 * token or a Huawei token when none is stored, and then loads data. Loading reads the catalog from
 * ListServicesNotifications, then the subscribed ids from PrivateServer, flattens the catalog into
 * allNotifications and binds it to the list. Switch changes go to PrivateServer; the id is held in
 * servicesWaitingResponse until the reply, and onFinalStatus then updates activedServices and
 * redraws that row.
 */
package com.gi.elmundo.main.fragments.notif;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.ajustes.ItemNotificationService;
import com.gi.elmundo.main.datatypes.ajustes.ListServicesNotifications;
import com.gi.elmundo.main.datatypes.ajustes.NotificationGraph;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.holders.notif.ConfiguracionSectionViewHolder;
import com.gi.elmundo.main.holders.notif.ServicioNotificacionesViewHolder;
import com.gi.elmundo.main.interfaces.MessagingCallback;
import com.gi.elmundo.main.interfaces.OnServicioNotificacionesIteractionListener;
import com.gi.elmundo.main.notifications.FCMServer;
import com.gi.elmundo.main.notifications.NotificacionesCache;
import com.gi.elmundo.main.notifications.PrivateServer;
import com.gi.elmundo.main.utils.ExtensionKt;
import com.gi.elmundo.main.utils.MobileServicesUtils;
import com.gi.elmundo.main.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.views.RecyclerViewObservable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfiguracionNotificacionesFragment extends BaseFragment implements OnServicioNotificacionesIteractionListener{


    /**
     * Intent extra key read back in onActivityResult to replace the subscribed ids.
     */
    public static final String ARG_NOTIFICATIONS = "notifications";
    public static final String ARG_ACTIVE_SERVICES = "activeServices";

    private static final String TAG = "ConfNotifFragment";
    /**
     * Ids of the services the device is subscribed to, compared against each row's id when
     * binding. Filled from the server reply, the setter or an activity result.
     */
    private ArrayList<String> activedServices;
    private SettingsNotificationOptionAdapter mAdapter;
    private RecyclerViewObservable mRecyclerViewObservable;
    //lista para guardar temporalmente los servicios en los que estamos esperando los datos
    private List<String> servicesWaitingResponse;
    /**
     * Top-level service graphs from the catalog; only their direct notifications are shown.
     */
    private List<NotificationGraph> allServices;
    /**
     * Flat list of every row. The adapter is built on this same instance, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<ItemNotificationService> allNotifications = new ArrayList<>();
    private View error_container;
    private View progres_container;

    public ConfiguracionNotificacionesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView so pending ids outlive a recreated view.
        servicesWaitingResponse = new ArrayList<>();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_servicios_notificaciones, container, false);
        LinearLayoutManager templeteLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerViewObservable = view.findViewById(R.id.servicios_notificaciones_container);
        mRecyclerViewObservable.setLayoutManager(templeteLayoutManager);
        error_container = view.findViewById(R.id.servicios_notificaciones_error);
        progres_container = view.findViewById(R.id.servicios_notificaciones_progres);
        // A recreated view has a new list, so populate builds a new adapter for it.
        mAdapter = null;

        Log.d("NotificationsPref", "getIdsNotificationsPreferences: " + NotificacionesCache.getInstance().getIdNotificacionCached(getContext()));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress view stays up until populate shows content or a failure shows the error
        // view.
        showProgres();

        // A stored registration id means the token was already registered, so data loads at once.
        String fcmToken = FCMServer.getRegistrationId(getContext());
        if (!TextUtils.isEmpty(fcmToken))
            loadData();
        else {
            boolean isGmsAvailable = Utils.isGmsAvailable(getContext());
            boolean isHmsAvailable = Utils.isHmsAvailable(getContext());
            if (isGmsAvailable) {
                Log.i("firebase_Token", "get token: begin");
                // Token fetch is asynchronous; on success the token is registered with the server
                // before loading, and registration failure shows the error view.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            showError();
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        Log.d(TAG, "Firebase Token: " + token);

                        if (!TextUtils.isEmpty(token)) {
                            FCMServer.fcmRegister(getContext(), token, new PrivateServer.PrivateServerCallBack() {
                                @Override
                                public void onSuccess() {
                                    loadData();
                                }

                                @Override
                                public void onError() {
                                    showError();
                                }
                            });
                        } else {
                            // An empty token still loads the screen, just without registering.
                            loadData();
                        }
                    }
                });

            } else if (isHmsAvailable) {
                Log.i("Huawei_Token", "get token: begin");
                try {
                    // Without a context the Huawei token request is skipped and loading goes
                    // ahead.
                    if (getContext() != null) {
                        MobileServicesUtils.Companion.getMessagingToken(getContext(), new MessagingCallback() {
                            @Override
                            public void onComplete() {
                                loadData();
                            }
                        });
                    } else {
                        loadData();
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Fetching Huawei token: " + e.toString());
                }
            }
        }
    }

    private void loadData(){
        // Reuses data already held (from an earlier load or the setters) and only hits the network
        // when the catalog or subscribed ids are missing.
        if (allServices != null && allServices.size() > 0 && activedServices != null) {
            populate();
        } else {
            getSubscriptions();
        }
    }

    @Override
    public void refreshDataChildren(){
        // Acts only while no adapter exists for this view, i.e. before the list was first shown;
        // once populated it does nothing.
        if(mAdapter == null){
            showProgres();
            getSubscriptions();
        }
    }

    private void getSubscriptions(){
        // The catalog is a shared singleton; when already loaded it is used directly, otherwise
        // init loads it and calls back with the result.
        if(ListServicesNotifications.getInstance().isReady()){
            allServices = ListServicesNotifications.getInstance().getServicesNotifications();
            onFinishGetSubscriptions();
        }else{
            ListServicesNotifications.init(getContext(), new ListServicesNotifications.OnListServicesNotificationsTaskListener() {
                @Override
                public void onListServicesNotificationsPostExecute(List<NotificationGraph> result) {
                    allServices = result;
                    onFinishGetSubscriptions();
                }
            });
        }
    }

    private void onFinishGetSubscriptions(){
        // The catalog callback can arrive after the fragment has lost its context, in which case
        // the request is dropped.
        if(getContext() == null){
            return;
        }

        if (allServices == null || allServices.size() == 0) {
            showError();
            return;
        }

        // Asks the server which services this device is subscribed to; any failure ends on the
        // error view.
        PrivateServer.getSubscriptions(getContext(), new VolleyConnectionListener() {
            @Override
            public void onSuccess(String result) {
                JSONArray jsonArrayActivedServices;

                if (TextUtils.isEmpty(result)) {
                    showError();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // The reply must be a JSON object whose "idsServicios" value parses as an
                    // array; a missing key throws and shows the error view.
                    jsonArrayActivedServices = new JSONArray(jsonObject.get("idsServicios").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError();
                    return;
                }

                List<String> list = new ArrayList<>();

                // Empty entries are skipped, so {"idsServicios":["12","","7"]} yields ["12","7"].
                for (int i = 0; i < jsonArrayActivedServices.length(); i++) {
                    String teamId = jsonArrayActivedServices.optString(i);

                    if (!TextUtils.isEmpty(teamId)) {
                        list.add(teamId);
                    }
                }

                // A fresh list replaces any earlier one, so stale ids do not survive a reload.
                activedServices = new ArrayList<>();
                activedServices.addAll(list);

                populate();
            }

            @Override
            public void onError(VolleyError error) {
                showError();
            }
        });
    }

    private void populate(){
        // Network callbacks may land after the fragment is detached; binding then would have no
        // context.
        if(!isAdded()){
            return;
        }

        // An empty catalog or unknown subscriptions cannot be shown, so the error view replaces
        // the list.
        if (allServices == null || allServices.size() <= 0 || activedServices == null) {
            showError();
            return;
        }

        prepareStructureData(allServices);

        // The adapter is created once per view. Later calls only rebuild the data and notify.
        if(mAdapter == null){
            configureAdapter();
        }

        // The whole list was rebuilt, so a full refresh is needed rather than per-row updates.
        mAdapter.notifyDataSetChanged();
        showContent();
    }

    /**
     * Adapter over allNotifications that adds category section rows; the Void type means the hueco
     * slots carry no data.
     */
    private class SettingsNotificationOptionAdapter extends SectionablePublicidadRecyclerAdapter<ItemNotificationService, Void> {

        /**
         * View type for rows whose id is "-1" or "-2"; every other row uses NOTIFICATION_TYPE.
         */
        private static final int SELECT_TEAM_TYPE = 0;
        private static final int NOTIFICATION_TYPE = 1;

        private SettingsNotificationOptionAdapter(Context context, List<ItemNotificationService> objects) {
            super(context, objects, ItemNotificationService.class, Void.class);
        }

        @Override
        public boolean isTheSameSection(ItemNotificationService item1, ItemNotificationService item2) {
            // Returns true whenever the second item is in the "Noticias" category, whatever the
            // first is; otherwise true only when the first item exists and both categories match.
            // A null first item with category "Deportes" gives false.
            return TextUtils.equals(item2.getCategory(), "Noticias") || (item1 != null && item1.getCategory().equals(item2.getCategory()));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return ConfiguracionSectionViewHolder.onCreate(parent);
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, ItemNotificationService element) {
            ((ConfiguracionSectionViewHolder)holder).onBind(element.getCategory());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
             // The viewType is ignored, so both item types use the same holder.
             return ServicioNotificacionesViewHolder.onCreate(parent);
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, ItemNotificationService element) {
            if(       holder instanceof ServicioNotificacionesViewHolder
                    && servicesWaitingResponse != null
                    && activedServices != null){
                // The flag passed is true when the service is not awaiting a server reply, and
                // isEnabled is true when its id is in the subscribed list.
                boolean isWaitingforServerAnswer = !servicesWaitingResponse.contains(element.getId());
                boolean isEnabled = activedServices.contains(element.getId());
                ((ServicioNotificacionesViewHolder)holder).onBind(element, isWaitingforServerAnswer, isEnabled, ConfiguracionNotificacionesFragment.this);
            }
        }

        /**
         * None of the hueco hooks below do any work: nothing is refreshed or loaded, and
         * getHuecoView returns null.
         */
        @Override
        public boolean hasToRefresh(Void data) {
            return false;
        }

        @Override
        public void startLoadHueco(View hueco, Void data) { }

        @Override
        public void resumeHueco(View hueco) { }

        @Override
        public void pauseHueco(View hueco) { }

        @Override
        public boolean isHuecoLoaded(View hueco, Void data) {
            return false;
        }

        @Override
        public void reloadHueco(ViewGroup root, Void data) {}

        @Override
        public View getHuecoView(int position, Void data, ViewGroup parent) {
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // Matches the two values returned by getItemViewTypeCustomization.
            return 2;
        }

        @Override
        public int getItemViewTypeCustomization(int position) {
            ItemNotificationService item = (ItemNotificationService)this.getItem(position);
            // Ids are compared as strings, so only the exact values "-1" and "-2" select
            // SELECT_TEAM_TYPE.
            if(TextUtils.equals(item.getId(), "-2") || TextUtils.equals(item.getId(), "-1")){
                return SELECT_TEAM_TYPE;
            }else {
                return NOTIFICATION_TYPE;
            }
        }

        private void notifyItemChanged(ItemNotificationService item){
            // indexOf relies on the item's equals, so the object passed must match one in
            // allNotifications.
            int arrayPosition = allNotifications.indexOf(item);
            // itemPositions, inherited from the base adapter, maps adapter positions to array
            // indexes; the key stored against the array index is the row to redraw. If array index
            // 3 sits under key 5, row 5 is refreshed.
            int position = itemPositions.keyAt(itemPositions.indexOfValue(arrayPosition));
            notifyItemChanged(position);
        }
    }

    private void configureAdapter(){
        // Built on the allNotifications instance itself, so later clear-and-refill calls show up
        // after a notify.
        mAdapter = new SettingsNotificationOptionAdapter(getContext(), allNotifications);
        mRecyclerViewObservable.setAdapter(mAdapter);
    }

    private void prepareStructureData(List<NotificationGraph> notificationGraphs){
        // Cleared first, so a second populate does not list every service twice.
        allNotifications.clear();
        for(NotificationGraph temp : notificationGraphs){
            // Graphs with a null or empty notification list add nothing; nested graphs are not
            // walked here.
            if(temp.getNotifications() != null && temp.getNotifications().size() > 0){
                // The adapter reads this same list instance.
                allNotifications.addAll(temp.getNotifications());
            }
        }
    }

    private void showError(){
        // Each of these three helpers passes the same three views, putting a different one first.
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), error_container, progres_container, mRecyclerViewObservable);
    }

    private void showProgres(){
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), progres_container, error_container, mRecyclerViewObservable);
    }

    private void showContent(){
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), mRecyclerViewObservable, progres_container, error_container);
    }

    private void onFinalStatus(Pair<Boolean, ItemNotificationService> status){
        // Removing the pending id first makes the redrawn row bind as no longer waiting.
        servicesWaitingResponse.remove(status.second.getId());
        // first is the state to record. After a failed switch-on it is false and the id was never
        // added, so the else branch shows the snackbar; the same happens when an add finds the id
        // already present.
        if(status.first){
            if(!activedServices.contains(status.second.getId())) {
                activedServices.add(status.second.getId());
            }else if (getActivity() != null){
                showSnackbarError();
            }
        }else{
            if(activedServices.contains(status.second.getId())) {
                activedServices.remove(status.second.getId());
            }else if (getActivity() != null){
                showSnackbarError();
            }
        }
        // A reply can arrive before any adapter exists; the subscribed list is still updated.
        if(mAdapter != null) {
            mAdapter.notifyItemChanged(status.second);
        }
    }

    private void showSnackbarError(){
        SpannableStringBuilder snackbarText = new SpannableStringBuilder();
        snackbarText.append(getResources().getString(R.string.ajustes_configuracion_error_suscripcion_notificaciones));
        // Callers check getActivity before calling, and the snackbar attaches to the activity's
        // content view.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), snackbarText, Snackbar.LENGTH_LONG);
        ExtensionKt.customEMStyle(snackbar, false);
        snackbar.show();
    }

    /*    GETTERS Y SETTERS      */
    public void setActivedServices(ArrayList<String> activedServices) {
        // With the catalog also loaded, loadData populates from this list without asking the
        // server.
        this.activedServices = activedServices;
    }

    public void setAllNotifications(List<ItemNotificationService> allNotifications) {
        // configureAdapter, if it runs after this, binds this instance, and prepareStructureData
        // clears and refills it.
        this.allNotifications = allNotifications;
    }

    /**
     * Depth-first search: returns root when its category equals the one asked for, otherwise the
     * first match among its child graphs in order, skipping null children, or null when nothing
     * matches.
     */
    private NotificationGraph getNotificationGraph(String category, NotificationGraph root){
        if(!TextUtils.isEmpty(root.getCategoria()) && root.getCategoria().equals(category)){
            return root;
        }else{
            if(root.getNotificationsGraphs() != null){
                for(NotificationGraph temp : root.getNotificationsGraphs()){
                    if(temp != null){
                        NotificationGraph result = getNotificationGraph(category, temp);
                        if(result != null){
                            return result;
                        }
                    }
                }
            }
            return null;
        }
    }

    /*    INTERFACES      */
    /*
     * calback para detectar las interacciones en los elementos de las opciones de servicios de notificaciones
     */
    @Override
    public void onServicioNotificacionesSwitchChange(ItemNotificationService servicioNotificaciones, final boolean newStateActiveService, final SwitchCompat switchNotif) {
        // Marked pending before the request so the row binds as waiting until a reply arrives.
        servicesWaitingResponse.add(servicioNotificaciones.getId());
        // newStateActiveService is the state the switch was moved to; true asks to subscribe and
        // false to unsubscribe.
        PrivateServer.addServiceSupcription(getContext(), newStateActiveService, servicioNotificaciones.getId(), new PrivateServer.PrivateServerCallBack() {
            @Override
            public void onSuccess() {
                // A successful subscribe is confirmed through a dialog: the positive button
                // records the new state, while the negative button only flips the switch back and
                // re-enables it.
                if(newStateActiveService) {
                    if (getContext() != null) {
                        Utils.showDialog(getContext(), R.string.ajustes_notificaciones_alert_title, R.string.ajustes_notificaciones_alert_desc,
                                R.string.ajustes_notificaciones_alert_positive, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Pair<Boolean, ItemNotificationService> pairstarus = new Pair<>(newStateActiveService, servicioNotificaciones);
                                        // The dialog can be answered after the fragment is
                                        // detached, so the state is recorded only while added.
                                        if (isAdded())
                                            onFinalStatus(pairstarus);
                                    }
                                },
                                R.string.ajustes_notificaciones_alert_negative, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switchNotif.setChecked(!switchNotif.isChecked());
                                        switchNotif.setEnabled(true);
                                    }
                                }, false);
                    }
                }else {
                    // A successful unsubscribe is recorded at once, with no dialog.
                    Pair<Boolean, ItemNotificationService> pairstarus = new Pair<>(newStateActiveService, servicioNotificaciones);
                    if (isAdded())
                        onFinalStatus(pairstarus);
                }
            }

            @Override
            public void onError() {
                // On failure the opposite of the requested state is recorded, so onFinalStatus
                // keeps the old state and shows the error snackbar.
                Pair<Boolean, ItemNotificationService> pairstarus = new Pair<>(!newStateActiveService, servicioNotificaciones);
                if(isAdded())
                    onFinalStatus(pairstarus);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 100 that carries the extra replaces the
        // subscribed ids.
        if ((requestCode == 100) && (resultCode == Activity.RESULT_OK)) {
            if (data.hasExtra(ARG_ACTIVE_SERVICES)) {
                activedServices = data.getStringArrayListExtra(ARG_ACTIVE_SERVICES);
            }
        }
    }
}
