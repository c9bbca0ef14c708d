/*
 * Base activity for a voice chat screen. onCreate inflates a layout, looks up the views once and
 * routes button clicks to a SpeechPresenter. The presenter drives the screen through the
 * SpeechRecognitionView callbacks. These show or hide the full-speak overlay, the speak and stop
 * buttons, the loading layer and the splash, recolor the wave view, and add bot or user bubbles to
 * the chat container. showMessage sets statusText, and showError and highlightSpokenText read it,
 * so those two act on the latest bot bubble.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gi.elmundo.main.R;

import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;

public abstract class VozChatActivity extends AppCompatActivity implements SpeechRecognitionView {

    /**
     * onCreate reads this, so a subclass must change it before calling super.onCreate for a
     * different layout to take effect.
     */
    public int layoutResId = R.layout.ue_voz_full_speak_layout;
    public final int drawerLayoutId = R.id.drawer_layout;

    public TextView statusText;
    public ScrollView chatScrollView;
    public RecognitionProgressView waveView;
    public View speakButtonLayout;
    public View stopHearButtonLayout;
    public View waveViewLayout;
    public View fullSpeakLayout;
    public View fullSpeakBackButton;
    public View fullSpeakHelpButton;
    public DrawerLayout drawerLayout;
    public LinearLayout chatContainer;
    public View loadingLayout;

    public SpeechPresenter presenter;

    /**
     * reset fills this. startListening passes whatever it holds, which is null until reset has
     * run.
     */
    public int[] waveColors;

    @Override
    public void onResume() {
        super.onResume();

        // This check only logs. The click handlers set in onCreate call the presenter directly, so
        // it must be assigned before the first tap.
        if (this.presenter == null) {
            Log.e("UEVozActivity", "No Presenter Set");
        }
    }

    public void onFullSpeakVisibilityChanged(boolean visible){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(this.layoutResId);

        this.drawerLayout = findViewById(this.drawerLayoutId);
        this.chatContainer = findViewById(R.id.contenidoChat);

        this.fullSpeakBackButton = findViewById(R.id.fullSpeakBack);
        this.fullSpeakHelpButton = findViewById(R.id.fullSpeakHelp);
        this.waveView = findViewById(R.id.waveView);
        this.waveViewLayout = findViewById(R.id.waveViewLayout);
        this.fullSpeakLayout = findViewById(R.id.fullSpeakLayout);
        this.stopHearButtonLayout = findViewById(R.id.stopHearButtonLayout);
        this.speakButtonLayout = findViewById(R.id.speakButtonLayout);
        this.chatScrollView = findViewById(R.id.scrollViewChat);
        this.loadingLayout = findViewById(R.id.loadingLayout);

        // loadingLayout may be absent from the layout. Its empty click listener makes it consume
        // taps, so views beneath it do not get them while it is showing.
        if (this.loadingLayout != null) {
            this.loadingLayout.setOnClickListener(v -> { });
        }

        // The overlay starts hidden until setMicVisible(true). Its empty listener stops taps from
        // passing through to the content below.
        this.fullSpeakLayout.setVisibility(View.GONE);
        this.fullSpeakLayout.setOnClickListener(view -> { });

        this.fullSpeakBackButton.setOnClickListener(v -> this.presenter.onBackFullSpeakClicked());
        this.fullSpeakHelpButton.setOnClickListener(v -> this.presenter.onHelpFullSpeakClicked());
        this.speakButtonLayout.setOnClickListener(v -> this.presenter.onStartSpeakClicked());
        this.stopHearButtonLayout
                .setOnClickListener(v -> this.presenter.onStopSpeakClicked());
    }

    @Override
    public void reset() {
        // The six colors pair with the six maximum bar heights set on the next lines.
        this.waveColors = new int[] {
                getColor(R.color.wave_color1),
                getColor(R.color.wave_color2),
                getColor(R.color.wave_color3),
                getColor(R.color.wave_color4),
                getColor(R.color.wave_color5),
                getColor(R.color.wave_color6)
        };
        waveView.setColors(this.waveColors);
        waveView.setBarMaxHeightsInDp(new int[] {48,42,58,56,45,36});
        waveView.play();
        waveView.onBeginningOfSpeech();
    }

    @Override
    public void setListeningEnabled(boolean enabled) {
        // The splash is optional. Enabling shows it at once. Disabling fades it over 1000 ms, and
        // only when it is visible; setFillAfter keeps it at zero alpha, and the view is handed to
        // HideOnAnimationEnd.
        View splashView = findViewById(R.id.splash_layout);
        if (splashView != null) {
            if (enabled) {
                findViewById(R.id.splash_layout).setVisibility(View.VISIBLE);
            } else if (splashView.getVisibility() == View.VISIBLE) {
                AlphaAnimation fadeOut = new AlphaAnimation(1,0);
                fadeOut.setDuration(1000);
                fadeOut.setFillAfter(true);
                fadeOut.setAnimationListener(new HideOnAnimationEnd(splashView));
                splashView.startAnimation(fadeOut);
            }
        }
    }

    @Override
    public boolean isListening() {
        // Listening means both the overlay and the stop button are visible.
        return this.fullSpeakLayout.getVisibility() == View.VISIBLE &&
                this.stopHearButtonLayout.getVisibility() ==  View.VISIBLE;
    }

    @Override
    public void startListening() {
        waveView.setColors(this.waveColors);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        this.speakButtonLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
         findViewById(R.id.gradient).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void stopListening() {

        // All six bars get the primary color. startListening restores the colors stored by reset.
        int color = getColor(R.color.ue_voz_colorPrimary);
        int[] colors = new int[] {color,color,color,color,color,color};
        waveView.setColors(colors);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // The stop button uses GONE here, while its gradient uses INVISIBLE.
        this.stopHearButtonLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.gradientStop).setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSpeechEnabled(boolean enabled) {
        if(this.loadingLayout != null) {
            this.loadingLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setMicVisible(boolean visible) {
        this.fullSpeakLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the overlay clears the chat and goes back to the speak state: progress shown,
        // stop button hidden.
        if (!visible) {
            this.chatContainer.removeAllViews();
            this.setProgressVisible(true);
            this.setButtonEnabled(false);
        }

        // The drawer is locked closed while the overlay is up, so it cannot be swiped open, and it
        // is unlocked once the overlay closes.
        if(drawerLayout != null) {
            if (visible) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }

        // Hook for subclasses; the default does nothing.
        this.onFullSpeakVisibilityChanged(visible);
    }

    @Override
    public void showMessage(String message) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each message inflates a new bubble, and statusText moves to the newest one.
        View respuesta = inflater.inflate(R.layout.ue_voz_respuesta_bot, null);
        statusText = respuesta.findViewById(R.id.textoBot);
        statusText.setText(message);
        chatContainer.addView(respuesta);
        chatScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void showPartialResult(String partialResult) {
        // A partial result replaces everything in the chat with one user bubble, so earlier bot
        // messages are removed.
        this.chatContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        View pregunta = inflater.inflate(R.layout.ue_voz_answer_user, null);
        TextView textoUser = pregunta.findViewById(R.id.textoUser);
        textoUser.setText(partialResult);
        this.chatContainer.addView(pregunta);
        this.chatScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void showError() {
        // There is nothing to restyle until showMessage has run.
        if (this.statusText == null) { return; }

        MiscUtils2.applyTextAppearance(this, this.statusText);
    }

    @Override
    public void setRetryVisible(boolean visible) {
        this.waveViewLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Styles the part of statusText already spoken differently from the rest. percentage gives how
     * much has been spoken. The help message instead gets one uniform style.
     */
    public void highlightSpokenText(int percentage) {
        boolean helpMessage = this.statusText.getText().toString().equals(getString(R.string.help_message));

        if (helpMessage) {
            MiscUtils2.applyTextAppearance(this, this.statusText);
            return;
        }

        int characters = this.statusText.getText().length();
        // Multiplying before dividing keeps precision. With 40 characters at 50%, currentChar is
        // 20, so characters 0–20 get the spoken style and 20–40 the unspoken style.
        int currentChar = (percentage * characters) / 100;

        Spannable text = new SpannableString(this.statusText.getText());
        // Within 3 characters of the end the uniform style is applied instead; at 95% of 40,
        // currentChar is 38 and 38 + 3 ≥ 40. A currentChar of 0 leaves the text unchanged.
        if (currentChar + 3 >= characters) {
            MiscUtils2.applyTextAppearance(this, this.statusText);
        } else if (currentChar > 0 && currentChar <= characters) {
            text.setSpan(
                    new TextAppearanceSpan(this, R.style.ue_voz_speaked),
                    0,
                    currentChar,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(
                    new TextAppearanceSpan(this, R.style.ue_voz_not_speaked),
                    currentChar,
                    characters,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.statusText.setText(text, TextView.BufferType.SPANNABLE);
        }
    }
}
