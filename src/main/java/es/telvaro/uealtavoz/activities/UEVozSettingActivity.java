/*
 * Settings screen for spoken reading: the user sets a speech volume on a seek bar and picks a
 * first voice and an optional second voice from the text-to-speech engine. onCreate binds the
 * views and restores the saved volume from the "MisPreferencias" preferences. When a
 * TextToSpeechManager instance exists, it starts a LoadVoicesTask with Spanish language prefixes;
 * otherwise it hides the voice controls through showAndroidVersionMessage. loadVoices builds
 * sorted spinner labels, fills the voices list in the same order and records the two selected
 * positions. finish stops speech and detaches this activity from the shared manager before
 * closing.
 */
package es.telvaro.uealtavoz.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.Voice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gi.elmundo.main.R;

import es.telvaro.uealtavoz.speech.TextToSpeechManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.ClickHandler3;
import unnamed.LoadVoicesTask;
import unnamed.SpeechVolumeListener;
import unnamed.StringBuilderHelper;
import unnamed.VoiceCheckListener;

/**
 * The Class UEVozSettingActivity.
 */
public class UEVozSettingActivity extends AppCompatActivity implements TextToSpeechManager.OnProgressListener {

    /**
     * Position that loadVoices gives the first voice when neither the saved name nor the engine
     * default matches; it also marks "not yet chosen" in the default-voice check.
     */
    public static final int DEFAULT_INDEX = 0;

    public SeekBar volumeSeekBar;
    public Spinner voiceSpinner;
    public Spinner secondVoiceSpinner;
    public TextView voiceLabel;

    /**
     * Engine name of the saved first voice, read in loadVoices; it is compared with Voice.getName,
     * never with the spinner labels.
     */
    public String voiceSelected;
    public String secondVoiceSelected;
    /**
     * Position of the first voice in the sorted label list; it starts at DEFAULT_INDEX.
     */
    public int selectedIndex;
    /**
     * Position of the second voice, left at -1 when no listed voice carries the saved second name.
     */
    public int secondSelectedIndex;
    /**
     * Voice objects in the same order as the sorted labels returned by loadVoices, so one position
     * indexes both.
     */
    public final ArrayList voices = new ArrayList();

    public View testButton;
    public View secondTestButton;
    public CheckBox secondVoiceCheckBox;
    public Voice firstVoice;
    /**
     * Voice that the second test button passes to speak; null until something assigns it.
     */
    public Voice secondVoice;

    public TextToSpeechManager ttsManager;
    public LoadVoicesTask loadVoicesTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_altavoz_settings);
        // The shared manager may be null; in that case the screen switches to the
        // unsupported-engine message further down.
        ttsManager = TextToSpeechManager.getInstance();

        if (ttsManager != null) {
            // Registers for speech callbacks; finish clears this again so the shared manager stops
            // pointing at a closed screen.
            ttsManager.setProgressListener(this);
        }

        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.ue_voz_toolbar);
        setSupportActionBar(toolbar);

        Drawable upArrow = getResources().getDrawable(2131231235);
        // Tints the back arrow with the toolbar detail color; the native settings icon in the menu
        // gets the same tint.
        upArrow.setColorFilter(getColor(R.color.ue_voz_buttonsToolbarDetail), PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationIcon(upArrow);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        volumeSeekBar = (SeekBar) findViewById(R.id.seekBar);
        voiceSpinner = (Spinner) findViewById(R.id.spinnerVoices);
        secondVoiceSpinner = (Spinner) findViewById(R.id.spinnerVoices2);
        testButton = findViewById(R.id.buttonTestTTS);
        secondTestButton = findViewById(R.id.buttonTestTTS2);

        secondVoiceCheckBox = (CheckBox) findViewById(R.id.checkboxSecondVoice);
        voiceLabel = (TextView) findViewById(R.id.textView3);
        // The same "MisPreferencias" file is read again in loadVoices and by FavoritesRepository.
        final SharedPreferences sharedPreferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

        // The stored volume maps to progress at a factor of 100. With the seek bar max at 200 the
        // slider covers 0.0 to 2.0, and the default 1.4 shows as 140.
        float volume = sharedPreferences.getFloat("speechVolume", 1.4f);// getting the volume from sharedpreferences
        volumeSeekBar.setMax(200);
        volumeSeekBar.setProgress((int) (volume*100));

        findViewById(R.id.progressBar).setVisibility(View.VISIBLE); //Empezamos mostrando el progressbar

        if (ttsManager != null) {
            findViewById(R.id.textAndroidVersionMessage).setVisibility(View.GONE);

            // Each prefix is tested with String.contains against Locale.getLanguage, so a language
            // code such as "es" is accepted by the first prefix.
            String[] langPrefixes = new String[]{ "es", "esp", "ES", "ESP", "spa"};

            findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            loadVoicesTask = new LoadVoicesTask(this);
            // Runs on the shared thread pool instead of the default serial executor, so the task
            // does not queue behind other AsyncTasks.
            loadVoicesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, langPrefixes);
        } else {
            // Reached only when getInstance returned null. The method hides view fields bound
            // above, so this call must stay after those findViewById lines.
            showAndroidVersionMessage();
        }


        testButton.setOnClickListener(new ClickHandler3(6, this));
        // Unlike the first button, this one speaks directly through the manager with whatever
        // secondVoice holds at click time.
        secondTestButton.setOnClickListener(v -> ttsManager.speak(getString(R.string.prueba_voz), secondVoice, null));

        volumeSeekBar.setOnSeekBarChangeListener(new SpeechVolumeListener(this));
        secondVoiceCheckBox.setOnCheckedChangeListener(new VoiceCheckListener(this, sharedPreferences));
    }

    /**
     * Loads the TextToSpeech voices whose language matches one of the given prefixes
     * @return list of spinner items
     */
    public ArrayList<String> loadVoices(String... allowedLanguages) {

        SharedPreferences sharedPreferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        // When nothing is stored, the saved names fall back to fixed engine voice names. Matching
        // below compares them with Voice.getName.
        voiceSelected = sharedPreferences.getString("VOICE_SELECTED", "es-us-x-sfb-local");
        secondVoiceSelected = sharedPreferences.getString("SECOND_VOICE_SELECTED", "es-es-x-ana#male_3-local");

        selectedIndex = DEFAULT_INDEX;
        // -1 means no second voice was found; unlike the first voice, there is no fallback
        // position.
        secondSelectedIndex = -1;

        ArrayList<String> voiceNamesList = new ArrayList<>();
        // Stays null if getVoices throws, which skips the whole labeling block and returns an
        // empty list.
        Set<Voice> voiceSet = null;
        try {
            voiceSet = ttsManager.getNativeTTS().getVoices();
        } catch (IllegalArgumentException e) {
            // the engine could not list its voices
        }

        if (voiceSet != null) {
            Map<String, Voice> nameToVoiceMap = new HashMap<>();
            String name;

            int idx = 0;
            boolean savedVoiceMatched = false;
            // Each label kind has its own counter starting at 1. The two engine-named kinds share
            // one counter, so their numbers run on together.
            int maleCounter = 1;
            int femaleCounter = 1;
            int loquendoCounter = 1;
            int genericCounter = 1;

            // The Set has no defined order, so which voice gets which number follows iteration
            // order.
            for (Voice voice : voiceSet) {
                String language = voice.getLocale().getLanguage();

                for(String l : allowedLanguages) {
                    // The break after adding a voice stops the prefix loop, so a language that
                    // matches several prefixes is still labeled once.
                    if (language.contains(l)) {
                        // get the "Mujer" field
                        if (voice.getName().contains("female")) {
                            // The female test must come before the male test because "female"
                            // contains "male". With the order swapped, a name containing
                            // "#female_1" would get a Hombre label.
                            name = StringBuilderHelper.concat(femaleCounter, "Mujer ");
                            femaleCounter++;
                            // get the "Hombre" field

                        } else if (voice.getName().contains("male")) {
                            name = StringBuilderHelper.concat(maleCounter, "Hombre ");
                            maleCounter++;
                            // get the "Loquendo"

                        } else if (ttsManager.getNativeTTS().getDefaultEngine() != null && ttsManager.getNativeTTS().getDefaultEngine().contains("loquendo")) {
                            // Names with neither gender marker are labeled from the default engine
                            // name, which is looked up on every pass. A null engine name falls
                            // through to the generic label.
                            name = StringBuilderHelper.concat(loquendoCounter, "Loquendo ");
                            loquendoCounter++;

                            // get the "Samsung", numbered with the Loquendo counter
                        } else if (ttsManager.getNativeTTS().getDefaultEngine() != null && ttsManager.getNativeTTS().getDefaultEngine().contains("samsung")) {
                            name = StringBuilderHelper.concat(loquendoCounter, "Samsung ");
                            loquendoCounter++;

                            // Any other engine, it selects Voz
                        } else {
                            name = StringBuilderHelper.concat(genericCounter, "Voz ");
                            genericCounter++;
                        }

                        voiceNamesList.add(name);
                        // Each label is stored with its voice, so after the sort reorders only the
                        // labels, a lookup still pairs each label with the right voice.
                        nameToVoiceMap.put(name, voice);
                        break;
                    }
                }
            }
            // Sorts the labels as plain strings. The next loop walks this order and appends the
            // matching voices, so voices and labels share positions.
            Collections.sort(voiceNamesList);

            // With no saved name the first entry is kept. The engine default is taken only while
            // the index is still DEFAULT_INDEX and the saved name has not matched. A later match on
            // the saved name overrides it.
            for (String voiceName : voiceNamesList) {

                // for each one of the voices
                Voice v = nameToVoiceMap.get(voiceName);

                // ajustamos la voz por defecto sobre aquella que esté en android
                if (v == null) {
                    continue;
                } else if (voiceSelected == null && idx == DEFAULT_INDEX) {
                    selectedIndex = idx;
                } else if (!savedVoiceMatched && selectedIndex == DEFAULT_INDEX && v.getName().equals(ttsManager.getNativeTTS().getDefaultVoice() != null ? ttsManager.getNativeTTS().getDefaultVoice().getName() : null)) {
                    // Trace: the engine default sits at position 2 and the saved name at 4. Index
                    // 2 is taken first, then position 4 overrides it. When getDefaultVoice is
                    // null, the comparison is against null, which String.equals rejects.
                    selectedIndex = idx;
                } else if (v.getName().equals(voiceSelected)) {
                    selectedIndex = idx;
                    // Once this is set, a later engine-default match can no longer move the index.
                    savedVoiceMatched = true;
                }

                // get second voice index
                if (secondVoiceSelected != null && v.getName().equals(secondVoiceSelected)) {
                    // Checked separately from the first-voice chain, so one voice can be both the
                    // first and the second selection.
                    secondSelectedIndex = idx;
                }
                // ponemos en la lista de voces, la nueva voz.
                voices.add(v);
                // idx advances only after a voice is appended, so the recorded positions follow
                // the sorted order.
                idx++;
            }
        }
        // Empty when the engine gave no voices or none matched a prefix. selectedIndex is then
        // DEFAULT_INDEX and secondSelectedIndex is -1.
        return voiceNamesList;
    }

    /**
     * Show message for not suported Tts engines
     */
    public void showAndroidVersionMessage() {
        // Hides the loading indicators and every voice control, leaving only the explanatory text.
        // The volume bar stays visible but disabled.
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        findViewById(R.id.voiceLayout).setVisibility(View.GONE);
        findViewById(R.id.voiceLayout2).setVisibility(View.GONE);
        findViewById(R.id.progressBar2).setVisibility(View.GONE);
        findViewById(R.id.textView2).setVisibility(View.GONE);

        findViewById(R.id.textAndroidVersionMessage).setVisibility(View.VISIBLE);

        voiceSpinner.setVisibility(View.GONE);
        secondVoiceSpinner.setVisibility(View.GONE);
        voiceLabel.setVisibility(View.GONE);
        testButton.setVisibility(View.GONE);
        secondVoiceCheckBox.setVisibility(View.GONE);
        secondTestButton.setVisibility(View.GONE);

        volumeSeekBar.setEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ue_voz_menu_settings, menu);

        MenuItem item =  menu.findItem(R.id.action_native_settings);
        Drawable nativeIcon = item.getIcon();
        nativeIcon.setColorFilter(getColor(R.color.ue_voz_buttonsToolbarDetail), PorterDuff.Mode.SRC_IN);

        return true;
    }

    @Override
    public void finish() {
        // Stops speech and drops the listener before closing. The task is cancelled with
        // interruption so a voice load still running does not keep working for a closed screen.
        if(ttsManager != null){
            ttsManager.stop();
            ttsManager.setProgressListener(null);
        }
        if(loadVoicesTask != null) {
            loadVoicesTask.cancel(true);
        }
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow behaves like the hardware back key: finish plus the back
        // transition.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        } else if (item != null && item.getItemId() == R.id.action_native_settings) {
            Intent intent = new Intent();
            // Opens the system text-to-speech settings through their intent action; the NEW_TASK
            // flag starts that screen in its own task.
            intent.setAction("com.android.settings.TTS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }
        // Super is still called for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                // Returning true consumes the key, so the default back handling does not run after
                // finish.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Required by OnProgressListener; this screen ignores progress, start, error and done events.
     */
    @Override
    public void onProgress(int current, int  max) {
        // No utilizado.
    }

    @Override
    public void onStart(String startUdId, String stopUdId) {
        // No utilizado.
    }

    @Override
    public void onError(String udId, boolean isVolume) {
        // No utilizado.
    }

    @Override
    public void onDone(String udId, boolean isVolume) {
        // No utilizado.
    }

}
