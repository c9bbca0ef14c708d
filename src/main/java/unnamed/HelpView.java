package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;

import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;
import es.telvaro.uealtavoz.utils.Util;

/**
 * The voice screen's full-screen speech views, which live in the host activity (the named
 * UEVozViewController). VozFragment finds and stores the views and their click listeners; the presenter
 * drives them through SpeechRecognitionView. Member pairs with the named controller: setMicVisible =
 * showFullSpeakLayout, setRetryVisible = showWaveView, setProgressVisible = showSpeakButton, setButtonEnabled =
 * showStopHearButton, setSpeechEnabled = showLoading, setListeningEnabled = showSplash, reset = initWaveView,
 * startListening = restartWaveColors, stopListening = changeWaveColors(primary), showMessage = addBotMessage,
 * showPartialResult = addUserMessage, showError = setTextViewSpeaking(spoken style).
 */
public class HelpView implements SpeechRecognitionView {
    /** The drawer locked while the full layout is up; -1 skips drawer handling. */
    public int drawerId = R.id.drawer_layout;
    public MainContainerActivity activity;
    public DrawerLayout drawerLayout;
    public LinearLayout chatContent;
    public RecognitionProgressView waveView;
    public View waveViewLayout;
    public View fullSpeakLayout;
    public View stopHearButtonLayout;
    public View speakButtonLayout;
    public ScrollView chatScrollView;
    public View loadingLayout;
    /** The latest bot message; styling and progress apply to it alone. Null until the first message. */
    public TextView chatText;
    public ActivityHolder presenter;
    private int[] colors;

    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    /** The recognised text as the user's message. Each one clears the chat first, so only the current exchange shows. */
    @Override
    public void showPartialResult(String message) {
        chatContent.removeAllViews();
        View answerUser = View.inflate(getActivity(), R.layout.ue_voz_answer_user, null);
        TextView userText = (TextView) answerUser.findViewById(R.id.textoUser);
        userText.setText(message);
        chatContent.addView(answerUser);
        chatScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /** The bot message is marked as wholly spoken. */
    @Override
    public void showError() {
        if (chatText != null) {
            Util.setStyle(getActivity(), chatText, R.style.ue_voz_speaked);
        }
    }

    /** Starts the wave form with its six colours and bar heights. */
    @Override
    public void reset() {
        Activity host = getActivity();
        colors = new int[]{ContextCompat.getColor(host, R.color.wave_color1),
                ContextCompat.getColor(host, R.color.wave_color2),
                ContextCompat.getColor(host, R.color.wave_color3),
                ContextCompat.getColor(host, R.color.wave_color4),
                ContextCompat.getColor(host, R.color.wave_color5),
                ContextCompat.getColor(host, R.color.wave_color6)};
        waveView.setColors(colors);
        waveView.setBarMaxHeightsInDp(new int[]{48, 42, 58, 56, 45, 36});
        waveView.play();
        waveView.onBeginningOfSpeech();
    }

    @Override
    public void showMessage(String message) {
        View botAnswer = View.inflate(getActivity(), R.layout.ue_voz_respuesta_bot, null);
        chatText = (TextView) botAnswer.findViewById(R.id.textoBot);
        chatText.setText(message);
        chatContent.addView(botAnswer);
        chatScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /** Back to the wave colours set by reset, which must have run first. */
    @Override
    public void startListening() {
        waveView.setColors(colors);
    }

    /** While the bot speaks the wave takes the primary colour. */
    @Override
    public void stopListening() {
        int color = ContextCompat.getColor(getActivity(), R.color.ue_voz_colorPrimary);
        waveView.setColors(new int[]{color, color, color, color, color, color});
    }

    /** Only counts while the stop button also shows, that is, while listening. */
    @Override
    public boolean isListening() {
        return fullSpeakLayout.getVisibility() == View.VISIBLE && stopHearButtonLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public RecognitionProgressView getProgressView() {
        return waveView;
    }

    /** Shows or fades out the splash screen of the host, when it has one. */
    @Override
    public void setListeningEnabled(boolean enabled) {
        final View splash = getActivity().findViewById(R.id.splash_layout);
        if (splash == null) {
            return;
        }
        if (enabled) {
            splash.setVisibility(View.VISIBLE);
        } else if (splash.getVisibility() == View.VISIBLE) {
            Animation animation = new AlphaAnimation(1, 0);
            animation.setDuration(1000);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    splash.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            splash.startAnimation(animation);
        }
    }

    /** The loading overlay. */
    @Override
    public void setSpeechEnabled(boolean enabled) {
        loadingLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** The speak button; INVISIBLE keeps its space in the layout. */
    @Override
    public void setProgressVisible(boolean visible) {
        speakButtonLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        getActivity().findViewById(R.id.gradient).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** The wave form. */
    @Override
    public void setRetryVisible(boolean visible) {
        waveViewLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The full speech layout. Closing it also empties the chat and restores the speak button; the drawer
     * stays locked closed while it is up.
     */
    @Override
    public void setMicVisible(boolean visible) {
        fullSpeakLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            chatContent.removeAllViews();
            setProgressVisible(true);
            setButtonEnabled(false);
        }
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(visible ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /** The stop button. */
    @Override
    public void setButtonEnabled(boolean enabled) {
        stopHearButtonLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.gradientStop).setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    /** ClickHandler3's name for setProgressVisible (the speak button after a stop). */
    public void resetState(boolean visible) {
        setProgressVisible(visible);
    }

    /** ClickHandler3's name for setButtonEnabled (the stop button after a stop). */
    public void showHelp(boolean visible) {
        setButtonEnabled(visible);
    }
}
