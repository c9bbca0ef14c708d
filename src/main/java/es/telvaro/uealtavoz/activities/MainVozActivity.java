/*
 * Main screen of the voice news reader. It builds the drawer, toolbar and news list, then hands
 * control to an ActivityHolder presenter. The presenter calls back through the MainView methods to
 * fill the list, move the selection, mark playback and set the title. User input from menus, the
 * drawer, media keys, list clicks and the back key goes the other way, into the presenter.
 * Permission and activity results come back through request codes 1, 325 and 485.
 * PhoneService.sharedState points at this activity from startPhoneService until onDestroy or
 * finish clears it.
 */
package es.telvaro.uealtavoz.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.google.android.material.navigation.NavigationView;

import es.telvaro.uealtavoz.custom.CenterLayoutManager;
import es.telvaro.uealtavoz.interfaces.OnPermissionGranted;
import es.telvaro.uealtavoz.services.PhoneService;
import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.SpeechPresenter;
import unnamed.DispatchTask5;
import unnamed.LifecycleListener3;
import unnamed.ActivityHolder;
import unnamed.MainView;
import unnamed.MediaControlListener;
import unnamed.MiscUtils2;
import unnamed.NewsItem;
import unnamed.NewsListAdapter;
import unnamed.NewsListener;
import unnamed.NewsRefreshListener;
import unnamed.SpeechRecognitionListener;
import unnamed.SpeechRecognitionView;
import unnamed.TtsManager;
import unnamed.VozChatActivity;

public class MainVozActivity extends VozChatActivity implements MainView, NewsListener, LifecycleListener3, MediaControlListener,
        NavigationView.OnNavigationItemSelectedListener {

    public static final int ZERO_VALUE = 0;

    /**
     * Holds one callback at a time. checkPermissions replaces it, and onRequestPermissionsResult
     * reads it, so a later request takes over from an earlier one still waiting.
     */
    public OnPermissionGranted pendingPermissionCallback;

    /**
     * Changes only the first character, and leaves a string whose first character is already upper
     * case untouched. Null or empty input gives "", so the device line in the contact mail always
     * gets a string. For example, "maker" becomes "Maker".
     */
    public static String capitalize(String str)
    {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * Assigned in onCreate together with the superclass's presenter field, so both fields refer to
     * the same ActivityHolder.
     */
    public ActivityHolder presenter;

    public SwipeRefreshLayout refreshLayout;
    public TextView speechTextView;

    public RecyclerView recyclerView;

    public NewsListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout id is set before super.onCreate runs, so any use of it there sees this
        // layout.
        layoutResId = R.layout.activity_altavoz_main;
        super.onCreate(savedInstanceState);
        setListeningEnabled(true);
        super.presenter = this.presenter = new ActivityHolder(this, this);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View inflate = navigationView.inflateHeaderView(R.layout.ue_voz_nav_header_main);
        // Removes the top padding of the navigation view's first child and keeps its bottom
        // padding.
        View view2 = navigationView.getChildAt(0);
        view2.setPadding(0, 0, 0, view2.getPaddingBottom());
        ((TextView) inflate.findViewById(R.id.versionText)).setText("20.2.0 (" + getVersionCode() + ")");
        refreshLayout = findViewById(R.id.noticias_refresh_container);
        speechTextView = findViewById(R.id.textSpeech);
        recyclerView = findViewById(R.id.recycler_view);
        Toolbar toolbar = findViewById(R.id.ue_voz_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_menu);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        refreshLayout.setOnRefreshListener(new NewsRefreshListener(this));
        recyclerView.setHasFixedSize(true);
        getApplicationContext();
        RecyclerView.LayoutManager mLayoutManager = new CenterLayoutManager();
        recyclerView.setLayoutManager(mLayoutManager);
        // Runs last, once the list, refresh listener and layout manager exist, because the
        // presenter's callbacks use these views.
        presenter.initialize();
    }


    /**
     * Any failure while reading the package info gives -1, which then shows in the version text
     * and the contact mail.
     */
    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception exception) {
            return -1;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        Log.d("MainVozActivity", "onDestroy: ");
        presenter.stopAndShutdownTTS();
        if (PhoneService.sharedState == this) {
            PhoneService.sharedState = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            if (fullSpeakLayout.getVisibility() == View.VISIBLE) {
                setMicVisible(false);
                presenter.finishSession();
            } else {
                presenter.onActionClicked(item.getItemId());
            }
        } else if (item != null && item.getItemId() == R.id.action_show_log) {
            if (speechTextView.getVisibility() == View.VISIBLE) {
                speechTextView.setVisibility(View.GONE);
            } else {
                speechTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (item != null) {
                presenter.onActionClicked(item.getItemId());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Drawer menu handler (set in onCreate). Every item, known or not, closes the drawer and
     * reports true.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_news) {
            // The presenter's id dispatch loads the front page for nav_news.
            presenter.onActionClicked(itemId);
        } else if (itemId == R.id.nav_favs) {
            presenter.showFavourites();
        } else if (itemId == R.id.nav_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.asunto_contacto));
            // The share text is the url_share string filled in with this app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.url_share, getApplicationContext().getPackageName()));
            startActivity(Intent.createChooser(intent, getString(R.string.menu_share)));
        } else if (itemId == R.id.nav_config) {
            openSettings();
        } else if (itemId == R.id.nav_contacto) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.asunto_contacto));
            String androidVersion = Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")";
            // The version code is -1 when the package info cannot be read; the mail is still built.
            String appVersion = "20.2.0 (" + getVersionCode() + ")";
            // Device line example: with manufacturer "maker", both model "maker X1" and model "X1"
            // give "Maker X1".
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // A model name that already starts with the manufacturer is used alone.
            String device = model.startsWith(manufacturer) ? capitalize(model) : capitalize(manufacturer) + " " + model;
            // The body template is filled in this order: device, Android level with release, app
            // version, and the default locale's language code.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.cuerpo_contacto, device, androidVersion, appVersion, Locale.getDefault().getLanguage()));
            try {
                startActivity(Intent.createChooser(intent, getString(R.string.menu_contacto)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No tienes clientes de email instalados.", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after every branch, so the drawer closes even when starting the chooser fails.
        drawerLayout.close();
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Media next and previous move through the list. Both play and pause call the same toggle.
        // These keys are consumed by returning true.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                presenter.nextItem();
                return true;

            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                presenter.previousItem();
                return true;

            case KeyEvent.KEYCODE_MEDIA_PLAY:
                presenter.togglePlayPause();
                return true;

            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                presenter.togglePlayPause();
                return true;

            case KeyEvent.KEYCODE_BACK:
                // Back is handled in steps: an open drawer closes first, then an open speaking
                // overlay, then a non-empty search. Only when none of these apply does the default
                // back action run.
                boolean isDrawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START); // finds the START drawer, as the shrunk f(START) + m(view) did
                if (isDrawerOpen) {
                    drawerLayout.close();
                    return true;
                } else {
                    if (fullSpeakLayout.getVisibility() == View.VISIBLE) {
                        setMicVisible(false);
                        // The speak button is shown and the wave layout hidden at once, with 0
                        // passed as the delay.
                        MiscUtils2.animateVisibility(View.VISIBLE, 0, speakButtonLayout);
                        MiscUtils2.animateVisibility(View.GONE, 0, waveViewLayout);
                        presenter.finishSession();
                        return true;
                    }
                    ArrayList<CMSItem> searchResults = presenter.searchResults;
                    // A null or empty result list means no search is active, so back falls through
                    // to the default handling.
                    if (searchResults != null && !searchResults.isEmpty()) {
                        presenter.clearSearch();
                        presenter.finishSession();
                        return true;
                    } else {
                        return super.onKeyDown(keyCode, event);
                    }
                }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        // The recognizer is cancelled, released and set to null while the screen is paused, and
        // the progress view is turned on. This check stops a second pause from touching a
        // recognizer that is already gone.
        SpeechPresenter vozPresenter = this.presenter;
        SpeechRecognitionListener recognizer = vozPresenter.recognizer;
        if (recognizer != null) {
            recognizer.cancel();
            vozPresenter.recognizer.release();
            vozPresenter.recognizer = null;
            vozPresenter.view.setProgressVisible(true);
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("MainVozActivity", "onRequestPermissionsResult: ");
        // Only request code 1 is handled, the code that checkPermissions uses.
        if (requestCode != 1) {
            Log.e("MainVozActivity", "Unexpected request code");
            return;
        }
        boolean allGranted = true;
        // A result of 0 is PackageManager.PERMISSION_GRANTED. The pending callback runs once for
        // each permission granted. If any are denied, one toast is shown after the loop. An empty
        // result array, as on a cancelled dialog, does neither.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != 0) {
                Log.e("MainVozActivity", "Unable to get permission " + permissions[i]);
                allGranted = false;
            } else {
                OnPermissionGranted cb = pendingPermissionCallback;
                if (cb != null) {
                    cb.onGranted(permissions[i]);
                }
            }
        }
        if (!allGranted) {
            Toast.makeText(this, "Unable to get all required permissions", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResume() {
        // Sets the presenter back as the TTS manager's utterance listener before the screen
        // resumes.
        SpeechPresenter vozPresenter = this.presenter;
        TtsManager ttsManager = vozPresenter.tts;
        if (ttsManager != null) {
            ttsManager.utteranceListener = vozPresenter;
        }
        super.onResume();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 325 is the settings screen launched by openSettings, and code 485 goes on to the
        // toolbar and speech handling below. Any other code returns here. Saved voice preferences
        // are applied before the speech check.
        if (requestCode == 325) {
            this.presenter.applyVoicePreferences(getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE));
        } else if (requestCode != 485){
            return;
        }
        if (requestCode == 325) {
            ActivityHolder mainSpeechPresenter = this.presenter;
            mainSpeechPresenter.getClass();
            // Speech is turned back on only when the presenter's url differs from this fixed feed
            // address and a TTS manager exists. A DispatchTask5 with argument 11 is then posted to
            // run 1000 ms later.
            if (!TextUtils.equals("http://news-feed.example/json/index.json", mainSpeechPresenter.url) && mainSpeechPresenter.tts != null) {
                mainSpeechPresenter.view.setSpeechEnabled(true);
                new Handler().postDelayed(new DispatchTask5(11, mainSpeechPresenter), 1000L);
                return;
            }
            return;
        }
        // update toolbar to opaque color
        Toolbar toolbar = findViewById(R.id.ue_voz_toolbar);
        Drawable background = toolbar.getBackground();
        // Alpha 255 makes the toolbar background fully opaque.
        background.setAlpha(255);

        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK passes on the recognized text. Any other result calls speakText with
            // null.
            presenter.speakText(data.getStringExtra("text_recognized"));
        } else {
            presenter.speakText(null);
        }
    }

    @Override
    public final SpeechRecognitionView getCurrentView() {
        return null;
    }

    @Override
    public final RecognitionProgressView getProgressView() {
        return waveView;
    }

    @Override
    public final void onItemClick(NewsItem newsItem) {
        presenter.openArticle(newsItem);
    }

    /**************************************************
     ** View methods
     **************************************************/

    @Override
    public final void showText(String str) {
        TextView textView = speechTextView;
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * With the speaking overlay visible, the spoken text is highlighted and the wave view gets a
     * value from randomUpTo(10) for each update. Otherwise the list adapter shows the progress,
     * and only when spokenText is not null.
     */
    @Override
    public final void highlightWord(int percent, String spokenText) {
        if (waveView != null && fullSpeakLayout.getVisibility() == View.VISIBLE) {
            highlightSpokenText(percent);
            RecognitionProgressView recognitionProgressView = waveView;
            recognitionProgressView.onRmsChanged(MiscUtils2.randomUpTo(10));
        } else {
            if (spokenText != null) {
                adapter.updateProgress(percent, spokenText);
            }
        }
    }

    @Override
    public final void checkPermissions(String[] permissions, OnPermissionGranted cb) {
        pendingPermissionCallback = cb;
        ArrayList<String> permissionsToAsk = new ArrayList<>();
        int i = 0;
        while (true) {
            if (i >= permissions.length) {
                break;
            }
            if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionsToAsk.add(permissions[i]);
            } else {
                cb.onGranted(permissions[i]);
            }
            i++;
        }
        if (!permissionsToAsk.isEmpty()) {
            String[] permissionsArray = new String[permissionsToAsk.size()];
            permissionsToAsk.toArray(permissionsArray);

            requestPermissions(permissionsArray, 1);
        }
    }

    @Override
    public final void resetUi() {
        NewsListAdapter newsListAdapter = adapter;
        newsListAdapter.isPlaying = false;
        newsListAdapter.notifyDataSetChanged();
    }

    @Override
    public final void openSettings() {
        Intent intent = new Intent(this, UEVozSettingActivity.class);
        // The session ends before settings open. Code 325 sends the result to the settings branch
        // of onActivityResult.
        presenter.finishSession();
        startActivityForResult(intent, 325);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public final void startPhoneService() {
        // The service is started only when it isn't running. sharedState is set in both cases, so
        // the service can reach this activity.
        if (!MiscUtils2.isPhoneServiceRunning(this)) {
            startService(new Intent(this, PhoneService.class));
        }
        PhoneService.sharedState = this;
    }

    @Override
    public final void finish() {
        // Stops the service only when it is running, and clears sharedState there, before the
        // activity finishes.
        if (MiscUtils2.isPhoneServiceRunning(this)) {
            stopService(new Intent(this, PhoneService.class));
            PhoneService.sharedState = null;
        }
        super.finish();
    }

    @Override
    public final void setTitleRes(int resId) {
        setToolbarTitle(getString(resId));
    }

    public final void setToolbarTitle(String str) {
        // The activity title is cleared because the toolbar shows either the logo or the
        // titleToolbar text view.
        setTitle("");
        // A title equal to the menu_portada string shows the logo image in place of the text. Any
        // other title hides the logo and shows the text.
        if (TextUtils.equals(str, getString(R.string.menu_portada))) {
            findViewById(R.id.logo_cabecera).setVisibility(View.VISIBLE);
            findViewById(R.id.titleToolbar).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.logo_cabecera)).setImageResource(2131231385);
            return;
        }
        findViewById(R.id.logo_cabecera).setVisibility(View.GONE);
        findViewById(R.id.titleToolbar).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.titleToolbar)).setText(str);
    }

    @Override
    public final String getToolbarTitle() {
        TextView textView = (TextView) findViewById(R.id.titleToolbar);
        return (textView == null || textView.getText() == null) ? "" : textView.getText().toString();
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void showPlaying() {
        NewsListAdapter newsListAdapter = adapter;
        newsListAdapter.isPlaying = true;
        newsListAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onStarted() {
        presenter.getClass();
    }

    @Override
    public final void updatePlayState() {
        NewsListAdapter newsListAdapter = adapter;
        TtsManager ttsManager = presenter.tts;
        newsListAdapter.isPlaying = (ttsManager == null || !ttsManager.isSpeaking()) ? false : true;
        newsListAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onKicker() {
        presenter.togglePlayPause();
    }

    @Override
    public final void onFinish() {
        presenter.finishSession();
    }

    @Override
    public final void setItems(List list) {
        // Each call builds a new adapter, so the selected position and playing flag start fresh
        // for each new list. The wave view and speak button are then shown with no delay.
        NewsListAdapter newsListAdapter = new NewsListAdapter(this, this, list);
        this.adapter = newsListAdapter;
        recyclerView.setAdapter(newsListAdapter);
        MiscUtils2.animateVisibility(View.VISIBLE, 0, waveView, speakButtonLayout);
    }

    @Override
    public final void onSelectedPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
        NewsListAdapter newsListAdapter = adapter;
        newsListAdapter.selectedPosition = position;
        TtsManager ttsManager = presenter.tts;
        newsListAdapter.isPlaying = (ttsManager == null || !ttsManager.isSpeaking()) ? false : true;
        newsListAdapter.notifyDataSetChanged();
    }
    @Override
    public final void highlightItem(int position) {
        recyclerView.smoothScrollToPosition(position);
        NewsListAdapter newsListAdapter = adapter;
        newsListAdapter.selectedPosition = position;
        newsListAdapter.notifyDataSetChanged();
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
    public final void goBack() {
        drawerLayout.open();
    }

    // Public, so the activity can be the phone service's listener (PhoneService.sharedState).
    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    // Speech-session callbacks nothing in the app sends; as in VozFragment, they do nothing.
    @Override
    public final void onTextReceived(String text) {
    }

    @Override
    public final void onSpeechEnd() {
    }

    @Override
    public final void onLevelChanged(int level) {
    }
}
