/*
 * Reads a news article aloud on the detail screen and reacts to spoken commands. read() flattens
 * the article's paragraph elements into plain sentences. readTexts() then queues the title as
 * detail_0 and each sentence as detail_N on the shared TextToSpeechManager, and the overridden
 * UEVozPresenter hooks report back by utterance id. lastTextRead, taken from finished detail_ ids,
 * decides where a later read resumes, and totalSecs holds the estimated duration behind the
 * remaining-time label. read() does nothing while tts is null, and onViewCreated() is where tts is
 * fetched and this presenter is registered as its progress listener.
 */
package es.telvaro.uealtavoz.presenters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.protobuf.Struct;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementLadillo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementList;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRanking;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement;

import es.telvaro.uealtavoz.R;
import es.telvaro.uealtavoz.UEAltaVozManager;
import es.telvaro.uealtavoz.interfaces.IUEVozDetailActivity;
import es.telvaro.uealtavoz.interfaces.IUEVozDetailPresenter;
import es.telvaro.uealtavoz.speech.SpeechRecognizerManager;
import es.telvaro.uealtavoz.speech.TextToSpeechManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UEVozDetailPresenter extends UEVozPresenter implements IUEVozDetailPresenter, TextToSpeechManager.OnProgressListener, SpeechRecognizerManager.RecognitionManagerListener
{
    /**
     * Utterance id for replies to commands that were not understood or had low confidence. It has
     * no detail_ prefix, so isGeneralText() returns true for it.
     */
    private static final String NOT_UND = "NOT_UND";
    public final static String TAG = "DETAIL_PRESENTER";
    private IUEVozDetailActivity mDetailView;
    /**
     * Article sentences in reading order; the sentence at list index i is spoken as detail_(i+1),
     * since detail_0 is the title.
     */
    private List<String> textos;
    /**
     * Resume point. It is N from the latest detail_N reported done, or 0 to start again from the
     * title.
     */
    private Integer lastTextRead = 0;
    private NoticiaItem mNewsItem;
    /**
     * Stays false until readTexts() has queued an article; until then, onSpeakProgress() leaves
     * the bar and time label alone.
     */
    private boolean textToReadSend = false;
    /**
     * Estimated seconds for the whole article. readTexts() sets it only when starting from
     * lastTextRead 0.
     */
    private int totalSecs=0;

    public UEVozDetailPresenter(IUEVozDetailActivity detailView) {
        this.mDetailView = detailView;
        // The same view object is also stored in the inherited controller field.
        mUEVozViewController = detailView;
    }
    @Override
    public void onViewCreated() {
        tts = TextToSpeechManager.getInstance();
        if(tts != null)
            tts.setProgressListener(this);
        // A leftover recognizer is cancelled, destroyed and dropped. Only in that case is the
        // listening prompt spoken.
        if(speechManager!=null){
            speechManager.cancel();
            speechManager.destroy();
            speechManager = null;

            speak("Te escucho");

        }
    }

    @Override
    protected void onTtsPause() {
        mDetailView.showPlayButton(true);
        mDetailView.showPauseButton(false);
    }

    @Override
    protected void onSpeakStart(String utteranceId, String realText) {

        if(realText!=null && !realText.isEmpty() && !realText.equals(null)){
            realText = realText.replaceFirst("antetitulo_", "").replaceFirst("detail_", "");
            if(TextUtils.isDigitsOnly(realText)){
                int num = Integer.valueOf(realText);
            }
        }

        return;

    }

    @Override
    protected boolean isGeneralText(String textToSpeak) {
        boolean returnvalue;
        // Once one antetitulo_ prefix and one detail_ prefix are stripped, the text counts as
        // general when it is empty or not a bare number. So detail_3 gives false and NOT_UND gives
        // true.
        returnvalue = (TextUtils.isEmpty(textToSpeak) || !TextUtils.isDigitsOnly(textToSpeak.replaceFirst("antetitulo_", "").replaceFirst("detail_","")));
        return returnvalue;
    }


    @Override
    protected void onSpeakDone(String utteranceId, boolean finished) {
        // For a detail_N id, N becomes the resume point; for example, detail_4 sets lastTextRead
        // to 4. When the finished flag is set, the point returns to 0 so the next read starts from
        // the title, and the label shows 0:00.
        if(utteranceId.startsWith("detail_")){
            if(!TextUtils.isEmpty(utteranceId))
            {
                String index = utteranceId.replaceFirst("detail_", "");
                if(TextUtils.isDigitsOnly(index)){
                    lastTextRead = Integer.valueOf(index);
                    if(finished){

                        lastTextRead = 0;


                    }
                }
            }

        }

        if (utteranceId.startsWith("detail_")) {
            if (finished) {
                setTimeLeft(0);
            }
        }
    }

    @Override
    protected void onSpeakProgress(int currentPosition, int length) {
        // Article progress applies only when the last id is a detail_ item and no not-understood
        // reply is active. Every other case, including a null id, goes to setTtsProgress() with
        // the raw values.
        if(!notUnderstandOrNotSpeech && lastUtteranceId!=null && lastUtteranceId.startsWith("detail_")){
            if (!notUnderstandOrNotSpeech) {
                if(textToReadSend){
                    if (tts.isSpeaking()) {
                        mDetailView.setProgressCircleSeekBar(length);
                        // length is used as a percent here. With totalSecs 120 and length 25, 120
                        // - 30 = 90 seconds remain, shown after subtracting 4 as 1:26.
                        int secsLeft = totalSecs -  (int)((float)length/(float)100 * (float)totalSecs);

                        setTimeLeft(secsLeft-4);
                    }
                }
            }
        } else{
            mDetailView.setTtsProgress(currentPosition, length, lastUtteranceId);
        }
    }

    @Override
    protected void onSpeakError(String utteranceId, boolean finished) {

    }


    @Override
    protected void onVoiceRecognizerInitialized(String s) {
        mDetailView.expandAppBarLayout(true);
    }

    @Override
    public void onEvent(int i, Bundle bundle) {

    }

    @Override
    public void onPartialResults(Bundle bundle) {

    }
    @Override
    protected void onVoiceRecognized(String text, List<String> alternates,float confidence, String desiredAction, Struct parameters, String fulfillmentText) {

        // The phrase is shown before the confidence check, so rejected phrases still appear.
        mDetailView.addUserMessage(text);
        // Confidence must be strictly above 0.6; exactly 0.6 falls to the apology branch.
        if (text != null && !text.isEmpty() && (confidence) > 0.6f ) {

            // continue and read resume from lastTextRead. The reread actions first reset it to 0,
            // so the title and the whole article are queued again.
            if((desiredAction.equals("command.continue") || desiredAction.equals("command.read"))){
                readTexts();
            } else if((desiredAction.equals("command.rereadnew") || desiredAction.equals("command.read.again"))){


                lastTextRead = 0;
                readTexts();
            } else if(desiredAction.equals("command.silence")){

                stopSpeechAndRecognizer();
                return;
            } else if((desiredAction.equals("command.back"))){
                mDetailView.finish(null);
                return;
            } else{

                // For any other action, a non-empty fulfillment text is spoken with the NOT_UND id
                // and logged when the action is input.unknown. Without one, the phrase itself goes
                // to finish().
                if(!TextUtils.isEmpty(fulfillmentText)){

                    speak(fulfillmentText, NOT_UND);
                    if(desiredAction.equals("input.unknown"))
                        firebaseWrite(text, "unknown", null, desiredAction);
                    return;

                }else{
                    mDetailView.finish(text);
                }

                return;

            }
        } else {

            // Empty or low-confidence phrases get the apology string and are logged as lowRate
            // with their confidence.
            speak(R.string.disculpa, NOT_UND);
            firebaseWrite(text, "lowRate", confidence, desiredAction);

        }
    }

    @Override
    public void onDestroy() {

        // Only the inherited timer, if one exists, is cancelled here.
        if(timer!=null)
            timer.cancel();

    }

    @Override
    public void read(NoticiaItem noticiaItem) {

        if (tts == null){
            return;
        }

        // textos is rebuilt for each article, while lastTextRead keeps its value, so readTexts()
        // resumes from it.
        textos = new ArrayList();
        mNewsItem = noticiaItem;
        mDetailView.setProgressCircleSeekBar(0);
        // A null article or a null body leaves textos empty; a non-null article still gets its
        // title queued.
        if(noticiaItem != null && noticiaItem.getTexto() != null)
        for(Paragraph paragraph : mNewsItem.getTexto()){
            for (ParagraphElement element : paragraph.getElements()) {
                // ElementTexto and ElementLadillo add their text, and ElementList adds each entry.
                // ElementRanking adds entries numbered from 1, as "1. first" and "2. second".
                // Other element types are skipped.
                if(element instanceof ElementTexto){
                    addText(((ElementTexto) element).getTexto());
                } else if (element instanceof ElementLadillo){
                    addText(((ElementLadillo)element).getTexto());

                } else if(element instanceof ElementList){
                    for (String text: ((ElementList)element).getTexts()){
                        addText(text);
                    }

                } else if(element instanceof ElementRanking){
                    int index = 1;
                    for(String text: ((ElementRanking)element).getTexts()){
                        addText(index + ". " + text);
                        index++;
                    }
                }
            }
        }

        // The host listener is told only when UEAltaVozManager has been initialized.
        if (UEAltaVozManager.isInitialized()) {
            UEAltaVozManager.getInstance().getAltaVozListener().onNoticiaStart();

        }

        readTexts();
    }

    /**
     * Null or empty text is dropped; anything else is split into sentences by createTextView().
     */
    private void addText(String text) {
        if(!TextUtils.isEmpty(text)){
            textos.addAll(createTextView(text));
        }
    }


    private void readTexts() {

        // The buttons switch before the guard, even when nothing gets queued.
        mDetailView.showPlayButton(false);
        mDetailView.showPauseButton(true);

        // Ids run from detail_0 to detail_size, so reading proceeds only while lastTextRead is at
        // most textos.size(). With 10 sentences, a resume point of 11 queues nothing.
        if(mNewsItem != null && (textos.size()+1) > lastTextRead) {

            if(lastTextRead<=0){
                tts.addQueue(mNewsItem.getTitulo(), null, "detail_0");
            }else {
                tts.addHistoryQueue(mNewsItem.getTitulo(), null, "detail_0");
            }

            int index = 0;
            int totalLength=0;
            // index rises before the comparison, so sentence k is detail_k and is queued when k is
            // at least lastTextRead. With lastTextRead 3, sentences 1 and 2 go to history and
            // sentence 3 on is spoken.
            for (String text: textos){
                String texto = text;
                // Counts characters of every sentence, but not the title, whatever the resume
                // point.
                totalLength+= texto.length();
                index++;
                if(index>=lastTextRead){
                    tts.addQueue(texto, null, "detail_"+index);
                }else{
                    tts.addHistoryQueue(texto, null, "detail_"+index);
                }
            }

            if(lastTextRead==0){
                // Estimated reading time in seconds from the text length and the speech rate
                SharedPreferences prefs = mDetailView.getActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                float speechRate = prefs.getFloat("speechVolume", 1.0f);
                float reduction;
                // Faster rates get a smaller factor, adjusted by (1 - rate)/100. At rate 1.0, 3000
                // characters use 0.068 and give 204 s (3:24). At rate 0.5 the factor is 0.098 +
                // 0.005, giving about 309 s.
                if(speechRate<0.2f){
                    reduction = 0.12f;
                }else if(speechRate<0.4f){
                    reduction = 0.11f;
                }else if(speechRate<0.9f){
                    reduction = 0.098f;
                }else if(speechRate< 1.25f){
                    reduction = 0.068f;
                }else if(speechRate< 1.45f){
                    reduction = 0.066f;
                }else if(speechRate< 1.8f){
                    reduction = 0.064f;
                }else{
                    reduction = 0.062f;
                }
                reduction += (1-speechRate)/100;
                totalLength = (int)((float)totalLength * reduction);
                totalSecs = totalLength;
                setTimeLeft(totalSecs);
            }
            // resume() is called only after the whole queue has been built.
            textToReadSend = true;
            tts.resume();

        }
    }
    /**
     * Zero or negative shows " 0:00". Otherwise hours use HH:MM:SS, two-digit minutes use MM:SS,
     * and one-digit minutes are space-padded: 3725 gives 01:02:05, 600 gives 10:00 and 204 gives "
     * 3:24".
     */
    private void setTimeLeft(int secs){
        if(secs<=0){
            mDetailView.setTextViewBelowIcon(String.format("%2d:%02d", 0, 0));
            return;
        }
        int horas = secs/3600;
        int mins = (secs%3600)/60;
        int secsLeft = secs%60;

        String time;
        if(horas>0){
            time = String.format("%02d:%02d:%02d", horas, mins, secsLeft);
        }else if(mins>9){
            time = String.format("%02d:%02d", mins, secsLeft);
        }else {
            time = String.format("%2d:%02d", mins, secsLeft);
        }
        mDetailView.setTextViewBelowIcon(time);
    }
    private List<String> createTextView(String text) {

        // Splits on a period plus a space, or on runs of CR or LF, dropping those separators. A CR
        // directly followed by LF leaves an empty piece between them.
        List<String> strings = Arrays.asList(text.split("\\. |\\r+|\\n+"));
        List<String> views = new ArrayList<>();
        for(String string:strings) {
            TextView textView = new TextView(mDetailView.getActivity());
            textView.setPadding(0, 10
                    , 0, 0);
            // Html.fromHtml turns each piece into plain text, so "Uno. <b>Dos</b>\nTres" gives
            // Uno, Dos, Tres. The TextView needs the screen's Activity as context.
            textView.setText(Html.fromHtml(string));
            views.add(textView.getText().toString());
        }

        return views;
    }


    @Override
    public void onClickPlayButton() {

        mDetailView.showPlayButton(false);
        mDetailView.showPauseButton(true);
        // A paused queue is resumed; otherwise the queue is rebuilt from lastTextRead through
        // readTexts().
        if(tts.isPaused())
            tts.resume();
        else
            readTexts();

    }

    @Override
    public void onClickPauseButton() {
        mDetailView.showPlayButton(true);
        mDetailView.showPauseButton(false);
        tts.pause();
    }

    @Override
    public void onNextClicked() {
        // Moving through the queue is left to the TTS manager, and both calls do nothing while tts
        // is null.
        if (tts != null)
            tts.next();
    }

    @Override
    public void onPreviousClicked() {
        if (tts != null)
            tts.previous();
    }

    @Override
    public void onItemListClick(CMSCell mCell) {

    }

}
