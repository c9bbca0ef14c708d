/*
 * Fragment for the voice news screen: it lists news items in a RecyclerView and drives an
 * ActivityHolder presenter that holds a text-to-speech manager and a speech recognizer. onAttach
 * ties it to the hosting MainContainerActivity and may start PhoneService; onCreateView binds a
 * HelpView to the host's full-screen speech views, creates the presenter around this fragment and
 * that view, and initializes it. The MainView methods set adapter flags and redraw the list, or
 * restyle the speech overlay. checkPermissions and onRequestPermissionsResult share request code
 * 1, while onPause, onResume, onDetach and onDestroy release or rebind the recognizer, the TTS
 * listener and the service.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import es.telvaro.uealtavoz.activities.UEVozSettingActivity;
import es.telvaro.uealtavoz.custom.CenterLayoutManager;
import es.telvaro.uealtavoz.services.PhoneService;
import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;

import java.util.ArrayList;
import java.util.List;
import es.telvaro.uealtavoz.interfaces.OnPermissionGranted;

public class VozFragment extends Fragment implements MainView, NewsListener, LifecycleListener3, MediaControlListener {

    /**
     * Created by setItems; most list methods below dereference it, so setItems must run before
     * them.
     */
    public NewsListAdapter adapter;
    /**
     * Kept from the last checkPermissions call and told about each permission granted in
     * onRequestPermissionsResult.
     */
    public OnPermissionGranted permissionCallback;
    public ActivityHolder presenter;
    public MainContainerActivity mainActivity;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Built once in onCreateView from the host activity's views; the presenter and getCurrentView
     * both use it.
     */
    public HelpView viewState;
    /**
     * -1 means no drawer layout is looked up.
     */
    public int drawerId = -1;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host of any other type fails here, and the cast error is replaced by one that
            // names the context.
            mainActivity = (MainContainerActivity) context;
            mainActivity.showAltavoz(this);
        } catch (ClassCastException e) {
            throw new ClassCastException("" + context.toString() + " must implement OnAltaVozFragmentListener");
        }
        Activity activity = getActivity();
        // Returns only when an activity exists and READ_PHONE_STATE is not granted; otherwise the
        // phone service is started.
        if (activity != null && activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startPhoneService();
    }

    @Override
    public final void startPhoneService() {
        // Starts the service only if it is not already running, but registers this fragment in
        // PhoneService.sharedState on every call.
        if (!MiscUtils2.isPhoneServiceRunning(getActivity())) {
            getActivity().startService(new Intent(getActivity(), PhoneService.class));
        }
        PhoneService.sharedState = this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when DRAWER_ID is absent from existing arguments, so -1
            // remains only when there are no arguments at all.
            drawerId = getArguments().getInt("DRAWER_ID");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ue_voz_content_news_main_fragment, container, false);

        // Built only while viewState is null, so a recreated view keeps the same HelpView and
        // bindings.
        if (viewState == null && getActivity() instanceof MainContainerActivity) {
            MainContainerActivity activity = (MainContainerActivity) getActivity();
            HelpView helpView = new HelpView();
            helpView.drawerId = drawerId;
            helpView.activity = activity;
            // Binds the full-screen speech views that live in the hosting activity
            Activity hostActivity = helpView.getHostActivity();
            if (hostActivity != null) {
                int drawerLayoutId = helpView.drawerId;
                // With drawerId -1 the drawer layout is left unset.
                if (drawerLayoutId != -1) {
                    helpView.drawerLayout = (DrawerLayout) hostActivity.findViewById(drawerLayoutId);
                }
                helpView.chatContent = (LinearLayout) hostActivity.findViewById(R.id.contenidoChat);
                View backButton = hostActivity.findViewById(R.id.fullSpeakBack);
                View helpButton = hostActivity.findViewById(R.id.fullSpeakHelp);
                helpView.waveView = (RecognitionProgressView) hostActivity.findViewById(R.id.waveView);
                helpView.waveViewLayout = hostActivity.findViewById(R.id.waveViewLayout);
                helpView.fullSpeakLayout = hostActivity.findViewById(R.id.fullSpeakLayout);
                helpView.stopHearButtonLayout = hostActivity.findViewById(R.id.stopHearButtonLayout);
                helpView.speakButtonLayout = hostActivity.findViewById(R.id.speakButtonLayout);
                helpView.chatScrollView = (ScrollView) hostActivity.findViewById(R.id.scrollViewChat);
                helpView.loadingLayout = hostActivity.findViewById(R.id.loadingLayout);
                // Setting a click listener makes these overlays clickable, so taps on them do not
                // reach the views underneath.
                helpView.loadingLayout.setOnClickListener(new ClickNoOpListener());
                // The full-screen overlay starts hidden; highlightWord restyles the chat text only
                // while it is visible.
                helpView.fullSpeakLayout.setVisibility(View.GONE);
                helpView.fullSpeakLayout.setOnClickListener(new ClickNoOpListener());
                // Back hides the mic, shows the speak button, hides the wave view and ends the
                // presenter's session if one is attached.
                backButton.setOnClickListener(v -> { helpView.setMicVisible(false); MiscUtils2.animateVisibility(View.VISIBLE, 0, helpView.speakButtonLayout); MiscUtils2.animateVisibility(View.GONE, 0, helpView.waveViewLayout); if (helpView.presenter != null) { helpView.presenter.finishSession(); } });
                helpButton.setOnClickListener(new BackClickListener(6, helpView));
                helpView.speakButtonLayout.setOnClickListener(new ClickDispatcher3(6, helpView));
                helpView.stopHearButtonLayout.setOnClickListener(new ClickHandler3(7, helpView));
            }
            viewState = helpView;
        } else {
            Log.e("UEVozFragment", "La actividad no implementa la interfaz IVOZActivity");
        }

        viewState.setProgressVisible(true);
        // A new presenter is made on each onCreateView, and the HelpView is pointed at it so its
        // buttons act on the current one.
        presenter = new ActivityHolder(this, viewState);
        viewState.presenter = presenter;

        if (view != null) {
            refreshLayout =   view.findViewById(R.id.noticias_refresh_container);
            recyclerView =   view.findViewById(R.id.recycler_view);

            // Pull-to-refresh runs the presenter's news action and clears the spinner at once
            // instead of waiting for results.
            refreshLayout.setOnRefreshListener(() -> { presenter.onActionClicked(R.id.nav_news); refreshLayout.setRefreshing(false); });

            recyclerView.setHasFixedSize(true);

            getActivity();
            CenterLayoutManager layoutManager = new CenterLayoutManager();
            recyclerView.setLayoutManager(layoutManager);

            // Called only after the RecyclerView and its layout manager are set up.
            presenter.initialize();
        }

        return view;
    }

    @Override
    public final void onNext() {
        presenter.nextItem();
    }

    @Override
    public final void onPrevious() {
        presenter.previousItem();
    }

    @Override
    public final void stopPlayback() {
        presenter.togglePlayPause();
    }

    @Override
    public final void onFinish() {
        SpeechPresenter sp = presenter;
        if (sp != null) {
            sp.finishSession();
        }
    }

    @Override
    public final void setItems(List newsItems) {
        // A new adapter replaces the old one on every call, so flags set on the previous adapter
        // are not carried over.
        adapter = createAdapter(newsItems);
        recyclerView.setAdapter(adapter);
        // The wave view and speak button fade in only while the fragment is added and the HelpView
        // exists.
        if (viewState != null && isAdded())
            MiscUtils2.animateVisibility(View.VISIBLE, 0, viewState.waveView, viewState.speakButtonLayout);
    }

    @Override
    public final void updatePlayState() {
        TtsManager tts = presenter.tts;
        // Playing mirrors whether TTS is speaking right now, false when there is no TTS; the whole
        // list is then redrawn.
        adapter.isPlaying = tts != null && tts.isSpeaking();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        // TTS is stopped and shut down before the overlay's progress and speech controls are
        // turned off.
        if (presenter != null) presenter.stopAndShutdownTTS();
        if (viewState != null) viewState.setProgressVisible(false);
        if (viewState != null) viewState.setSpeechEnabled(false);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        TtsManager tts;
        SpeechPresenter sp = presenter;
        if (sp != null && (tts = sp.tts) != null) {
            // When the fragment returns to the foreground, the TTS utterance callbacks point back
            // at the presenter.
            tts.utteranceListener = sp;
        }
        super.onResume();
    }

    @Override
    public final void onDetach() {
        MainContainerActivity mainContainer = mainActivity;
        if (mainContainer != null) {
            // Hides the host's altavoz menu item and bottom navigation when the host is still
            // known.
            MenuItem alta = mainContainer.altavozMenuItem;
            if (alta != null) {
                alta.setVisible(false);
            }

            View view = mainContainer.findViewById(R.id.bottom_nav_view);
            if (view != null)
                view.setVisibility(View.GONE);
        }
        mainActivity = null;

        // Stopping a running service clears sharedState whoever set it; the next check also clears
        // it when the service was not running but sharedState still points at this fragment.
        if (MiscUtils2.isPhoneServiceRunning(getActivity())) {
            getActivity().stopService(new Intent(getActivity(), PhoneService.class));
            PhoneService.sharedState = null;
        }
        if (PhoneService.sharedState == this) {
            PhoneService.sharedState = null;
        }

        super.onDetach();
    }

    @Override
    public final void onStarted() {
        ActivityHolder sp = presenter;
        if (sp != null) {
            sp.getClass();
        }
    }

    @Override
    public final void onPause() {
        SpeechPresenter sp = presenter;
        if (sp != null) {
            // On pause the recognizer is cancelled, released and dropped, and the progress
            // indicator is shown in its place.
            SpeechRecognitionListener recognizer = sp.recognizer;
            if (recognizer != null) {
                recognizer.cancel();
                sp.recognizer.release();
                sp.recognizer = null;
                sp.view.setProgressVisible(true);
            }
        }
        super.onPause();
    }

    /**
     * Text, speech-end, shown-text and level events need no action on this screen.
     */
    @Override
    public final void onTextReceived(String text) {

    }

    @Override
    public final void showPlaying() {
        adapter.isPlaying = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSpeechEnd() {

    }

    @Override
    public final void showText(String text) {

    }

    @Override
    public final void highlightWord(int charEnd, String charSequence) {

        // Progress goes to the chat text only when the wave view exists and the overlay is
        // visible; otherwise a non-null text goes to the adapter's updateProgress.
        if (viewState.waveView != null && viewState.fullSpeakLayout.getVisibility() == View.VISIBLE) {
            HelpView helpView = viewState;
            if (helpView.chatText.getText() != null) {
                // The help message is never split; it gets the full text appearance.
                if (helpView.chatText.getText().toString().equals(helpView.getHostActivity().getString(R.string.help_message))) {
                    MiscUtils2.applyTextAppearance(helpView.getHostActivity(), helpView.chatText);
                } else {
                    int length = helpView.chatText.getText().length();
                    // Share of the text already spoken, scaled from the percentage received
                    int spokenEnd = charEnd * length / 100;
                    SpannableString spannable = new SpannableString(helpView.chatText.getText());
                    // Worked case: with a 200-character text, charEnd 50 gives spokenEnd 100, so
                    // 0-100 is styled as spoken and 100-200 as not spoken; charEnd 99 gives 198,
                    // and 198 + 3 >= 200 applies the full appearance instead; spokenEnd 0 leaves
                    // the text unchanged.
                    if (spokenEnd + 3 >= length) {
                        MiscUtils2.applyTextAppearance(helpView.getHostActivity(), helpView.chatText);
                    } else if (spokenEnd > 0 && spokenEnd <= length) {
                        spannable.setSpan(new TextAppearanceSpan(helpView.getHostActivity(), R.style.ue_voz_speaked), 0, spokenEnd, 33);
                        spannable.setSpan(new TextAppearanceSpan(helpView.getHostActivity(), R.style.ue_voz_not_speaked), spokenEnd, length, 33);
                        helpView.chatText.setText(spannable, TextView.BufferType.SPANNABLE);
                    }
                }
            }
            // Each update also feeds the wave view a random level from MiscUtils2.randomUpTo(10)
            // to animate it.
            viewState.waveView.onRmsChanged(MiscUtils2.randomUpTo(10));
        } else if (charSequence != null) {
            adapter.updateProgress(charEnd, charSequence);
        }
    }

    @Override
    public final void onSelectedPosition(int pos) {
        recyclerView.smoothScrollToPosition(pos);
        // Unlike highlightItem, this also refreshes the playing flag from TTS.
        adapter.selectedPosition = pos;
        TtsManager tts = presenter.tts;
        adapter.isPlaying = tts != null && tts.isSpeaking();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void openSettings() {
        Intent settingsIntent = new Intent(getContext(), UEVozSettingActivity.class);
        // The session ends before the settings screen opens under request code 325, and the
        // transition animation is applied right after the start.
        presenter.finishSession();
        startActivityForResult(settingsIntent, 325);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public final void checkPermissions(String[] permissions, OnPermissionGranted callback) {
        // Stored before checking, so permissions granted later in onRequestPermissionsResult reach
        // the same callback.
        this.permissionCallback = callback;
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            Activity activity = getActivity();
            // Permissions already granted are reported at once; only the rest are requested, with
            // code 1, which onRequestPermissionsResult checks.
            if (activity != null && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            } else {
                callback.onGranted(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            String[] array = new String[missingPermissions.size()];
            int i = 0;
            for (String permission : missingPermissions) {
                array[i++] = permission;
            }
            requestPermissions(array, 1);
        }
    }

    @Override
    public final void highlightItem(int pos) {
        recyclerView.smoothScrollToPosition(pos);
        adapter.selectedPosition = pos;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void resetUi() {
        adapter.isPlaying = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link #requestPermissions(String[], int)}.
     *
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(
     *                     String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("UEVozFragment", "onRequestPermissionsResult: ");

        // Only code 1, the one checkPermissions uses, is handled.
        if (requestCode != 1) {
            Log.e("UEVozFragment", "Unexpected request code");
            return;
        }

        boolean missingPermission = false;
        // Each permission is judged by its own result: granted ones go to the stored callback,
        // denied ones are logged, and only READ_PHONE_STATE and RECORD_AUDIO also get an
        // explanatory snackbar.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                missingPermission = true;
                if (TextUtils.equals(permissions[i], Manifest.permission.READ_PHONE_STATE)) {
                    // -2: shown until dismissed
                    Snackbar snackbar = Snackbar.make(viewState.speakButtonLayout, R.string.no_granted_phone_state, -2);
                    Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
                    // The action text takes the app's primary dark colour, and the message may
                    // wrap to five lines.
                    int color = getResources().getColor(R.color.ue_voz_colorPrimaryDark);
                    ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);
                    snackbar.setAction("OK", new ClickNoOpListener());
                    snackbar.setAction("OK", new ClickNoOpListener());
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setMaxLines(5);
                    snackbar.show();
                } else if (TextUtils.equals(permissions[i], Manifest.permission.RECORD_AUDIO)) {
                    // Anchored to the list, whereas the phone-state snackbar uses the speak button
                    // layout.
                    Snackbar snackbar = Snackbar.make(recyclerView, R.string.no_granted_record_audio, -2);
                    Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
                    int color = getResources().getColor(R.color.ue_voz_colorPrimaryDark);
                    ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);
                    snackbar.setAction("OK", new ClickNoOpListener());
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setMaxLines(5);
                    snackbar.show();
                }
                Log.e("UEVozFragment", "Unable to get permission " + permissions[i]);
            } else {
                OnPermissionGranted callback = permissionCallback;
                if (callback != null) {
                    callback.onGranted(permissions[i]);
                }
            }
        }
        if (missingPermission) {
            Log.e("UEVozFragment", "Unable to get all required permissions");
        }
    }

    public NewsListAdapter createAdapter(List newsItems) {
        return new NewsListAdapter(getContext(), this, newsItems);
    }

    @Override
    public final void onItemClick(NewsItem item) {
        presenter.openArticle(item);
    }

    @Override
    public final String getToolbarTitle() {
        return null;
    }

    // The list screen has no title or back action of its own: the hosting activity's toolbar
    // shows them.
    @Override
    public final void setTitleRes(int titleRes) {
    }

    @Override
    public final void goBack() {
    }

    @Override
    public final void onLevelChanged(int level) {

    }

    @Override
    public final void onKicker() {
        // A tap on the kicker toggles play and pause, as stopPlayback does.
        presenter.togglePlayPause();
    }

    @Override
    public final SpeechRecognitionView getCurrentView() {
        // Returns the HelpView built in onCreateView, or null before it exists.
        return viewState;
    }
}
