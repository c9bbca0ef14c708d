/*
 * Reads one article aloud on the voice detail screen and reacts to voice commands. speakDetail
 * loads the title as utterance detail_0 and each paragraph as detail_1, detail_2 and so on into
 * the TtsManager, splitting them into finished and queued around detailIndex. onSpeakDone moves
 * detailIndex forward as utterances end. rewind and fastForward reorder the manager's finished and
 * queued maps, while onLevel turns progress percentages into seek bar, remaining-time and
 * highlight updates.
 */
package unnamed;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.google.protobuf.Struct;

import es.telvaro.uealtavoz.activities.UEVozDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import android.content.Context;

public final class DetailVozController extends SpeechPresenter {
    /**
     * Seconds taken off the remaining time that onLevel shows.
     */
    private static final int SEC_OFFSET = 4;
    public UEVozDetailActivity activity;
    public Article2 model;
    /**
     * Sentences filled by setArticleText; entry i is spoken under id detail_(i+1).
     */
    public ArrayList paragraphs;
    /**
     * Estimated reading time in seconds, recomputed only when speakDetail starts from index 0.
     */
    public int totalSeconds;
    public boolean isSpeakingDetail;
    /**
     * Id number to start reading from; speakDetail unboxes it, so it needs a value before the
     * first call.
     */
    public Integer detailIndex;

    /**
     * Replays the last finished utterance by stopping the engine and putting it back at the head
     * of the queue; nothing happens unless speech is running and at least one utterance has
     * finished.
     */
    public final void rewind(){
        TtsManager tm = tts;
        if (tm != null && tm.isSpeaking() && tm.finishedUtterances.size() > 0) {
            tm.ready = true;
            TextToSpeech engine;
            if ((engine = tm.tts) != null) {
                engine.stop();
            }

            // Move the last finished utterance back to the front of the queue
            String toSpeak = (String)tm.finishedUtterances.keySet().toArray()[tm.finishedUtterances.size() - 1];
            // Insertion order puts the replayed entry first, ahead of everything still queued.
            LinkedHashMap<String, Utterance> reordered = new LinkedHashMap();
            SpeechListener vtl = tm.utteranceListener;
            if (vtl != null) {
                // The interrupted utterance is reported as done, not last.
                vtl.onUtteranceDone(tm.lastText, false);
            }

            reordered.put(toSpeak, (Utterance) tm.finishedUtterances.get(toSpeak));
            reordered.putAll(tm.queuedUtterances);
            tm.queuedUtterances = Collections.synchronizedMap(reordered);
            tm.finishedUtterances.remove(toSpeak);
            tm.speakQueued();
        }
    }

    /**
     * Shows pause instead of play, queues the title and the paragraphs from detailIndex on, files
     * earlier ones as finished, and starts speaking. Example: three paragraphs with detailIndex 2
     * put detail_0 and detail_1 in finished and detail_2 and detail_3 in the queue.
     */
    public final void speakDetail(){
        activity.setPlayVisible(false);
        activity.setPauseVisible(true);
        // Ids run from 0 to paragraphs.size(), so a larger index leaves nothing to speak, as does a
        // missing article. The play and pause buttons have already been switched by this point.
        if(model == null || paragraphs.size() + 1 <=  detailIndex){
            return;
        }
        TtsManager tm = tts;
        int idx = detailIndex;
        Article2 unm = model;
        if(idx <= 0) {
            tm.addQueued(unm.getTitulo(), "detail_"+0);
        } else {
            tm.addFinished(unm.getTitulo(), "detail_"+0);
        }

        int index = 0;
        // Counts paragraph characters only, finished ones included; the title is left out.
        int charCount = 0;
        for(; index < paragraphs.size(); ++index) {
            String paragraph = (String)paragraphs.get(index);
            charCount += paragraph.length();
            int detailNumber = index+1;
            if (detailNumber >= detailIndex) {
                tm.addQueued(paragraph, "detail_" + detailNumber);
            } else {
                tm.addFinished(paragraph, "detail_" + detailNumber);
            }
        }

        // A resumed read keeps the totalSeconds from the last full start.
        if (detailIndex == 0) {
            // Estimate the reading time from the character count and the speech volume setting
            SharedPreferences settings = activity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
            float vol = settings.getFloat("speechVolume", 1f);
            float deltaSpeed = (1f - vol) / 100f;
            float mult;
            if (vol < 0.2f) {
                mult = (0.12f);
            } else if (vol < 0.4f) {
                mult = (0.11f);
            } else if (vol < 0.9f) {
                mult = (0.098f);
            } else if (vol < 1.25f) {
                mult = (0.068f);
            } else if (vol < 1.45f) {
                mult = (0.066f);
            } else if (vol < 1.8f) {
                    mult = (0.064f);
            } else {
                mult = (0.062f);
            }

            // Example: volume 0.5 gives 0.098 plus 0.005, so 1000 characters estimate 103 seconds;
            // volume 1.0 gives 0.068 and 68 seconds. Volumes above 1 make deltaSpeed negative.
            float speedMult = (mult + deltaSpeed);
            totalSeconds = (int)(charCount * speedMult);

            showTime(totalSeconds);
        }

        isSpeakingDetail = true;
        tts.speakQueued();
    }

    /**
     * Shows seconds as hh:mm:ss from one hour up, otherwise as minutes and seconds with one-digit
     * minutes padded by a space; zero or less shows 0:00. Example: 3725 gives 01:02:05 and 125
     * gives 2:05 with a leading space.
     */
    public final void showTime(int remain){
        String text;
        if (remain > 0) {
            int hr = remain / 3600;
            int min = (remain % 3600) / 60;
            int sec = remain % 60;
            if (hr > 0) {
                text = String.format("%02d:%02d:%02d", hr, min, sec);
            } else if (min > 9) {
                text = (String.format("%02d:%02d", min, sec));
            } else {
                text = (String.format("%2d:%02d", min, sec));
            }
        } else {
            text = (String.format("%2d:%02d", 0, 0));
        }
        activity.collapsingToolbar.setTitle(text);
    }

    @Override
    public final boolean isValidResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return true;
        }

        String stripped = result.replaceFirst("antetitulo_", "").replaceFirst("detail_", "");
        return !TextUtils.isDigitsOnly(stripped);
    }

    /**
     * Splits the text at a period followed by a space and at runs of carriage returns or newlines.
     * Each piece is turned from HTML into plain text through a throwaway TextView and appended to
     * paragraphs; empty or null text adds nothing.
     */
    public final void setArticleText(String text){
        if(!TextUtils.isEmpty(text)) {
            ArrayList sentences = new ArrayList();
            for (String sentence : Arrays.asList(text.split("\\. |\\r+|\\n+"))) {
                TextView txt = new TextView(Objects.requireNonNull(activity));
                txt.setPadding(0, 10, 0, 0);
                Spanned html = Html.fromHtml(sentence);
                txt.setText(html);
                sentences.add(txt.getText().toString());
            }
            paragraphs.addAll(sentences);
        }
    }

    @Override
    public final void logEvent(){

    }

    @Override
    public final void logPartialResults(){

    }

    @Override
    public final void onSpeakDone(String uttId, boolean isLast) {
        boolean isDetail = uttId.startsWith("detail_");
        if(uttId.startsWith("detail_")){
            if(TextUtils.isEmpty(uttId)) return;
            uttId = uttId.replaceFirst("detail_","");
            if(TextUtils.isDigitsOnly(uttId)) {
                detailIndex = Integer.valueOf(uttId);
                if(isLast) detailIndex = 0;
            }
        }
        if(isDetail && isLast) showTime(0);
    }

    @Override
    public final void onResultDone(String result, boolean done) {

    }

    @Override
    public final void onLevel(int level, int percent) {
        String lastResult = this.lastResult;
        if (!notUnderstood && lastResult != null && lastResult.startsWith("detail_")) {
            if (!notUnderstood && isSpeakingDetail && tts.isSpeaking()) {
                activity.seekBar.setValue(percent);
                activity.progressBar.setProgress(percent);
                // Example: totalSeconds 100 at 25 percent shows 100 - 25 - 4 = 71 seconds.
                showTime(totalSeconds - (int)(percent / 100f * totalSeconds) - (SEC_OFFSET));
            }
        } else {
            String lastResult1 = this.lastResult;
            if (activity.waveView != null && activity.fullSpeakLayout.getVisibility() == View.VISIBLE) {
                activity.highlightSpokenText(level);
                // The wave gets a value from MiscUtils2.randomUpTo(10), not the reported level.
                activity.waveView.onRmsChanged(MiscUtils2.randomUpTo(10));
            } else {
                if(lastResult1 != null) {
                    VozDetailAdapter adapter = activity.adapter;
                    UEVozDetailActivity activity = adapter.activity;
                    String lst = lastResult1;
                    // Highlight the part of the current text that has already been spoken
                    if (lst.startsWith("detail_") && adapter.highlightedView != null && TextUtils.equals(adapter.highlightedView.getText().toString(), adapter.highlightedText)) {
                            final int length = adapter.highlightedView.getText().length();
                            // Example: 200 characters at 40 percent style the first 80 as spoken
                            // and the other 120 as title text.
                            final int chars = (length * percent) / 100;
                            final SpannableString spannable = new SpannableString(adapter.highlightedView.getText());
                            // Within three characters of the end the whole view is restyled
                            // instead of being split.
                            if (chars + 3 >= length) {
                                MiscUtils2.applyTextAppearance(activity, adapter.highlightedView);
                            } else if (chars <= length) {
                                    spannable.setSpan(new TextAppearanceSpan(activity, R.style.ue_voz_speaked), 0, chars, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new TextAppearanceSpan(activity, R.style.ue_voz_news_title), chars, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                adapter.highlightedView.setText(spannable, TextView.BufferType.SPANNABLE);
                            }
                        }
                    }
            }
        }
    }


    @Override
    public final void onRecognized(String utteranceId) {
        if (!TextUtils.isEmpty(utteranceId) && !utteranceId.equals(null)) {
            String stripped = utteranceId.replaceFirst("antetitulo_", "");
            if (TextUtils.isDigitsOnly(stripped = stripped.replaceFirst("detail_", ""))) {
                Integer index = Integer.valueOf(stripped);
            }
        }
    }

    @Override
    public final void onSessionEnd() {
        activity.setPlayVisible(true);
        activity.setPauseVisible(false);
    }

    @Override
    public final void onFinalResult(String text, List alternatives, float confidence, String action, Struct parameters, String response) {
        UEVozDetailActivity detailActivity = activity;
        detailActivity.showPartialResult(text);
        if (text != null && !text.isEmpty() && confidence > 0.6f) {
            if (!action.equals("command.continue") && !action.equals("command.read")) {
                if (!action.equals("command.rereadnew") && !action.equals("command.read.again")) {
                    if (action.equals("command.silence")) {
                        this.finishSession();
                    } else if (action.equals("command.back")) {
                        detailActivity.finishWithResult((String)null);
                    } else if (!TextUtils.isEmpty(response)) {
                        this.sendMessage(response, "NOT_UND");
                        // Of the actions with a response, only input.unknown is logged.
                        if (action.equals("input.unknown")) {
                            logResult(text, "unknown", (Float)null, action);
                        }
                    } else {
                        detailActivity.finishWithResult(text);
                    }
                } else {
                    detailIndex = 0;
                    speakDetail();
                }
            } else {
                speakDetail();
            }
        } else {
            this.showMessage(R.string.disculpa, "NOT_UND");
            logResult(text, "lowRate", confidence, action);
        }
    }

    @Override
    public final void onReady() {
        activity.appBarLayout.setExpanded(true);

    }

    /**
     * Speaks the existing queue when the manager reports it ready, otherwise rebuilds it through
     * speakDetail.
     */
    public final void resumeDetail(){
        activity.setPlayVisible(false);
        activity.setPauseVisible(true);
        if(tts.isReadyToSpeak()) {
            tts.speakQueued();
        } else {
            speakDetail();
        }
    }

    /**
     * Skips ahead by stopping the engine and moving the entry keyed by lastText from the queue to
     * finished; it needs more than one queued entry.
     */
    public final void fastForward(){
        TtsManager tm = tts;
        if (tm != null && tm.isSpeaking() && tm.queuedUtterances.size() > 1) {
            tm.ready = true;
            TextToSpeech engine;
            if ((engine = tm.tts) != null) {
                engine.stop();
            }

            SpeechListener vtl = tm.utteranceListener;
            if (vtl != null) {
                vtl.onUtteranceDone(tm.lastText, false);
            }

            // Mark the current utterance as finished and go on with the next one
            tm.finishedUtterances.put(tm.lastText, tm.queuedUtterances.get(tm.lastText));
            tm.queuedUtterances.remove(tm.lastText);
            tm.speakQueued();
        }
    }
}
