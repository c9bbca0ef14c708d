/*
 * Runs a voice-driven news reader screen. It loads a news list from a feed URL through the
 * repository, shows it in the view, and reads the headlines aloud through the shared
 * text-to-speech manager; when microphone permission is granted it stops after five headlines to
 * ask whether to continue. Spoken commands reach onVoiceRecognized with an intent action and a
 * confidence. Confident commands are dispatched by action name, and the rest fall back to local
 * keyword analysis in checkActionsToDo, which can narrow the list into a filtered subset. The
 * reading cursor lastPos, the optional filtered list and mCMSList are shared by all paths, and
 * speech callbacks move the cursor by parsing numeric utterance ids. onViewCreated must run before
 * the other handlers, because it creates mCMSList and the audio manager they use.
 */
package es.telvaro.uealtavoz.presenters;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.cloud.dialogflow.v2.EntityType;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;

import es.telvaro.uealtavoz.R;
import es.telvaro.uealtavoz.UEAltaVozManager;
import es.telvaro.uealtavoz.custom.UEVozRepository;
import es.telvaro.uealtavoz.datatype.AnalysisResult;
import es.telvaro.uealtavoz.datatype.VoiceActionType;
import es.telvaro.uealtavoz.interfaces.IMainVozView;
import es.telvaro.uealtavoz.interfaces.ITextToSpeechManager;
import es.telvaro.uealtavoz.interfaces.IUEVozMainPresenter;
import es.telvaro.uealtavoz.interfaces.IUEVozViewController;
import es.telvaro.uealtavoz.interfaces.OnPermissionGranted;
import es.telvaro.uealtavoz.speech.TextToSpeechManager;
import es.telvaro.uealtavoz.utils.TextAnalyzer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Presenter of the main news voice screen
 */
public class UEVozMainPresenter extends UEVozPresenter implements IUEVozMainPresenter{

	private static final String TAG = "MAIN_PRESENTER";
	/**
	 * Utterance id of the "keep reading?" question. The yes and no commands act on the question
	 * only while this is the last utterance id.
	 */
	public static final String PREGUNTA_CONTINUAR = "PREGUNTA_CONTINUAR";
	/**
	 * Passed as isTexto to speakTitulares. While it is false, a list is introduced with a
	 * news-count message instead of the timed welcome greeting.
	 */
	public static final boolean AUTO_START_SEAKING = false;
	private IMainVozView mView;

	// Para la pantalla
	private List<CMSItem> filtered;
	/**
	 * Unfiltered list currently shown. After a failed front-page load it holds a single
	 * placeholder item with id NETWORK_ERROR.
	 */
	private CMSList mCMSList;
	/**
	 * Index URL of the last front-page request. checkFeedChange compares it with the manager's
	 * current index URL to decide whether to reload.
	 */
	private String urlFeedLoaded;
	/**
	 * Index of the next headline to read in the current list; -1 means no saved position.
	 * speakTitulares sets it, onSpeakDone and the next/previous handlers move it, and onTtsInit
	 * resets it to 0.
	 */
	private int lastPos = -1;
	public static final String UNKNOWN_SPEECH = "unknown";
	/**
	 * Cycles through 1, 2 and 3 on successive low-confidence keyword reads, then returns to 0.
	 */
	private int noRecogCount = 0;
	private boolean ttsReady = false;


	private ComponentName mReceiverComponent;
	private AudioManager mAudioManager ;
	/**
	 * Voice used for every other headline. It is null when no installed voice matches the stored
	 * second-voice name.
	 */
	private Voice secondVoice;
	/**
	 * When true, the next headline uses the main voice and the flag flips to false. When false and
	 * secondVoice exists, the second voice is used and the flag flips back to true, so consecutive
	 * headlines alternate voices.
	 */
	private boolean currentVoice = true;
	/**
	 * Reading position saved when a filter is applied, so that opening a detail from the filtered
	 * list can restore it.
	 */
	private int lastPosBeforeFilter;

	/**
	 * Only stores collaborators. No Android service is touched until onViewCreated.
	 */
	public UEVozMainPresenter(IMainVozView view, IUEVozViewController controller) {
		this.mView = view;
		this.mUEVozViewController = controller;
	}

	@Override
	public void onViewCreated() {
		// Stops any speech or recognition left from earlier use before the list is replaced.
		stopSpeechAndRecognizer();
		mCMSList = new CMSList();
		mAudioManager = (AudioManager) mUEVozViewController.getActivity().getSystemService(Context.AUDIO_SERVICE);
		mReceiverComponent = new ComponentName(mUEVozViewController.getActivity(), MediaBroadcastReceiver.class);
		// Routes media-button presses to MediaBroadcastReceiver. onDestroy unregisters the same
		// component.
		mAudioManager.registerMediaButtonEventReceiver(mReceiverComponent);
		
		// Special words are loaded before the news, so onTtsInit can hand them to the engine once
		// it starts.
		loadFirebaseWords();
		loadNews();
	}

	
	@Override
	public void onDestroy() {
		// Releases resources in order: timer, speech engine, the recorded utterance id, the
		// recognizer, and last the media-button registration.
		if (timer!=null)
			timer.cancel();
		if (tts != null){
			tts.stop();
			tts.shutdown();
		}
		lastUtteranceId  = null;
		if (speechManager!= null){
			speechManager.stopListening();
			speechManager.destroy();
		}
		mAudioManager.unregisterMediaButtonEventReceiver(mReceiverComponent);
	}

	@Override
	public void onPause() {
		// The recognizer is destroyed and nulled rather than only cancelled. The speak button is
		// shown again only if a recognizer was active.
		if (speechManager!=null){
			speechManager.cancel();
			speechManager.destroy();
			speechManager = null;
			mUEVozViewController.showSpeakButton(true);
		}
	}

	@Override
	public void onItemListClick(CMSItem cmsItem) {
		loadNewsDetail(cmsItem,true);
	}


	/**
	 * Three-way toggle. It pauses while speaking and resumes while paused. Otherwise it restarts
	 * headline reading from lastPos.
	 */
	@Override
	public void ttsPlayPause() {
		if (tts != null){
			if (tts.isSpeaking()){
				tts.pause();
				mView.onTtsPaused();
			}
			else if (tts.isPaused()){
				tts.resume();
				mView.onTtsResume();
			}
			else
				continueSpeakingTits();
		}
	}

	/**
	 * Handle the selected item of the options menu
	 * @param itemId Item selected
	 */

	@Override
	public void onOptionsItemSelected(int itemId) {
		// Ids not listed below are ignored.
		if (itemId == android.R.id.home) {
			 mView.onMenuIconClicked();
		} else if (itemId == android.R.id.closeButton){
			stopSpeechAndRecognizer();
		} else if (itemId == R.id.action_play_pause_tts){
			ttsPlayPause();
		} else if (itemId == R.id.avoz_action_previous){
			onPreviousClicked();
		} else if (itemId == R.id.action_next){
			onNextClicked();
		} else if (itemId == R.id.nav_news) {
			loadNews();
		}
	}

	/**
	 * Clears any filter and stops speech before reloading the front page.
	 */
	private void loadNews(){
		filtered = null;
		stopSpeechAndRecognizer();
		mView.setToolbarTitle(R.string.menu_portada);
		// The loading indicator is skipped when the item list is null or is only the NETWORK_ERROR
		// placeholder, so an error state stays on screen until the new result arrives.
		if (mCMSList.getCMSListItems()!=null &&
				(mCMSList.getCMSListItems().size()!=1 || !mCMSList.getCMSListItems().get(0).getId().equals("NETWORK_ERROR") )){
			mUEVozViewController.showLoading(true);
		}
		// Recorded before the request is sent, so checkFeedChange sees this URL as loaded even
		// while the download is still running.
		urlFeedLoaded = UEAltaVozManager.getInstance().getIndexUrl();

		UEVozRepository repository =  UEVozRepository.build(mUEVozViewController.getActivity());
		repository.launchNoticiasJSONTask(urlFeedLoaded, new UEVozRepository.OnCompletedListener(){
			@Override
			public void onClompleted(CMSList cmsList) {
				if (cmsList!=null){
					mCMSList = cmsList;
					mUEVozViewController.showLoading(false);
					mUEVozViewController.showSplash(false);
					// On success the list is shown. The first successful load also starts the
					// speech engine.
					populateNoticias();
				} else {
					// On failure the items are replaced by one placeholder with id NETWORK_ERROR.
					// The view shows it, and the next loadNews recognises it.
					mCMSList = new CMSList();
					NoticiaItem cmsItem = new NoticiaItem();
					cmsItem.setId("NETWORK_ERROR");
					ArrayList<CMSItem>  list = new ArrayList<>();
					list.add(cmsItem);
					mCMSList.setCMSListItems(list);
					mView.setList(mCMSList.getCMSListItems());
					mUEVozViewController.showLoading(false);
					mUEVozViewController.showSplash(false);
					// The toast tells apart a manager that was never initialized from a plain
					// connection failure.
					if (!UEAltaVozManager.isInitialized()){
						Toast.makeText(mUEVozViewController.getActivity(), R.string.no_inizialized_altavoz, Toast.LENGTH_LONG ).show();
					} else {
						Toast.makeText(mUEVozViewController.getActivity(), R.string.no_conexion, Toast.LENGTH_LONG ).show();
					}
				}
			}
		});

	}


	/**
	 * Method that load and show the user favourite news
	 */
	@Override
	public void onLoadFavorites() {
		// Favourites replace the current list only when some exist. A null or empty result shows a
		// toast and leaves the list and filter as they are.
		UEVozRepository repository =  UEVozRepository.build(mUEVozViewController.getActivity());
		List<CMSItem> savedList = repository.getFavorites();

		if (savedList != null && !savedList.isEmpty()){
			filtered = null;
			stopSpeechAndRecognizer();
			ArrayList<CMSItem> list = new ArrayList<>();
			// The favourites are placed in a new ArrayList before it is installed as the items of
			// mCMSList.
			list.addAll(savedList);
				mCMSList.setCMSListItems(list);
			mView.setList(list);
			mView.setToolbarTitle(R.string.menu_favoritos);
			speakTitulares(AUTO_START_SEAKING);
		} else {
			Toast.makeText(mUEVozViewController.getActivity(), R.string.no_hay_favoritos, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Load and show the news list of a specific section url.
	 * @param url Url of section list
	 */
	private void loadSection(String url){
		// Unlike loadNews, this leaves urlFeedLoaded unchanged and only swaps the items of the
		// existing mCMSList, so a later checkFeedChange still compares against the front-page URL.
		mUEVozViewController.showLoading(true);
		UEVozRepository repository =  UEVozRepository.build(mUEVozViewController.getActivity());
		repository.launchNoticiasJSONTask(url, new UEVozRepository.OnCompletedListener(){

			@Override
			public void onClompleted(CMSList cmsList) {
				// The filter is cleared only after a usable result arrives. A failed load keeps
				// the current list and filter and only speaks the not-found message and the
				// what-to-do prompt.
				if (cmsList!=null && cmsList.getCMSListItems()!= null){
					filtered = null;
					stopSpeechAndRecognizer();
					mView.setToolbarTitle(cmsList.getIdSeccion());
					mCMSList.setCMSListItems(cmsList.getCMSListItems());
					mView.setList(cmsList.getCMSListItems());
					mUEVozViewController.showLoading(false);
					mUEVozViewController.showSplash(false);
					speakTitulares(AUTO_START_SEAKING);

				} else{
					mUEVozViewController.showLoading(false);
					mUEVozViewController.showSplash(false);
					speak(R.string.noticia_no_enc, "INFO1");
					speak(R.string.que_deseas_hacer,"INFO2");
				}
			}
		});
	}

	/**
	 * The first call, made before the speech engine exists, asks for permissions and starts the
	 * engine. Later calls only queue the headlines of the refreshed list.
	 */
	private void populateNoticias() {
		if (mCMSList != null){
			mView.setList(mCMSList.getCMSListItems());

			if (tts == null){

				// PEDIR PERMISOS Y ARRANCAR TTS
				String [] permissions;
				TelephonyManager telephonyManager = (TelephonyManager)mUEVozViewController.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
				// READ_PHONE_STATE is requested only when a SIM is present and its state is known.
				// Call listening starts only once that permission is granted.
				if (telephonyManager.getSimState()!=TelephonyManager.SIM_STATE_ABSENT && telephonyManager.getSimState()!=TelephonyManager.SIM_STATE_UNKNOWN){
					permissions =     new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_PHONE_STATE};
				} else{
					permissions =     new String[]{Manifest.permission.RECORD_AUDIO };
				}
				mView.requestPermissions(permissions, new OnPermissionGranted() {
					@Override
					public void onGranted(String permission) {
						if (TextUtils.equals(permission, Manifest.permission.READ_PHONE_STATE))
							mView.startListenCalls();
					}
				});
				// The engine is started right after the permission request, without waiting for
				// the user's answer.
				startTTS();
			} else { //Si el tts está ya inicializado
				if (this.mCMSList != null  && !this.mCMSList.isEmpty()){
					speakTitulares(AUTO_START_SEAKING);
				}
			}
		}
	}

	/**
	 * Shows the filtered list and, when it is non-empty, reads it from the start after a singular
	 * or plural "found" message.
	 */
	public void populateNoticiasPorTag() {
		if (mCMSList != null){
			mView.setList(filtered);

			if (filtered != null && !filtered.isEmpty()){
				if (filtered.size() > 1) {
					speakTitulares(false,mUEVozViewController.getActivity().getString(R.string.se_han_encontrado_x_noticias,filtered.size() ), filtered,0);
				}
				else {
					speakTitulares(false,mUEVozViewController.getActivity().getString(R.string.se_ha_encontrado_una_noticia), filtered,0);
				}
			}

		}
	}

	private void startTTS(){
		// Volume defaults to 1.4 when no value has been stored. The value is only passed to the
		// manager on first creation.
		SharedPreferences preferences = mUEVozViewController.getActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
		float percentage = preferences.getFloat("speechVolume",(float) 1.4);
		// An existing shared instance is reused and initialised at once. Otherwise the new manager
		// calls onTtsInit from the engine's init callback, and a failed init only shows a toast.
		if (TextToSpeechManager.getInstance() != null){
			tts = TextToSpeechManager.getInstance();
			onTtsInit(preferences);
		} else {
			tts = TextToSpeechManager.getInstance(mUEVozViewController.getActivity(), this, new Locale("es", "US"), AudioManager.STREAM_MUSIC, percentage,  new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int status) {
					if (status != TextToSpeech.ERROR) {
						onTtsInit(preferences);
					} else {
						Toast.makeText(mUEVozViewController.getActivity(), "Error al iniciar TTS", Toast.LENGTH_SHORT).show();
					}
				}
			});

		}
	}

	private void onTtsInit(SharedPreferences preferences) {
		// Acts only when news are loaded, so an engine ready before the list does nothing here.
		if (mCMSList!=null && !mCMSList.isEmpty()){  // Tiene noticias
			ttsReady = true;
			// Pending special words are handed over once and then dropped, so a later init does
			// not send them again.
			if (specialWords!=null && specialWords.size()>0 && tts!=null ) {
				tts.setSpecialTexts(specialWords);
				specialWords = null;
			}
			checkSelectedVoices(preferences);

			// The reading position is reset and the view put in paused state. Reading is not
			// started here.
			lastPos = 0;
			mView.onTtsPaused();
			mUEVozViewController.showLoading(false);
			// The splash is hidden 1.5 seconds later, posted back onto the UI thread.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mUEVozViewController.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mUEVozViewController.showSplash(false);
						}
					});
				}
			}, 1500);
		}
	}




	@Override
	public void checkSelectedVoices(SharedPreferences preferences) {
		if (tts != null) {
			String mainVoice = preferences.getString("VOICE_SELECTED", "es-us-x-sfb-local");
			String secondVoice = preferences.getString("SECOND_VOICE_SELECTED", "es-es-x-ana#male_3-local");
			// Reset before the scan, so a second name that matches no installed voice leaves
			// headlines in the main voice only.
			this.secondVoice = null;
			if (mainVoice!=null){
				Set<Voice> voices = tts.getVoices();
				if (voices!=null){
					for (Voice voice: voices){
						if (voice.getName().equals(mainVoice) ) {
							tts.setMainVoice(voice);
						} else if (voice.getName().equals(secondVoice)) {
							this.secondVoice = voice;
						}
					}
				}
			}
		}
	}

	@Override
	public void checkFeedChange(SharedPreferences preferences) {
		if (!TextUtils.equals(UEAltaVozManager.getInstance().getIndexUrl(), urlFeedLoaded)) {
			if (tts != null){
				mUEVozViewController.showLoading(true);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mUEVozViewController.getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								loadNews();
							}
						});
					}
				}, 1000);
			}
		}
	}


	/**
	 * Speak title of news with an intro text
	 */
	private void speakTitulares(boolean isTexto) {
		// A zero music-stream volume shows a toast but does not stop reading.
		if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0 )
			Toast.makeText(mUEVozViewController.getActivity(),R.string.subir_volumen, Toast.LENGTH_SHORT).show();

		if (isTexto){
			speakTitulares(isTexto, null, getCurrentList(), 0);
		} else {
			// The intro is the plural count message for more than one item and the singular
			// message otherwise, including for an empty list.
			if (getCurrentList().size() > 1){
				speakTitulares(isTexto,mUEVozViewController.getActivity().getString(R.string.existen_x_noticias, getCurrentList().size()), getCurrentList(),0);
			}
			else {
				speakTitulares(isTexto, mUEVozViewController.getActivity().getString(R.string.existe_una_noticia), getCurrentList(),0);
			}
		}

	}

	/**
	 * Resumes reading at lastPos with no intro text.
	 */
	private void continueSpeakingTits(){
		speakTitulares(false, null, getCurrentList(), lastPos);
	}

	/**
	 * Speak al news title
	 * @param isWelcomeText Indicate if we shold speak intro text
	 * @param introText Intro text
	 */
	private void speakTitulares(boolean isWelcomeText, String introText, List<CMSItem> list, int pos){
		// Queues an optional intro, then headlines from pos, each followed by 500 ms of silence,
		// then either the continue question or the what-to-do prompt.
		if (tts == null)
			return;

		// With no intro text, the welcome includes the current time in H:mm. Hours 1 and 13 take
		// the singular string: 13:05 gives "13", singular, while 14:05 gives "14", plural.
		if (isWelcomeText && TextUtils.isEmpty(introText)){
			StringBuilder welcomeMsg = new StringBuilder();
			String fullDateAndHour = new SimpleDateFormat("H:mm", Locale.getDefault()).format(new Date());
			String[] hourAndMinutes = fullDateAndHour.split(":");
			if (!hourAndMinutes[0].equals("13") && !hourAndMinutes[0].equals("1")){ //Plural
				welcomeMsg.append(mUEVozViewController.getActivity().getString(R.string.bienvenido_con_hora,  UEAltaVozManager.getInstance().getAppName(), fullDateAndHour));
			}
			else{
				welcomeMsg.append(mUEVozViewController.getActivity().getString(R.string.bienvenido_con_hora_singular,  UEAltaVozManager.getInstance().getAppName(), fullDateAndHour));
			}
			speak(welcomeMsg.toString(), "INTRODUCTION_TEXT");
		} else if (!TextUtils.isEmpty(introText)) {
			// A supplied intro is wrapped in the welcome template only when isWelcomeText is set.
			if (isWelcomeText)
				introText = mUEVozViewController.getActivity().getString(R.string.bienvenido_con_texto,  introText);
			if (!TextUtils.isEmpty(introText))
				speak(introText, "INTRODUCTION_TEXT");
		}

		// The loop below starts from this updated cursor.
		this.lastPos  = pos;

		// When recording permission is granted, at most five headlines are queued before the
		// continue question replaces the sixth. For example, from pos 3 in a 20-item list, items 3
		// to 7 are read, then the question. Without permission the whole remaining list is read.
		int maxToSpeak = 5;
		int spoken = 0;
		// Con el micro permitido, tras varios titulares se pregunta si seguir leyendo
		boolean permited =   mView.getViewController() != null && (ContextCompat.checkSelfPermission(mView.getViewController().getActivity(), Manifest.permission.RECORD_AUDIO)
				== PackageManager.PERMISSION_GRANTED) ;

		for (int i = lastPos; i<list.size();i++){
			if (spoken>=maxToSpeak && permited) {
				speak(R.string.pregunta_continuar_leyendo, PREGUNTA_CONTINUAR);
				mView.onTtsPaused();
				return;
			}
			readCMSItem(list,i);
			tts.playSilentUtterance(500, TextToSpeech.QUEUE_ADD,"silence");
			spoken++;
		}

		// Reached only when the loop ran to the end of the list without asking to continue.
		speak(R.string.que_deseas_hacer, "QUE_HACER");

	}

	private void readCMSItem(List<CMSItem> listaNoticias, int i){
		// Out-of-range indexes and a null list are ignored, so callers may pass a raw cursor.
		if (i<0 || listaNoticias == null || i> listaNoticias.size()-1){
			return;
		}
		CMSItem noticia = listaNoticias.get(i);
		// News items get a lead-in before the title. Opinion items with signatures read "opinion
		// of" and the first signer; other items read their antetitulo when present.
		if (noticia instanceof NoticiaItem){
			NoticiaItem n = (NoticiaItem) noticia;
			if (n.getType().equals("opinion") && n.getFirmas() != null && n.getFirmas().size()>0 ){
				String firmaName = n.getFirmas().get(0).getName();
				// The lead-in uses the same voice as the title after it, because currentVoice
				// flips only after the title.
				if (!currentVoice && secondVoice != null) {
					speak(mUEVozViewController.getActivity().getString(R.string.la_opinion_de, firmaName), secondVoice, "antetitulo_" + String.valueOf(i));
				} else {
					speak(mUEVozViewController.getActivity().getString(R.string.la_opinion_de, firmaName), "antetitulo_" + String.valueOf(i));
				}
			}
			else if (n.getAntetitulo() != null ){
				if (!currentVoice && secondVoice != null) {
					speak(n.getAntetitulo(), secondVoice, "antetitulo_" + String.valueOf(i));
				} else {
					speak(n.getAntetitulo(), "antetitulo_" + String.valueOf(i));
				}
			}
		}
		Log.d(TAG, "readCMSItem() called with: listaNoticias = [" + noticia.getTitulo().replaceAll("'","") + "], pos = [" + i + "]");
		// The title utterance id is the plain index, and lead-ins use antetitulo_ plus the index.
		// onSpeakStart and onSpeakDone map these ids back to list rows. Apostrophes are stripped
		// from titles.
		if (!currentVoice && secondVoice != null) {
			speak(noticia.getTitulo().replaceAll("'",""), secondVoice, String.valueOf(i));
			currentVoice = true;
		} else {
			speak(noticia.getTitulo().replaceAll("'",""), String.valueOf(i));
			currentVoice = false;
		}
	}

	/**
	 * An empty filtered list counts as no filter, so this and isFiltered agree.
	 */
	private List<CMSItem> getCurrentList(){
		if (filtered != null && !filtered.isEmpty())
			return filtered;
		else
			return mCMSList.getCMSListItems();
	}

	private void loadNewsDetail(final CMSItem item, final boolean saveAfter) {
		// Only NoticiaItem is opened. Null or other item types do nothing.
		if (item != null && item instanceof NoticiaItem){
			final NoticiaItem noticia = (NoticiaItem) item;
			stopSpeechAndRecognizer();

			mUEVozViewController.showLoading(true);
			String url = item.getLink();

			// The JSON URL comes from the listener when the manager is initialized. Otherwise the
			// link is rewritten directly, with the www label replaced and .html turned into .json.
			if (UEAltaVozManager.isInitialized()){
				url = UEAltaVozManager.getInstance().getAltaVozListener().htmlToJson(item.getLink());
			} else{
				url = url.replace("www", "estaticos").replace(".html", ".json");
			}

			url = url.replaceAll("http.?://estaticos\\.elmundo\\.es","https://e00-elmundo.uecdn.es");
			url = url.replaceAll("http.?://estaticos\\.marca\\.es","https://e00-marca.uecdn.es");


			UEVozRepository repository =  UEVozRepository.build(mUEVozViewController.getActivity());
			repository.launchGetNoticiaJSONTask(url, new UEVozRepository.OnItemCompletedListener(){
				@Override
				public void onClompleted(CMSItem noticiaItem) {
					mUEVozViewController.showLoading(false);

					// Opening a detail leaves any filter. The filter is cleared and the position
					// saved before filtering is restored.
					if (filtered!=null && filtered.size()>0){
						restartNews();
						lastPos = lastPosBeforeFilter;
					}
					// Leo la siguiente, si no es la última de la sección actual
					if (lastPos!= -1 && (mCMSList.getCMSListItems().size()-1) > lastPos && mCMSList.getCMSListItems().get(lastPos).getId().equals(noticia.getId())){
						lastPos++;
					}
					else if (mCMSList.getCMSListItems().size() <= lastPos){
						lastPos = 0;
					}
					// A null result means the detail download failed.
					NoticiaItem item  = (NoticiaItem)noticiaItem;
					if (item != null){
						mView.goToNewsDetail(item);
					} else {
						Toast.makeText(mUEVozViewController.getActivity(), R.string.no_conexion, Toast.LENGTH_LONG ).show();
					}
				}
			});
		}
	}

	@Override
	public void analyzeResultFromChild(String message) {
		if (!TextUtils.isEmpty(message) ){
			startVoiceRecognizer();
			speechManager.apiAIAnalysis(message, null);
		} else {
			if (tts != null)
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mUEVozViewController.getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								continueSpeakingTits();
							}
						});
					}
				}, 1500);
		}
	}


	/**
	 * Pause tts
	 */
	@Override
	protected void onTtsPause() {
		mView.onTtsPaused();
	}

	/**
	 * Listener of the when the speech starts
	 * @param text Text to say
	 * @param utteranceId Utterance id
	 */
	@Override
	protected void onSpeakStart(String text, String utteranceId) {
		// The start of the intro hides the loading indicator and the splash.
		if (!TextUtils.isEmpty(utteranceId)){
			if ("INTRODUCTION_TEXT".equals(utteranceId)){
				mUEVozViewController.showLoading(false);
				mUEVozViewController.showSplash(false);
			}
			// Title ids such as "4" and lead-in ids such as "antetitulo_4" both reduce to "4". Row
			// 4 is then reported to the manager's listener and highlighted on the UI thread.
			final String utteranceIdStart = utteranceId.replaceFirst("antetitulo_","");

			if (TextUtils.isDigitsOnly(utteranceIdStart)) {
				final int position = Integer.valueOf(utteranceIdStart);
				if (UEAltaVozManager.isInitialized()){
					UEAltaVozManager.getInstance().getAltaVozListener().onTitularStart(position);
				}

				mUEVozViewController.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mView.checkText(position);
					}
				});
				Log.d("TTS", "utteranceIdStart: "+utteranceIdStart);
			}

		}
	}

	@Override
	protected boolean isGeneralText(String textToSpeak) {
		return TextUtils.isEmpty(textToSpeak)||
				!TextUtils.isDigitsOnly(textToSpeak.replaceFirst("antetitulo_",""));
	}

	@Override
	protected void onSpeakDone(String utteranceId, boolean isInterrupted) {
		// Only plain numeric ids, which are titles and not lead-ins, advance the cursor. Each
		// finished title moves it one step, whatever row it was; the position is used only to
		// unhighlight.
		if (!TextUtils.isEmpty(utteranceId) && TextUtils.isDigitsOnly(utteranceId)){
			final int position = Integer.valueOf(utteranceId);

			// Save position to continue speak if user stopped
			lastPos++;
			// Past the end of the current list the cursor becomes -1, meaning no saved position.
			if (lastPos> getCurrentList().size()){
				lastPos = -1;
			}

			mUEVozViewController.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mView.uncheckText(position);
				}
			});

		}
	}

	@Override
	protected void onVoiceRecognizerInitialized(String toListen) {}

	@Override
	protected void onSpeakError(String utteranceId, boolean isInputText) {
		Log.d(TAG, "onSpeakError: "+utteranceId);
		// Only errors on input text reset the cursor and speak the "action unavailable" message,
		// posted on the UI thread.
		if (isInputText){
			lastPos = -1;
			mUEVozViewController.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					speak(R.string.accion_no_disponible);
				}
			});
		}
	}

	@Override
	protected void onSpeakProgress(int start, int end) {
		// Progress is forwarded only while an utterance id is recorded, so the view can tell which
		// text it belongs to.
		if (lastUtteranceId!=null)
			mView.setTtsProgress(start,end, lastUtteranceId);
	}

	@Override
	public void onCallIncoming() {
		// An incoming call stops speech and recognition. onCallFinished does not resume them.
		stopSpeechAndRecognizer();
	}

	@Override
	public void onCallFinished() {

	}

	@Override
	protected void onVoiceRecognized(String message, List<String> arrayList, float confidence, String action, Struct parameters, String fulfillment) {
		// The phrase is analysed locally before any dispatch, and the breakdown is shown in the
		// view.
		AnalysisResult analysisResult = TextAnalyzer.getActionType(mUEVozViewController.getActivity(), message, arrayList, action, parameters, lastUtteranceId);
		mView.setTextViewSpeech(analysisResult.getOriginalSentece()+ "\nSimplified: "+analysisResult.getSimplifySentence() + "\nVerbs: "+analysisResult.getVerbs().toString() + "\nWords: "+analysisResult.getKeywords().toString());
		// A null or empty message, or confidence of 0.6 or less, skips the dispatch. It goes to
		// the keyword fallback marked lowRate and is recorded.
		if (message !=null && !message.isEmpty() && confidence > 0.6F) {
			switch (action) {
				case "command.reload":
					loadNews();
					break;
				// A seccion parameter is loaded only when it resolves to a non-empty URL. Every
				// other outcome apologises and records the phrase as unknown.
				case "navigate.section":
					if (parameters!=null && parameters.getFieldsMap().containsKey("seccion") && UEAltaVozManager.isInitialized()){
						Value value = parameters.getFieldsMap().get("seccion");
						if (value!=null){
							String url = UEAltaVozManager.getInstance().getAltaVozListener().getSectionUrl(value.getStringValue());
							if (!TextUtils.isEmpty(url)){
								loadSection(url);
							} else {
								speak(R.string.disculpa, "NOT_UND");
								firebaseWrite(message, UNKNOWN_SPEECH, null, action);
							}
						} else {
							speak(R.string.disculpa, "NOT_UND");
							firebaseWrite(message, UNKNOWN_SPEECH, null, action);
						}
					} else {
						speak(R.string.disculpa, "NOT_UND");
						firebaseWrite(message, UNKNOWN_SPEECH, null, action);
					}
					break;
				// Rewinds by N headlines, 5 by default or the digits of the number parameter, and
				// rereads them up to the old cursor. For example, lastPos 7 and number 3 read
				// items 4, 5 and 6 and set lastPos to 4. The start is clamped at 0.
				case "command.repeat.last.titles":
					// Intentar sacar el número de la petición
					int lastTitles = 5;
					if (parameters.getFieldsMap().containsKey("number")){
						Value value = parameters.getFieldsMap().get("number");
						if (value!=null && TextUtils.isDigitsOnly(value.getStringValue())) {
							lastTitles = Integer.parseInt(value.getStringValue());
						}
					}

					int alast_ = lastPos - lastTitles;
					int from = alast_>=0? alast_: 0;
					int to = lastPos;
					lastPos = from;
					for (int i = from;i<to;i++){
						readCMSItem(getCurrentList(),i);
					}
					speak(R.string.que_deseas_hacer,"QUE_HACER");

					break;

				case "command.repeat.last.title":
					// Steps back one item unless already at the start, then rereads the item at
					// the cursor.
					if (lastPos>0){ // Ir al anterior
						lastPos --;
					}
					readCMSItem(getCurrentList(), lastPos);
					speak(R.string.que_deseas_hacer,"QUE_HACER");
					break;
				case "command.continue.reading.news":
				case "command.continue":
					continueSpeakingTits();
					break;
				case "command.read.again":
				case "command.rereadnew":
					speakTitulares(false, null, getCurrentList(), 0);
					break;
				// Yes and no have meaning only as answers to the continue question. Anywhere else
				// they are treated as not understood.
				case "command.no":
					if (TextUtils.equals(lastUtteranceId,PREGUNTA_CONTINUAR)){ // Está escuchando los titulares
						speak(R.string.de_acuerdo_que_deseas_hacer);
					}
					else {
						speak(R.string.disculpa, "NOT_UND");
						firebaseWrite(message, UNKNOWN_SPEECH, null, action);
					}
					break;
				case "command.yes":
					if (TextUtils.equals(lastUtteranceId,PREGUNTA_CONTINUAR)){ // Está escuchando los titulares
						continueSpeakingTits();
					}
					else {
						speak(R.string.disculpa, "NOT_UND");
						firebaseWrite(message, UNKNOWN_SPEECH, null, action);
					}
					break;
				// Drops the filter and listens again at once.
				case "command.back":
					restartNews();
					startVoiceRecognizer();
					break;
				case "command.silence":
					Log.d(TAG, "Command.silence");
					mUEVozViewController.showFullSpeakLayout(false);
					break;
				case "show.favourites":
					onLoadFavorites();
					break;
				case "show.portada":
					// Rereads from the start if the front-page title is already shown. Otherwise
					// the front page is reloaded.
					if (mView.getToolbarTitle()!= null && mView.getToolbarTitle().equals(mUEVozViewController.getActivity().getString(R.string.menu_portada)))
						speakTitulares( false, null, getCurrentList(), 0);
					else
						loadNews();
					break;
				case "show.ajustes":
					mView.goToSettings();
					break;
				case "read.last.news":
					CMSItem i;
					// Opens the headline just read, at lastPos - 1. When lastPos is 0 or -1, it
					// opens the first item.
					if (lastPos > 0)
						i = getCurrentList().get(lastPos -1);
					else
						i = getCurrentList().get(Math.max(lastPos, 0));
					if (i instanceof NoticiaItem){
						loadNewsDetail((NoticiaItem)i, true);
					}
					break;

				case "command.read":
					// A single filtered match is opened, several matches ask the user to be more
					// specific, and with no filter the item at the cursor is opened if the cursor
					// is in range.
					if (filtered!=null && filtered.size() == 1){
						speechNews(0, filtered.get(0));
					}
					else if (filtered!=null &&  filtered.size() > 1){
						speak(R.string.especifica_mejor);
					}
					else {
						if (lastPos >= 0 && lastPos < getCurrentList().size()) {
							speechNews(lastPos, getCurrentList().get(lastPos));
						} else {
							speak(R.string.disculpa, "NOT_UND");
						}
					}

					break;

				case "read.news":
				case "search.news":
					checkActionsToDo(analysisResult,"");
					break;
				default:
					// When the service returned a reply, a seccion parameter that resolves to a
					// URL loads that section. Otherwise input.unknown goes to the keyword fallback
					// with the reply, and other actions speak the reply. With no reply, the code
					// apologises and records the phrase.
					if (!TextUtils.isEmpty(fulfillment)) {
						String url = null;
						if (UEAltaVozManager.isInitialized() && parameters!=null && parameters.getFieldsMap().containsKey("seccion") ){
							Value value = parameters.getFieldsMap().get("seccion");
							if (value!=null){
								url = UEAltaVozManager.getInstance().getAltaVozListener().getSectionUrl(value.getStringValue());
							}
						}
						if (!TextUtils.isEmpty(url)){
							loadSection(url);
						}
						else{
							if (action.equals("input.unknown")){
								checkActionsToDo(analysisResult,fulfillment);
							}
							else speak(fulfillment, "NOT_UND");
						}

					} else {
						speak(R.string.disculpa, "NOT_UND");
						firebaseWrite(message, UNKNOWN_SPEECH, null, action);
					}
					break;
			}
		} else{
			checkActionsToDo(analysisResult,"lowRate");
			firebaseWrite(message, "lowRate", confidence, action);
		}
	}

	@Override
	public void restartNews(){
		if (filtered!= null)
			filtered .clear();
		mView.setList(mCMSList.getCMSListItems());
	}

	/**
	 * Indexes the current list directly, so the caller must check the range.
	 */
	private void speechNews(int position){
		CMSItem i = getCurrentList().get(position);
		speechNews(position, i);
	}

	private void speechNews(int position, CMSItem i){
		// Null or non-news items get the not-found message and the what-to-do prompt instead of a
		// detail screen.
		if (i!= null && i instanceof NoticiaItem){
			mView.setListPosition(position);
			loadNewsDetail((NoticiaItem)i, true);
		} else {
			speak(mUEVozViewController.getActivity().getString(R.string.noticia_no_enc), "INFO1");
			speak(mUEVozViewController.getActivity().getString(R.string.que_deseas_hacer),"INFO2");
		}
	}

	@Override
	public void onResume() {
		if (tts!=null)
			tts.setProgressListener(this);
	}

	@Override
	public ITextToSpeechManager getTTS() {
		return tts;
	}


	/**
	 * Sube las etiquetas y firmas a la lista de entidades del servicio de apiai
	 * @param lista Lista de noticias
	 */
	private void uploadEntitiesToApiAiService(List<CMSItem> lista) {
		// Builds two entity types from every NoticiaItem: signer names, with the name as both
		// value and synonym, and tags, with the JSON form of the tag URL as value and the tag name
		// as synonym. Both are uploaded through the speech manager.
		if (lista != null && !lista.isEmpty()) {


			EntityType.Builder builderTags = EntityType.newBuilder();

			EntityType.Builder builderFirmas = EntityType.newBuilder();

			for (int i = 0; i < lista.size(); i++) {
				CMSItem cmsItem = lista.get(i);

				if (cmsItem instanceof NoticiaItem){
					NoticiaItem noticia = (NoticiaItem) cmsItem;
					for (FirmaItem firma : noticia.getFirmas()) {

						EntityType.Entity e_firma = EntityType.Entity.newBuilder()
								.setValue(firma.getName())
								.setSynonyms(0,firma.getName())
								.build();
						builderFirmas.addEntities(e_firma);

					}

					for (Tag tag : noticia.getTags()) {

						// The first ".es/" gains a "json/" segment and ".html" becomes ".json", so
						// a tag page URL turns into its JSON form.
						String autocoverUrl = tag.getAutocoverUrl().replaceFirst("\\.es/", "\\.es/json/");
						autocoverUrl = autocoverUrl.replace(".html",".json");

						EntityType.Entity e_tag = EntityType.Entity.newBuilder()
								.setValue(autocoverUrl)
								.setSynonyms(0,tag.getNameTag())
								.build();
						builderTags.addEntities(e_tag);

					}
				}

			}
			List<EntityType> aiEntities = Collections.singletonList(builderTags.build());
			List<EntityType> aiEntities_firma = Collections.singletonList(builderFirmas.build());

			speechManager.uploadAIUserEntities(aiEntities);
			speechManager.uploadAIUserEntities(aiEntities_firma);
		}
	}


	/**
	 * Comprueba el tipo de acción a realizar si no le ha entendido
	 * @param analysisResult Objeto
	 * @param fulfillment Respuesta API AI
	 */
	private void checkActionsToDo(AnalysisResult analysisResult, String fulfillment) {
		// Keyword search rebuilds the filter from the full list. It keeps items with a positive
		// coincidence ratio, or every item when no keywords were extracted.
		if (analysisResult.getVoiceActionType().equals(VoiceActionType.SEARCH_BY_KEYWORDS)){

			filtered = new ArrayList<>();

			int ratio_coincidence;
			for (CMSItem noticia: mCMSList.getCMSListItems()){


				ratio_coincidence = TextAnalyzer.getRatioCoincidence(noticia, analysisResult, false);

				if (analysisResult.getKeywords().isEmpty() || ratio_coincidence>0){
					filtered.add(noticia);
				}
			}
			// If the strict pass finds nothing, a second pass with the flag set to true is tried.
			if (filtered.isEmpty()){
				for (CMSItem noticia: mCMSList.getCMSListItems()){

					ratio_coincidence = TextAnalyzer.getRatioCoincidence(noticia, analysisResult, true);

					if (analysisResult.getKeywords().isEmpty() || ratio_coincidence>0){
						filtered.add(noticia);
					}
				}
			}
			if (!filtered.isEmpty()){
				// The cursor is saved before speakTitulares resets it to 0 for the filtered list.
				lastPosBeforeFilter = lastPos;
				// Comprobar un title con "Se han encontrado x noticias"
				if (filtered.size() > 1){
					speakTitulares(false, mUEVozViewController.getActivity().getString(R.string.se_han_encontrado_x_noticias,filtered.size() ), filtered,0);
				} else {
					speakTitulares(false, mUEVozViewController.getActivity().getString(R.string.se_ha_encontrado_una_noticia), filtered,0);
				}

				mView.setList(filtered);
			}
			else {
				speak(mUEVozViewController.getActivity().getString(R.string.noticia_no_enc), "INFO1");
				speak(mUEVozViewController.getActivity().getString(R.string.que_deseas_hacer),"INFO2");
			}
		}
		else if (analysisResult.getVoiceActionType().equals(VoiceActionType.READ_BY_INDEX) && analysisResult.getIndex()>0){
			if (filtered !=null && !filtered.isEmpty()){
				if (analysisResult.getIndex() > filtered.size()){
					speak(mUEVozViewController.getActivity().getString(R.string.solos_hay_x, filtered.size()), "INFO1");
					speak(mUEVozViewController.getActivity().getString(R.string.que_deseas_hacer),"INFO2");
				} else {
					int position = analysisResult.getIndex() - 1;
					speechNews(position,filtered.get(position));
				}
			} else {
				if (analysisResult.getIndex() > mCMSList.getCMSListItems().size() ){
					speak(mUEVozViewController.getActivity().getString(R.string.solos_existen_x,mCMSList.getCMSListItems().size() ), "INFO1");
					speak(mUEVozViewController.getActivity().getString(R.string.que_deseas_hacer),"INFO2");
				}
				else {
					int pos = analysisResult.getIndex() - 1;
					speechNews(pos);
				}
			}
		}
		else if (analysisResult.getVoiceActionType().equals(VoiceActionType.READ_BY_KEYWORDS)){

			List<CMSItem> equalItems = new ArrayList<>();

			// Created here so the clear and addAll calls below have a list to act on.
			if (filtered == null)
				filtered =new ArrayList<>();

			mView.setList(getCurrentList());


			int max_ratio = 0;
			int i = 1;
			int ratio_coincidence;
			// Finds the best strict match in the current list, with a 1-based index. Ratios [1, 3,
			// 0] select index 2 and open position 1. Ratios [0, 2, 2] tie at 2, so the index
			// becomes -1 and both items form the new filter.
			for (CMSItem noticia: getCurrentList()){


				ratio_coincidence = TextAnalyzer.getRatioCoincidence(noticia, analysisResult, false);
				if (ratio_coincidence>0 &&  ratio_coincidence == max_ratio){
					analysisResult.setIndex(-1);
					equalItems.add(noticia);
				}
				else if (ratio_coincidence > max_ratio) {
					equalItems.clear();
					equalItems.add(noticia);
					analysisResult.setIndex(i);
					max_ratio = ratio_coincidence;
				}
				i++;
			}

			// Several items tied at the best ratio become the filter and are read out after a
			// similar-news count.
			if (equalItems.size()>1){
				filtered.clear();
				filtered.addAll(equalItems);
				lastPosBeforeFilter = lastPos;
				speak(mUEVozViewController.getActivity().getString(R.string.existen_x_noticias_similares,filtered.size() ));
				speakTitulares(false, null, filtered,0);
				mView.setList(filtered);
			}
			else if (analysisResult.getIndex()>0 ) {
				speechNews(analysisResult.getIndex() -1 );
			}
			else if (fulfillment!=null && fulfillment.equals("lowRate")){
				// Low-confidence attempts cycle: the first speaks one stock reply, the second
				// restarts listening, and the third speaks another reply and resets the counter.
				noRecogCount++;
				if (noRecogCount == 1){
					speak(noRecogResponses[0]);
				}
				else if (noRecogCount == 2){
					startVoiceRecognizer();
				}
				else if (noRecogCount == 3){
					speak(noRecogResponses[1]);
					noRecogCount = 0;
				}
				else {
					speak("¿Disculpa?", "NOT_UND");
				}
			} else if (analysisResult.getAction().equals("input.unknown")){
				speak(fulfillment, "NOT_UND");
				if (analysisResult.getAction().equals("input.unknown"))
					firebaseWrite(analysisResult.getOriginalSentece(), UNKNOWN_SPEECH, null, analysisResult.getAction());

			} else {
				speak(R.string.noticia_no_enc);
			}
		}
		else {
			noActionDetected(analysisResult);
		}
	}

	private void noActionDetected(AnalysisResult analysisResult) {
		// Speaks a single not-understood message whatever the analysis contains.
		speak(mUEVozViewController.getActivity().getString(R.string.no_entendido), "NOT_UND");
	}

	@Override
	public void onNextClicked() {
		// At the last item this does nothing. Otherwise current speech stops and reading resumes
		// from the next item.
		if (lastPos < getCurrentList().size()-1){
			if (tts != null)
				tts.stop();
			lastPos++;
			continueSpeakingTits();
		}
	}

	@Override
	public void onPreviousClicked() {
		// At the first item this does nothing. Otherwise current speech stops and reading resumes
		// from the previous item.
		if (lastPos > 0){
			if (tts != null)
				tts.stop();
			lastPos--;
			continueSpeakingTits();
		}
	}

	@Override
	public boolean isFiltered() {
		return filtered!= null && !filtered.isEmpty();
	}

	/**
	 * Receives the media-button broadcasts registered in onViewCreated. It logs and returns when
	 * the intent is not a media-button action or carries no key event.
	 */
	public static class MediaBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String intentAction = intent.getAction();
			if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
				Log.i("TAG_MEDIA", "no media button information");
				return;
			}
			KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
			if (event == null) {
				Log.i("TAG_MEDIA", "no keypress");
				return;
			}

		}
	}


}
