/*
 * Runs a voice-driven news reader: it loads a list of items, reads their titles aloud through the
 * shared TtsManager, and turns recognized speech into commands that navigate, search or open
 * articles. activeItems() decides which list is in play, preferring a non-empty searchResults over
 * itemList. position marks the next title to read, and onSpeakDone advances it as each title
 * utterance finishes. Utterance ids link the callbacks: a bare index is a title, "antetitulo_"
 * plus an index is that title's lead-in, and "PREGUNTA_CONTINUAR" is the prompt that yes/no
 * answers compare lastResult with. initialize() creates itemList and the audioManager that other
 * methods dereference, and onFinalResult classifies speech into a SpeechQuery that it either acts
 * on directly or passes to handleResult.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.gi.elmundo.main.R;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;

import es.telvaro.uealtavoz.custom.FavoritesRepository;
import es.telvaro.uealtavoz.datatype.Ordinal;
import es.telvaro.uealtavoz.datatype.VerbActionType;
import es.telvaro.uealtavoz.presenters.UEVozMainPresenter;
import es.telvaro.uealtavoz.utils.TextAnalyzer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ActivityHolder extends SpeechPresenter {
    /**
     * The screen that shows the list, its title and highlights; the inherited view supplies the
     * Activity and the speech and microphone toggles.
     */
    public final MainView view2;
    /**
     * Index into activeItems() of the next title to read. -1 means none and is set after a
     * cancelled reading or when onSpeakDone moves past the end of the list.
     */
    public int position = -1;
    /**
     * Set only in initialize(). stopAndShutdownTTS() and announceResults() dereference it, so both
     * need initialize() to have run first.
     */
    public AudioManager audioManager;
    /**
     * Registered for media buttons in initialize() and unregistered in stopAndShutdownTTS().
     */
    public ComponentName mediaReceiver;
    /**
     * Search results are used only while non-empty. clearSearch() empties the list instead of
     * nulling it, so an empty searchResults falls back to the full itemList exactly as null does.
     */
    public final List activeItems() {
        return searchResults != null && !searchResults.isEmpty() ? searchResults : itemList.getCMSListItems();
    }

    /**
     * The second voice, found by name in applyVoicePreferences(). While it is null, every title
     * goes through sendMessage instead of the direct speak path.
     */
    public Voice selectedVoice;

    /**
     * Created in initialize() and refilled by showFavourites(). Type-3 searches in handleResult
     * scan its full list, never the filtered one.
     */
    public CMSList itemList;

    /**
     * Null or empty means no filter is active. Type-3 searches rebuild it and type-2 ties refill
     * it.
     */
    public ArrayList<CMSItem> searchResults;

    /**
     * The last list source requested by loadFrontPage().
     */
    public String url;

    // Cuenta los resultados de baja confianza para variar la respuesta
    public int lowRateCount = 0;


    /**
     * Alternates the reading path for titles. When true, the next title goes through sendMessage
     * and the flag is cleared. When false, the title is spoken with selectedVoice and the flag is
     * set. With a second voice chosen, consecutive titles therefore switch voices.
     */
    public boolean ttsBusy = true;

    /**
     * Only stores the two views. Audio, the list and the database are set up later by
     * initialize().
     */
    public ActivityHolder(MainView view2, SpeechRecognitionView view) {
        super();

        this.view2 = view2;
        this.view = view;
    }



    /**
     * Ends the current session, drops any search filter, retitles the screen and starts an
     * asynchronous reload of the front page list.
     */
    public final void loadFrontPage() {
        searchResults = null;
        finishSession();

        view2.setTitleRes(R.string.menu_portada);

        // Speech is left unchanged when the list is null or holds only a single item whose id is
        // "NETWORK_ERROR". Any other content, including an empty list, switches speech on.
        if (itemList.getCMSListItems() != null && (itemList.getCMSListItems().size() != 1
                || !((NewsItem) (Object) itemList.getCMSListItems().get(0)).getId().equals("NETWORK_ERROR"))) {
            view.setSpeechEnabled(true);
        }

        url = "http://cdn-news-one.example/json/index.json";

        FavoritesRepository favoritesRepository = FavoritesRepository.create(view.getActivity());

        // The callback is tagged FRONT_PAGE and bound to this holder, and it travels with the
        // repository into the task built from it.
        favoritesRepository.favoriteStore = new VoiceListLoadCallback(VoiceListLoadCallback.FRONT_PAGE, this);

        ArticleFilterTask articleFilterTask = new ArticleFilterTask(favoritesRepository);

        // executeOnExecutor with THREAD_POOL_EXECUTOR lets the load run in parallel instead of
        // queuing behind other AsyncTasks on the serial default executor.
        articleFilterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }


    /**
     * Opens only NoticiaItem articles: it ends the session, enables speech and loads the article's
     * JSON form through ArticleLoadTask. Any other input, including null, is ignored without a
     * message.
     */
    public final void openArticle(CMSItem articulo) {
        if(articulo != null && articulo instanceof NoticiaItem) {
            finishSession();
            view.setSpeechEnabled(true);
            // Builds the JSON url of the article
            String link = articulo.getLink().replace("www", "estaticos").replace(".html", ".json");
            // "http.?://" matches both the plain and the secure scheme, so either form is moved to
            // the secure host. Links on other hosts keep the result of the first step.
            link = link.replaceAll("http.?://estaticos\\.news-one\\.example", "https://cdn-news-one.example");
            link = link.replaceAll("http.?://estaticos\\.news-two\\.example", "https://cdn-news-two.example");
            String url = link;

            FavoritesRepository.create(view.getActivity());
            new ArticleLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }
    }

    /**
     * The same for the app's list items (VozFragment, MainVozActivity): only an article (Article2)
     * is opened.
     */
    public final void openArticle(NewsItem articulo) {
        // Other NewsItem kinds are ignored silently, unlike in openItem, which announces that the
        // article was not found.
        if(articulo != null && articulo instanceof Article2) {
            finishSession();
            view.setSpeechEnabled(true);
            // Builds the JSON url of the article
            String link = articulo.getLink().replace("www", "estaticos").replace(".html", ".json");
            // The same host rewriting as in the CMSItem overload; both overloads must change
            // together if the url scheme changes.
            link = link.replaceAll("http.?://estaticos\\.news-one\\.example", "https://cdn-news-one.example");
            link = link.replaceAll("http.?://estaticos\\.news-two\\.example", "https://cdn-news-two.example");

            FavoritesRepository.create(view.getActivity());
            new ArticleLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, link);
        }
    }

    /**
     * Tears down speech in a fixed order: timers, the TTS queue and engine, then the recognizer
     * and the media button receiver. Clearing TtsManager.instance makes the next startTts() build
     * a new engine instead of reusing the shut-down one.
     */
    public final void stopAndShutdownTTS() {
        if(timer!=null){
            timer.cancel();
        }
        if (tts != null) {
            tts.stopAndClear();
            if (tts.tts != null) {
                tts.tts.shutdown();
            }
            if (tts.timer != null) {
                tts.timer.cancel();
            }
            tts.stopped = true;
            TtsManager.instance = null;
        }
        // With lastResult cleared, onLevel stops highlighting and yes/no answers no longer match
        // an earlier continue prompt.
        lastResult = null;
        if (recognizer != null) {
            if (recognizer.recognizer != null) {
                recognizer.recognizer.stopListening();
            }
            if(recognizer.timer != null) {
                recognizer.timer.cancel();
            }
            recognizer.release();
        }

        // This needs the receiver that initialize() registered; if initialize() never ran,
        // audioManager is null here.
        audioManager.unregisterMediaButtonEventReceiver(mediaReceiver);
    }

    /**
     * Shows the saved favourites as the new itemList and announces them. If there are none, only a
     * short toast appears.
     */
    public final void showFavourites() {
        FavoritesRepository favoritesRepository = FavoritesRepository.create(view.getActivity());
        ArrayList<CMSItem> items = favoritesRepository.toItems();
        // With no favourites, the current list, the search filter and the session are all left as
        // they were.
        if(items.isEmpty()) {
            Toast.makeText(view.getActivity(), R.string.no_hay_favoritos, Toast.LENGTH_SHORT).show();
        } else {
            searchResults = null;
            finishSession();
            // itemList gets its own ArrayList holding the favourites. The view receives that same
            // list.
            ArrayList<CMSItem> result = new ArrayList<>();
            result.addAll(items);
            itemList.setCMSListItems(result);
            view2.setItems(result);
            view2.setTitleRes(R.string.menu_favoritos);
            announceResults();
        }
    }

    /**
     * Moves one title forward and reads from there. With 3 items it acts only at positions 0 and
     * 1; at position 2 or later it does nothing. Stopping the queue first keeps the old titles
     * from playing after the new ones.
     */
    public final void nextItem() {
        if ((position) < (activeItems().size() - 1)) {
            if(tts!=null){
                tts.stopAndClear();
            }
            position++;
            readCurrent();
        }
    }

    /**
     * Maps toolbar and menu ids to actions; any other id does nothing.
     */
    public final void onActionClicked(int id) {
        if (id == android.R.id.home) {
            view2.goBack();
        } else if (id == android.R.id.closeButton) {
            finishSession();
        } else if (id == R.id.action_play_pause_tts) {
            togglePlayPause();
        } else if (id == R.id.avoz_action_previous) {
            previousItem();
        } else if (id == R.id.action_next) {
            nextItem();
        } else if (id == R.id.nav_news) {
            loadFrontPage();
        }
    }

    /**
     * The mirror of nextItem: at position 0 or -1 it does nothing.
     */
    public final void previousItem() {
        if ((position) > 0) {
            if(tts!=null){
                tts.stopAndClear();
            }
            position--;
            readCurrent();
        }
    }

    /**
     * Prepares the engine and restarts reading once a non-empty list exists.
     */
    public final void resumeReading(SharedPreferences preferences) {
        if(itemList != null && !itemList.isEmpty()) {
            // Pending word replacements are handed to tts once and then dropped. If tts is null
            // they stay in phrases for a later call.
            if (phrases != null && phrases.size() > 0) {
                if (tts != null) {
                    tts.replacements = phrases;
                    phrases = null;
                }
            }

            applyVoicePreferences(preferences);
            // Reading restarts from the first item with speech input off. new Handler() binds to
            // the calling thread's Looper, so this call needs a Looper thread such as the main
            // thread. SwitchRunnable runs 1500 ms later.
            position = 0;
            view2.resetUi();
            view.setSpeechEnabled(false);
            new Handler().postDelayed(new SwitchRunnable(16, this), 1500);
        }
    }

    /**
     * Starts the text-to-speech engine when the first list is shown, as the named UEVozMainPresenter.startTTS does:
     * an existing shared TtsManager is reused and reading resumes at once; otherwise one is built with the saved
     * speech rate ("speechVolume" in "MisPreferencias", 1.4 by default), the Spanish (US) locale and the music stream,
     * and reading resumes (TtsInitListener2 -> resumeReading) once the engine is up.
     */
    public final void startTts() {
        SharedPreferences preferences = view.getActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        // TtsManager.instance is static and cleared by stopAndShutdownTTS(), so after a shutdown
        // this branch builds a new engine instead of reusing one.
        if (TtsManager.instance != null) {
            tts = TtsManager.instance;
            resumeReading(preferences);
        } else {
            tts = TtsManager.getInstance(view.getActivity(), this, new Locale("es", "US"), AudioManager.STREAM_MUSIC,
                    preferences.getFloat("speechVolume", 1.4f), new TtsInitListener2(this, preferences));
        }
    }

    /**
     * Sets up everything else: it ends any session, creates the list, registers media buttons,
     * connects the words database and loads the front page. It must run before any method that
     * uses audioManager or itemList.
     */
    public final void initialize() {
        finishSession();
        // itemList must exist before loadFrontPage() below, which reads itemList.getCMSListItems().
        itemList = new CMSList();

        // Initializes multimedia capabilities
        audioManager = (AudioManager) view.getActivity().getSystemService(Context.AUDIO_SERVICE);
        mediaReceiver = new ComponentName(view.getActivity(), UEVozMainPresenter.MediaBroadcastReceiver.class);
        audioManager.registerMediaButtonEventReceiver(mediaReceiver);

        if(database == null) {
            // FirebaseDatabase.getInstance() throws IllegalStateException when no default Firebase
            // app is set up. database then stays null and word replacements are skipped.
            try {
                database = com.google.firebase.database.FirebaseDatabase.getInstance();
                database.goOnline();
            } catch(IllegalStateException e) {
                Log.d("FirebaseDatabase", "No se ha configurado FIREBASE");
            }
        }

        // Loads phrases replacements
        if(database != null) {
            com.google.firebase.database.DatabaseReference wordsRef = database.getReference("words");
            // keepSynced(true) keeps the "words" node cached locally and up to date.
            wordsRef.keepSynced(true);
            wordsRef.addValueEventListener(new WordsListener(this));
        }

        // Loads frontpage
        loadFrontPage();
    }

    /**
     * Reads from the current position to the end of whichever list activeItems() returns, or until
     * the continue prompt.
     */
    public final void readCurrent() {
        List items = activeItems();
        readItems(position, null, items);
    }

    //region READ
    public final void readItems(int pos, String message, List listaNoticias) {
        if(tts == null){
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            if (!TextUtils.isEmpty(message)) {
                // The INTRODUCTION_TEXT id makes onRecognized switch speech and listening off when
                // this message starts.
                sendMessage(message, "INTRODUCTION_TEXT");
            }
        }

        // This only sets the starting point. Later moves come from onSpeakDone as each title
        // finishes, not from this loop.
        this.position = pos;

        int numPrevious = 0;

        // Asks before going on only when the microphone can be used
        boolean showQuestions = view2.getCurrentView() != null && (ColorUtils2.checkPermission(((HelpView) view2.getCurrentView()).getActivity(),
                "android.permission.RECORD_AUDIO") == 0);

        // For example, with 12 items, pos 0 and microphone permission granted, titles 0 to 4 are
        // queued and the prompt is queued at i = 5. Without permission, all 12 titles are queued
        // followed by QUE_HACER.
        for (int i = position; i < listaNoticias.size(); i++) {
            if (numPrevious < 5 || !showQuestions) {
                readItem(i, listaNoticias);
                // Queue mode 1 is TextToSpeech.QUEUE_ADD, so the 500 ms pause is appended after
                // the title instead of flushing it.
                tts.tts.playSilentUtterance((long) 500, 1, "silence");
                numPrevious++;
            } else {
                // The prompt's id PREGUNTA_CONTINUAR is what command.yes and command.no check.
                // Because position keeps advancing through onSpeakDone, a yes resumes after the
                // last title heard.
                showMessage(R.string.pregunta_continuar_leyendo, "PREGUNTA_CONTINUAR");
                view2.resetUi();
                return;
            }
        }
        // Reached only when every remaining title was queued without hitting the five-title limit.
        showMessage(R.string.que_deseas_hacer, "QUE_HACER");
    }

    /**
     * Reads the optional lead-in and then the title of the item at pos. Out-of-range positions,
     * including -1, and a null list are skipped silently.
     */
    public final void readItem(int pos, List listaNoticias) {
        if (pos >= 0 && listaNoticias != null && pos <= listaNoticias.size() - 1) {
            // The app's lists (front page, sections) hold NewsItems: read by the overload below.
            if (listaNoticias.get(pos) instanceof NewsItem) {
                readItem(pos, (NewsItem) listaNoticias.get(pos));
                return;
            }
            // Each element that is not a NewsItem must be a CMSItem, or this cast throws.
            CMSItem noticlaMannager = (CMSItem) listaNoticias.get(pos);
            // Opinion pieces with at least one signature are introduced by their first signer's
            // name through la_opinion_de. Other NoticiaItems with a kicker read the kicker first.
            // Anything else reads only the title.
            if (noticlaMannager instanceof NoticiaItem && ((NoticiaItem) noticlaMannager).getType()
                    .equals("opinion")
                    && ((NoticiaItem) noticlaMannager).getFirmas() != null
                    && ((NoticiaItem) noticlaMannager).getFirmas().size() > 0) {
                String tituloAutor =
                        ((NoticiaItem) noticlaMannager).getFirmas().get(0).getName();

                // The lead-in takes the same path its title will take, because ttsBusy is read
                // here but only changed after the title. Its id is "antetitulo_" plus the
                // position.
                if (ttsBusy | selectedVoice == null) {
                    sendMessage(view.getActivity()
                            .getString(R.string.la_opinion_de, tituloAutor),
                            "antetitulo_" + String.valueOf(pos));
                } else {
                    String phrasePre = view.getActivity()
                            .getString(R.string.la_opinion_de, tituloAutor);
                    if (tts != null) {
                        tts.speak(phrasePre, selectedVoice, "antetitulo_" + String.valueOf(pos));
                    }
                }
            } else if (noticlaMannager instanceof NoticiaItem
                    && ((NoticiaItem) noticlaMannager).getAntetitulo() != null) {
                // Antetítulo
                if (ttsBusy | selectedVoice == null) {
                    sendMessage(((NoticiaItem) noticlaMannager).getAntetitulo(),
                            "antetitulo_" + String.valueOf(pos));
                } else {
                    String phrasePre = ((NoticiaItem) noticlaMannager).getAntetitulo();
                    if (tts != null) {
                        tts.speak(phrasePre, selectedVoice, "antetitulo_" + String.valueOf(pos));
                    }
                }
            }

            Log.d("MAIN_PRESENTER", "readCMSItem() called with: "
                    + "listaNoticias = ["
                    + noticlaMannager.getTitulo().replaceAll("'", "")
                    + "], "
                    + "pos = ["
                    + pos
                    + "]");
            // Worked example with selectedVoice set and ttsBusy true: title 0 goes through
            // sendMessage (flag becomes false), title 1 through selectedVoice (flag true) and
            // title 2 through sendMessage again. The id is the bare position, which onSpeakDone
            // counts.
            if (ttsBusy | selectedVoice == null) {
                // Single quotes are removed from the title before it is spoken, as they are in the
                // log.
                sendMessage(noticlaMannager.getTitulo().replaceAll("'", ""),
                        String.valueOf(pos));
                ttsBusy = false;
            } else {
                if (tts != null) {
                    tts.speak(noticlaMannager.getTitulo().replaceAll("'", ""), selectedVoice,
                            String.valueOf(pos));
                }
                ttsBusy = true;
            }
        }
    }

    /**
     * readItem for the app's list items (NewsItem, Article2), as openArticle(NewsItem) is for openArticle: an opinion
     * article with signatures is announced by its first signer, another article with a kicker (antetítulo) reads it
     * first; then the title, alternating the reading path (sendMessage or the second voice) as readItem does.
     */
    public final void readItem(int pos, NewsItem item) {
        // phrasePre stays null for items that are not Article2 and for articles with neither
        // signatures nor kicker, so only the title is read.
        String phrasePre = null;
        if (item instanceof Article2 && "opinion".equals(item.getType()) && item.getFirmas() != null && item.getFirmas().size() > 0) {
            phrasePre = view.getActivity().getString(R.string.la_opinion_de, item.getFirmas().get(0).name);
        } else if (item instanceof Article2 && ((Article2) item).getAntetitulo() != null) {
            phrasePre = ((Article2) item).getAntetitulo();
        }
        if (phrasePre != null) {
            if (ttsBusy | selectedVoice == null) {
                sendMessage(phrasePre, "antetitulo_" + pos);
            } else if (tts != null) {
                tts.speak(phrasePre, selectedVoice, "antetitulo_" + pos);
            }
        }
        // There is no bounds or null check here. The list overload has already checked pos before
        // delegating.
        String titulo = item.getTitulo().replaceAll("'", "");
        if (ttsBusy | selectedVoice == null) {
            sendMessage(titulo, String.valueOf(pos));
            ttsBusy = false;
        } else {
            if (tts != null) {
                tts.speak(titulo, selectedVoice, String.valueOf(pos));
            }
            ttsBusy = true;
        }
    }

    /**
     * pos is the row to highlight. Only NoticiaItem articles are opened, and anything else,
     * including null, makes the app say it found no article and ask what to do next.
     */
    public final void openItem(int pos, CMSItem articulo) {

        if (articulo!=null && articulo instanceof NoticiaItem) {
            view2.highlightItem(pos);
            openArticle((NoticiaItem) articulo);
        } else {
            sendMessage(view.getActivity().getString(R.string.noticia_no_enc), "INFO1");
            sendMessage(view.getActivity().getString(R.string.que_deseas_hacer), "INFO2");
        }
    }

    /**
     * Pauses when the engine is speaking by stopping it and resetting the UI. Otherwise it resumes
     * queued speech if the manager reports it is ready, or else starts reading again from
     * position. It does nothing when tts is null.
     */
    public final void togglePlayPause() {
        if(tts != null) {
            if (tts.isSpeaking()) {
                tts.ready = true;
                if (tts.tts != null) {
                    tts.tts.stop();
                }
                view2.resetUi();
            } else {
                if(tts.isReadyToSpeak()) {
                    tts.speakQueued();
                    view2.showPlaying();

                } else {
                    // There is nothing queued to resume, so reading starts again from the current
                    // position.
                    readCurrent();
                }
            }
        }
    }

    // Handlers

    @Override
    public final void onReady() {
        //No-op
    }

    /**
     * Warns when the music stream volume is zero but announces anyway. Reading always starts at
     * item 0.
     */
    public final void announceResults() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Check if volume is off and if, show a warning
        if(volume == 0) {
            Toast.makeText(view.getActivity(), R.string.subir_volumen, Toast.LENGTH_SHORT).show();
        }

        // For example, 12 items give existen_x_noticias formatted with 12 as the intro. Otherwise
        // the single-item message existe_una_noticia is used.
        if (activeItems().size() > 1) {
            readItems(0, view.getActivity()
                    .getString(R.string.existen_x_noticias, activeItems().size()),
                    activeItems());
        } else {
            readItems(0, view.getActivity().getString(R.string.existe_una_noticia),
                    activeItems());
        }
    }

    @Override
    public final void onSpeakDone(String utteranceId, boolean canceled) {
        // Only title utterances, whose ids are digits only, move the reading position. Lead-ins,
        // prompts and the silence markers are ignored here.
        if (!TextUtils.isEmpty(utteranceId) && TextUtils.isDigitsOnly(utteranceId)) {
            int pos = Integer.valueOf(utteranceId);
            position++;
            // With 3 items, position is reset to -1 only when it reaches 4.
            if (position > activeItems().size()) {
                position = -1;
            }
            // pos is the index of the title that just finished. The UI update runs on the main
            // thread.
            view.getActivity().runOnUiThread(new ShowResultRunnable(this, pos));
        }
    }

    @Override
    public final void onLevel(int level, int utteranceId) {
        // Highlighting happens only while lastResult is set; stopAndShutdownTTS() clears it.
        String result = lastResult;
        if (result != null) {
            view2.highlightWord(level, result);
        }
    }

    @Override
    public final boolean isValidResult(String utteranceId) {
        // For example, "antetitulo_3" becomes "3" and is rejected, "3" is rejected, and "INFO1" or
        // an empty id is accepted. So list titles and lead-ins are reported invalid and other
        // messages valid.
        return TextUtils.isEmpty(utteranceId) || !TextUtils.isDigitsOnly(
                utteranceId.replaceFirst("antetitulo_", ""));
    }

    @Override
    public final void onSessionEnd() {
        view2.resetUi();
    }

    /**
     * Only logs the id unless the utterance was cancelled. A cancel resets position to -1 and
     * refreshes the result view without an index.
     */
    @Override
    public final void onResultDone(String utteranceId, boolean canceled) {
        MiscUtil.logDebug("onSpeakError: ", utteranceId, "MAIN_PRESENTER");
        if (canceled) {
            position = -1;
            view.getActivity().runOnUiThread(new ShowResultRunnable(this));
        }
    }
    //endregion

    //region NLP
    @Override
    public final void onRecognized(String utteranceId) {
        // Called with the id of an utterance that has started, as the log below notes.
        if(!TextUtils.isEmpty(utteranceId)) {
            if("INTRODUCTION_TEXT".equals(utteranceId)) {
                view.setSpeechEnabled(false);
                view.setListeningEnabled(false);
            }


            // Removing the prefix lets a lead-in and its title announce the same index, so
            // "antetitulo_4" and "4" both give 4.
            utteranceId = utteranceId.replaceFirst("antetitulo_", "");
            if(TextUtils.isDigitsOnly(utteranceId)) {
                int pos = Integer.valueOf(utteranceId);
                view.getActivity().runOnUiThread(new AnnounceRunnable(this, pos));
                Log.d("TTS", "utteranceIdStart: " + utteranceId);
            }
        }
    }

    /**
     * Builds a SpeechQuery from the recognized text and its alternatives and classifies it. When
     * the query is non-empty and confidence is above 0.6, it dispatches on the intent; otherwise
     * it takes the low-confidence path.
     */
    @Override
    public final void onFinalResult(String query, List results, float mConfidence, String intent,
                                 Struct parameters, String source) {

        Activity activity = view.getActivity();

        // Query types: 1 ordinal, 2 keywords, 3 search, 5 not classified
        SpeechQuery speechQuery = new SpeechQuery();
        speechQuery.text = query;
        // Type 5 and ordinal -1 are the defaults, so an utterance that stays unclassified ends in
        // handleResult's "no_entendido" reply.
        speechQuery.type = 5;
        speechQuery.ordinal = -1;
        speechQuery.verbs = new ArrayList<String>();
        speechQuery.words = new ArrayList<String>();

        // Normalize the sentence and remove accents etc.
        speechQuery.simplified = TextAnalyzer.simplifySentence(query);

        // When the simplified text is empty, verbs and words stay empty, while others and intent
        // stay unset.
        if (!TextUtils.isEmpty(speechQuery.simplified)) {
            // Detects verbs
            ArrayList<String> verbs = new ArrayList<String>();
            // Detects words
            ArrayList<String> words = new ArrayList<String>();
            // Detects others
            ArrayList<String> others = new ArrayList<String>();

            // Detects ordinal
            ArrayList<String> ordinals = new ArrayList<String>();

            // Detects significant words
            List<String> rawWords = Arrays.asList(speechQuery.simplified.split(" |\\.|,|\\(|\\)"));

            // Saves non significant but valid words for later use
            List<String> otherWords = new ArrayList<String>();

            // totalWords starts with every token of the heard sentence, duplicates included.
            // Alternatives only add tokens that are not yet present.
            List<String> totalWords = new ArrayList<String>();
            totalWords.addAll(rawWords);

            // Add other results to the list and mark them as others
            if(results != null && !results.isEmpty()) {
                // A token that appears only in an alternative is also recorded in otherWords, so
                // it ends up in others instead of the keyword list.
                for (String result : (List<String>) results) {
                    String simplifiedResult = TextAnalyzer.simplifySentence(result);
                    if (!TextUtils.isEmpty(simplifiedResult)) {
                        List<String> words2 = Arrays.asList(simplifiedResult.split(" |\\.|,|\\(|\\)"));
                        for (String word : words2) {
                            if (!totalWords.contains(word)) {
                                totalWords.add(word);
                                otherWords.add(word);
                            }
                        }
                    }
                }
            }

            Ordinal ordinalParser = null;
            // The label lets a token recognized as a verb skip the ordinal and keyword checks
            // below.
            wordLoop:
            for (String word : totalWords) {
                if (!TextUtils.isEmpty(word)) {
                    // Verbs
                    String infinitiveVerb = TextAnalyzer.getInfinitiveForm(activity, word);
                    // A verb is stored once, lowercased, and only if some VerbActionType group
                    // accepts its infinitive.
                    if (!TextUtils.isEmpty(infinitiveVerb) && !verbs.contains(infinitiveVerb.toLowerCase())) {
                        for (VerbActionType group : VerbActionType.values()) {
                            if (group.check(infinitiveVerb)) {
                                verbs.add(infinitiveVerb.toLowerCase());
                                continue wordLoop;
                            }
                        }
                    }
                    // Tokens of one character are dropped unless they were taken as verbs above.
                    if (word.length() > 1) {
                        // ordinalParser is reassigned for every token that reaches this point, so
                        // after the loop it holds the result for the last such token.
                        ordinalParser = Ordinal.getOrdinal(word);
                        if (ordinalParser != null) {
                            ordinals.add(word.toLowerCase());
                        } else if(otherWords.contains(word)) {
                            // Adds non significant but valid words
                            others.add(word.toLowerCase());
                        } else {
                            words.add(word.toLowerCase());
                        }
                    }
                }
            }

            speechQuery.verbs = verbs;
            speechQuery.words = words;
            speechQuery.others = others;
            // The intent must not be null past this point: both String.equals and the switch below
            // throw NullPointerException on null.
            speechQuery.intent = intent;

            if (intent.equals("read.news")) {

                // The "ordinal" parameter is used only when there are no keywords. With keywords
                // present, the query becomes a type-2 keyword match instead.
                if (parameters != null
                        && parameters.getFieldsMap().containsKey("ordinal") && words.isEmpty()) {
                    Value value = parameters.getFieldsMap().get("ordinal");
                    if (value != null) {
                        Ordinal op = Ordinal.getOrdinal(value.getStringValue());
                        if (op != null) {
                            // handleResult treats this index as 1-based and ignores values of 0 or
                            // less.
                            speechQuery.ordinal = op.getIndex();
                            speechQuery.type = 1;
                        }
                    }

                } else if (words.size() > 0) {
                    // Si no se proporcionó ningún número y sin embargo hay palabras,
                    speechQuery.type = 2;
                }
            } else if (intent.equals("search.news")) {
                // A search with no keywords matches every item in handleResult.
                speechQuery.type = 3;
            } else {
                // No dialog intent matched, so the type is chosen from the verbs detected above.
                boolean isRead = false;

                for (String verb : verbs) {
                    if (VerbActionType.READ_VERBS.check(verb)) {
                        isRead = true;
                        break;
                    }
                }

                boolean isSearch = false;

                for (String verb : verbs) {
                    if (VerbActionType.SEARCH_VERBS.check(verb)) {
                        isSearch = true;
                        break;
                    }
                }

                // Si es explícitamente un comando de lectura y se ha especificado alguna palabra
                if (isRead && (!words.isEmpty() || ordinalParser != null)) {
                    // Mark as Keyword type by default
                    speechQuery.type = 2;

                    // Si no se proporcionaron palabras y sin embargo hay números,
                    if (words.isEmpty() && ordinalParser != null) {
                        // An ordinal alone after a read verb becomes an ordinal query that uses
                        // the last parsed token's index.
                        speechQuery.ordinal = ordinalParser.getIndex();
                        speechQuery.type = 1;
                    } else if (!words.isEmpty()) {
                        // When keywords exist, ordinal tokens are added to them and matched as
                        // plain text.
                        words.addAll(ordinals);
                        speechQuery.words = words;
                    }
                } else if (isSearch) {
                    // A search verb makes this a search, and ordinal tokens are kept as keywords.
                    speechQuery.type = 3;
                    words.addAll(ordinals);
                    speechQuery.words = words;
                } else if (words.size() > 0) {
                    // Si no se usó ningún comando pero se han mencionado palabras,
                    // se asumirá una lectura por similitud
                    speechQuery.type = 2;
                }
            }
        }


        String text4log =
                speechQuery.text + "\nSimplified: " + speechQuery.simplified + "\nVerbs: "
                        + speechQuery.verbs.toString() + "\nWords: " + speechQuery.words.toString();

        // Shows the heard text, its simplified form, the verbs and the keywords in view2, for
        // debugging.
        view2.showText(text4log);
        // Only confidence strictly above 0.6 acts on the intent; for example, 0.6 itself goes to
        // the low-confidence path.
        if (query != null && !query.isEmpty() && mConfidence > 0.6F) {
            switch (intent) {
                case "command.reload":
                    loadFrontPage();
                    break;
                case "command.read.again":
                case "command.rereadnew":
                    readItems(0, null, activeItems());
                    break;
                case "command.repeat.last.title":
                    // position already points past the last finished title, so it steps back one
                    // to repeat that title.
                    if(position>0){
                        position--;
                    }
                    List coso = activeItems();
                    readItem(position, coso);
                    showMessage(R.string.que_deseas_hacer, "QUE_HACER");
                    break;
                case "command.repeat.last.titles": {
                    // Reads the last c titles, 5 by default or the "number" parameter. For
                    // example, at position 7 with c = 5, items 2 to 6 are read and position is
                    // left at 2. parameters must be non-null here.
                    int c = 5;
                    if (parameters.getFieldsMap().containsKey("number")) {
                        Value value = parameters.getFieldsMap().get("number");
                        if (value != null && TextUtils.isDigitsOnly(value.getStringValue())) {
                            c = Integer.parseInt(value.getStringValue());
                        }
                    }
                    int numPrevious = position;
                    int tempPos = numPrevious;
                    tempPos -= c;

                    if (tempPos < 0) {
                        tempPos = 0;
                    }
                    position = tempPos;
                    for (int i = position; i < numPrevious; i++) {
                        readItem(i, activeItems());
                    }
                    showMessage(R.string.que_deseas_hacer, "QUE_HACER");
                    break;
                }
                case "command.continue.reading.news":
                case "command.continue":
                    // Continues from position, which onSpeakDone has kept just past the last title
                    // heard.
                    readCurrent();
                    break;
                case "command.back":
                    // Drops the search filter so the full list returns, then listens again.
                    clearSearch();
                    restartListening();
                    break;
                case "read.news":
                case "search.news":
                    // An empty source marks this as a normal, confident result for handleResult.
                    handleResult(speechQuery, "");
                    break;
                case "read.last.news": {
                    // Opens the title just heard. At position 3 it opens item 2, at position 0
                    // item 0, and at -1 nothing. Items that are not NoticiaItem are not opened.
                    CMSItem articulo = null;
                    if (position > 0) {
                        articulo = (CMSItem) activeItems().get(position - 1);
                    } else if (position == 0) {
                        articulo = (CMSItem) activeItems().get(position);
                    }
                    if (articulo instanceof NoticiaItem) {
                        openArticle((NoticiaItem) articulo);
                    }
                    break;
                }
                case "show.portada":
                    // If the front page is already shown, its titles are reread from the start;
                    // otherwise the front page is reloaded.
                    if(view2.getToolbarTitle()!=null&&view2.getToolbarTitle().equals(view.getActivity().getString(R.string.menu_portada))){
                        readItems(0,null,activeItems());
                    } else {
                        loadFrontPage();
                    }
                    break;
                case "show.favourites":
                    showFavourites();
                    break;
                case "show.ajustes":
                    view2.openSettings();
                    break;
                case "command.read": {
                    // A null searchResults gives -1 and an empty one gives 0. Both fall through to
                    // opening the item at the current position.
                    int resultCount = -1;

                    if (searchResults != null) {
                        resultCount = searchResults.size();
                    }
                    if (resultCount == 1) {
                        CMSItem result = searchResults.get(0);
                        openItem(0, result);
                    } else if (resultCount > 1) {
                        // Several matches are left for the user to narrow down instead of opening
                        // one at random.
                        showInfo(R.string.especifica_mejor);
                    } else if (position >= 0 && position < activeItems().size()) {
                        CMSItem result = (CMSItem) activeItems().get(position);
                        openItem(position, result);
                    } else {
                        showMessage(R.string.disculpa, "NOT_UND");
                    }
                    break;
                }
                case "command.yes":
                    // A yes means something only right after the continue prompt queued by
                    // readItems.
                    if (TextUtils.equals(lastResult, "PREGUNTA_CONTINUAR")) {
                        readCurrent();
                    } else {
                        showMessage(R.string.disculpa, "NOT_UND");
                        logResult(query, "unknown", null, intent);
                    }
                    break;
                case "command.no":
                    if (TextUtils.equals(lastResult, "PREGUNTA_CONTINUAR")) {
                        showInfo(R.string.de_acuerdo_que_deseas_hacer);
                    } else {
                        showMessage(R.string.disculpa, "NOT_UND");
                        logResult(query, "unknown", null, intent);
                    }
                    break;
                case "command.silence":
                    Log.d("MAIN_PRESENTER", "Command.silence");
                    // Only hides the microphone; reading is not stopped.
                    view.setMicVisible(false);
                    break;

                case "navigate.section":
                    // The section slot is checked but navigation to it is not supported
                    if(parameters != null) {
                        parameters.getFieldsMap().containsKey("seccion");
                    }
                    showMessage(R.string.disculpa, "NOT_UND");
                    logResult(query, "unknown", null, intent);
                    break;
                default:
                    // For other intents, a non-empty source is spoken as the reply. The exception
                    // is input.unknown, which first goes through handleResult, and a failed
                    // keyword match there speaks the same source.
                    if(!TextUtils.isEmpty(source)) {
                        String link = null;
                        if (!TextUtils.isEmpty(link)) {
                            // Si hay un link se abre directamente
                            view.setSpeechEnabled(true);
                            FavoritesRepository favoritesRepository = FavoritesRepository.create(view.getActivity());

                            favoritesRepository.favoriteStore = new VoiceListLoadCallback(VoiceListLoadCallback.SECTION, this);

                            ArticleFilterTask articleFilterTask = new ArticleFilterTask(favoritesRepository);

                            articleFilterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, link);

                        } else {
                            if (intent.equals("input.unknown")) {
                                handleResult(speechQuery, source);
                            } else {
                                sendMessage(source, "NOT_UND");
                            }
                        }
                    } else {
                        // With no source text, the app apologizes and logs the query as unknown.
                        showMessage(R.string.disculpa, "NOT_UND");
                        logResult(query, "unknown", null, intent);
                    }
            }
        } else {
            // Low confidence or an empty query both go through the lowRate cycle in handleResult,
            // and the confidence is logged.
            handleResult(speechQuery, "lowRate");
            logResult(query, "lowRate", mConfidence, intent);
        }
    }

    /**
     * Sends a typed or given phrase to the recognizer's agent on a worker thread. An empty phrase
     * instead schedules DispatchTask when tts exists.
     */
    public final void speakText(String phrase) {
        if(!TextUtils.isEmpty(phrase)) {
            restartListening();
            // recognizer must be non-null here. The request is sent only when both the agent and
            // MultiRoleHolder.sessionId are set.
            MultiRoleHolder agent = recognizer.processor;
            if (agent != null && MultiRoleHolder.sessionId != null) {
                agent.tertiary = null;
                SpeechResultHandler callback = new SpeechResultHandler(agent);
                Thread thread = new Thread(new RecognitionRunnable(0, agent, phrase, callback));
                thread.start();
            }

        } else {
            if(tts != null) {
                // The task is posted 1500 ms later on the calling thread's Handler, so the caller
                // needs a Looper.
                new Handler().postDelayed(new DispatchTask(12, this), 1500);
            }
        }

    }

    /**
     * Acts on a classified query: type 3 searches, type 1 opens by 1-based ordinal, type 2 ranks
     * items by keyword score, and anything else gets "no_entendido". source is "lowRate" for
     * low-confidence results, empty for normal ones, or the reply text for input.unknown.
     */
    public final void handleResult(SpeechQuery speechQuery, String source) {


        if(speechQuery.type == 3) {
            searchResults = new ArrayList<>();

            // Search by keywords first
            for(CMSItem item : itemList.getCMSListItems()) {
                // An item is kept when it scores above 0, or every item is kept when there are no
                // keywords. This first pass uses flag false.
                int score = TextAnalyzer.getRatioCoincidence(item, speechQuery.asAnalysisResult(), false);
                if(speechQuery.words.isEmpty() || score > 0) {
                    searchResults.add(item);
                }
            }

            // The second pass, with flag true, runs only when the first pass found nothing.
            if(searchResults.isEmpty()) {
                for(CMSItem item : itemList.getCMSListItems()) {
                    int score = TextAnalyzer.getRatioCoincidence(item, speechQuery.asAnalysisResult(), true);
                    if(speechQuery.words.isEmpty() || score > 0) {
                        searchResults.add(item);
                    }
                }
            }

            if(searchResults.isEmpty()) {
                sendMessage(view.getActivity().getString(R.string.noticia_no_enc), "INFO1");
                sendMessage(view.getActivity().getString(R.string.que_deseas_hacer), "INFO2");
            } else {
                if (searchResults.size() > 1) {
                    readItems(0, view.getActivity()
                            .getString(R.string.se_han_encontrado_x_noticias,
                                    searchResults.size()), searchResults);
                } else {
                    readItems(0, view.getActivity().getString(R.string.se_ha_encontrado_una_noticia),
                            searchResults);
                }

                // The matches are announced first, then shown as the visible list.
                view2.setItems(searchResults);
            }
        }   else if(speechQuery.type == 1
                && speechQuery.ordinal > 0) {
            // The ordinal counts within the active search results when there are any. For example,
            // ordinal 3 with 2 results is refused with solos_hay_x, while ordinal 2 opens index 1.
            if (searchResults != null && !searchResults.isEmpty()) {
                if (speechQuery.ordinal > searchResults.size()) {
                    sendMessage(view.getActivity()
                            .getString(R.string.solos_hay_x, searchResults.size()),
                            "INFO1");
                    sendMessage(view.getActivity().getString(R.string.que_deseas_hacer), "INFO2");
                } else {
                    openItem(speechQuery.ordinal - 1, searchResults.get(speechQuery.ordinal - 1));
                }
            } else {
                // With no search filter, activeItems() is itemList, so this bounds check and the
                // lookup below refer to the same list.
                if (speechQuery.ordinal > itemList.getCMSListItems().size()) {
                    sendMessage(view.getActivity()
                            .getString(R.string.solos_existen_x, itemList.getCMSListItems().size()),
                            "INFO1");
                    sendMessage(view.getActivity().getString(R.string.que_deseas_hacer), "INFO2");
                } else {
                    openItem(speechQuery.ordinal - 1,
                            (CMSItem) activeItems().get(speechQuery.ordinal - 1));

                }

            }
        } else if(speechQuery.type == 2) {
            // Finds the best-scoring items in the active list. Only scores above 0 count.
            List<CMSItem> results = new ArrayList<>();

            if(searchResults == null) {
                searchResults = new ArrayList<>();
            }

            int maxScore = 0;
            // This local position shadows the field and is a 1-based counter; the field's reading
            // position is not touched.
            int position = 1;
            view2.setItems(activeItems());

            for(CMSItem item : (List<CMSItem>) activeItems()) {
                int score = TextAnalyzer.getRatioCoincidence(item, speechQuery.asAnalysisResult(), false);
                // For example, scores 0, 3, 1, 3 keep items 2 and 4 with ordinal -1, which is a
                // tie. Scores 0, 3, 1 keep only item 2 with ordinal 2, which is a single best
                // match.
                if(score > 0 && score == maxScore) {
                    results.add(item);
                    speechQuery.ordinal = -1;
                } else if(score > maxScore) {
                    results.clear();
                    results.add(item);
                    maxScore = score;
                    speechQuery.ordinal = position;
                }
                position++;
            }

            // Ties become the new search filter and are read as a list.
            if(results.size() > 1) {
                searchResults.clear();
                searchResults.addAll(results);
                showInfo(this.view.getActivity().getString(R.string.existen_x_noticias_similares, searchResults.size()));
                readItems(0, null, searchResults);

                view2.setItems(searchResults);
            } else if(speechQuery.ordinal > 0) {

                // A single best match is opened directly.
                openItem(speechQuery.ordinal - 1,
                        (CMSItem) activeItems().get(speechQuery.ordinal - 1));


            } else {
                // Repeated low-confidence misses cycle through responses: the first shows message
                // 0, the second restarts listening, and the third shows message 1 and resets the
                // counter.
                if(source != null && source.equals("lowRate")){
                    lowRateCount += 1;
                    int[] messages= notUnderstoodMessages;
                    if(lowRateCount == 1) {
                        showInfo(messages[0]);
                    } else if(lowRateCount == 2) {
                        restartListening();
                    } else if(lowRateCount == 3) {
                        showInfo(messages[1]);
                        lowRateCount = 0;
                    } else {
                        sendMessage("¿Disculpa?", "NOT_UND");
                    }
                } else {

                    // For input.unknown, the reply text in source is spoken and the query is
                    // logged; any other intent simply reports that no article was found.
                    if (speechQuery.intent.equals("input.unknown")) {
                        sendMessage(source, "NOT_UND");
                        if (speechQuery.intent.equals("input.unknown")) {
                            logResult(speechQuery.text, "unknown", null, speechQuery.intent);
                        }
                    } else {
                        showInfo(R.string.noticia_no_enc);
                    }
                }
            }
        } else {
            // Type 5, and type 1 without a positive ordinal, end here.
            sendMessage(view.getActivity().getString(R.string.no_entendido), "NOT_UND");
        }
    }

    /**
     * Empties the filter instead of nulling it and shows the full itemList again.
     */
    public final void clearSearch() {
        if(searchResults!=null){
            searchResults.clear();
        }
        List articulos = itemList.getCMSListItems();
        view2.setItems(articulos);
    }

    /**
     * Picks the engine voices named in the preferences. The first name becomes tts.defaultVoice
     * and the second becomes selectedVoice. Nothing happens when tts is null.
     */
    public final void applyVoicePreferences(SharedPreferences settings) {
        if(tts != null) {
            String language = settings.getString("VOICE_SELECTED", "es-us-x-sfb-local");
            String extraVoice = settings.getString("SECOND_VOICE_SELECTED", "es-es-x-ana#male_3-local");
            Set<Voice> set = null;
            // Cleared first, so if the second voice is not found, every title is read through
            // sendMessage.
            selectedVoice = null;
            if (language != null) {
                try {
                    // If getVoices() throws IllegalArgumentException, set stays null and neither
                    // voice changes except that selectedVoice stays null.
                    set = tts.tts.getVoices();
                } catch (IllegalArgumentException e) {
                    // Voices are not available
                }
                if (set != null) {
                    for (Voice voice : set) {
                        // Names must match exactly. If both preferences name the same voice, only
                        // the default voice is set.
                        if (voice.getName().equals(language)) {
                            tts.defaultVoice = voice;
                        } else if (voice.getName().equals(extraVoice)) {
                            selectedVoice = voice;
                        }
                    }
                }
            }
        }
    }



    //endregion


}
