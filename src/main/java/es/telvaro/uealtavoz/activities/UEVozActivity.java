/*
 * Abstract activity that builds the voice chat screen and passes user actions to a presenter given
 * through setPresenter; the presenter drives the screen back through the view-controller methods.
 * onCreate inflates the layout chosen by idLayout and wires the back, help, speak and stop clicks
 * to presenter calls, each skipped when no presenter is set. The chat area holds one exchange at a
 * time. A user message clears earlier ones, and each bot message becomes the text that
 * setProgressText recolours as speech advances. Subclasses may swap the layout and drawer ids
 * before onCreate runs, and can react to the full-speak panel through afterShowFullSpeakLayout.
 */
package es.telvaro.uealtavoz.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import es.telvaro.uealtavoz.R;
import es.telvaro.uealtavoz.interfaces.IUEVozPresenter;
import es.telvaro.uealtavoz.interfaces.IUEVozViewController;
import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;
import es.telvaro.uealtavoz.utils.Util;

/**
 * Implementación de la Vista del sistema de voz.
 */

public abstract class UEVozActivity extends AppCompatActivity implements IUEVozViewController {

    protected RecognitionProgressView mWaveView;
    IUEVozPresenter mUEVozPresenter;
    private LinearLayout linearLayout;
    protected View mFullSpeakHelp;
    protected View mfullSpeakBack;
    protected View mFullSpeakLayout;
    protected View mSpeakNow;
    protected View mLoadingLayout;
    protected View mWaveViewLayout;
    protected ScrollView mScrollViewChat;
    protected DrawerLayout mDrawerLayout;
    /**
     * Palette built by initWaveView and reused by restartWaveColors; it stays null until
     * initWaveView runs.
     */
    protected int[] colors;
    /**
     * Points at the text view of the most recent bot message and is null before the first
     * addBotMessage.
     */
    protected TextView mTextSpeaking; // TextView with partial style
    /**
     * Read once in onCreate, so setIdLayout only has an effect if a subclass calls it before
     * super.onCreate.
     */
    private int idLayout = R.layout.ue_voz_full_speak_layout;
    private int idDrawer = R.id.drawer_layout;
    protected View stopHearButtonLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chosen layout must contain the views looked up below. The loading overlay and drawer
        // are null-checked, but the full-speak panel, its buttons, the wave, scroll view and chat
        // container are used unchecked.
        setContentView(idLayout);

        mDrawerLayout = findViewById(idDrawer);
        linearLayout = findViewById(R.id.contenidoChat);

        mfullSpeakBack = findViewById(R.id.fullSpeakBack);
        mFullSpeakHelp = findViewById(R.id.fullSpeakHelp);
        mWaveView = findViewById(R.id.waveView);
        mWaveViewLayout = findViewById(R.id.waveViewLayout);
        mFullSpeakLayout = findViewById(R.id.fullSpeakLayout);
        stopHearButtonLayout = findViewById(R.id.stopHearButtonLayout);
        mSpeakNow = findViewById(R.id.speakButtonLayout);

        mScrollViewChat = findViewById(R.id.scrollViewChat);
        mLoadingLayout = findViewById(R.id.loadingLayout);

        // The empty listener makes the overlay absorb taps, so views underneath can't be pressed
        // while loading shows.
        if (mLoadingLayout != null) {
            mLoadingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Consume the event
                }
            });
        }

        // The panel starts hidden, and its empty listener stops taps reaching views beneath it.
        mFullSpeakLayout.setVisibility(View.GONE);
        mFullSpeakLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consume the event
            }
        });

        // Hiding the panel also clears the chat and resets the buttons; the speak button is then
        // shown again, the wave hidden and any speech or recognition stopped.
        mfullSpeakBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showFullSpeakLayout(false);
                Util.setVisibilityWithAnimation(View.VISIBLE, 0, mSpeakNow);
                Util.setVisibilityWithAnimation(View.GONE, 0, mWaveViewLayout);

                if (mUEVozPresenter != null) {
                    mUEVozPresenter.stopSpeechAndRecognizer();
                }

            }
        });

        // The chat is cleared and current audio stopped before the help text is spoken.
        // setProgressText recognises that exact string and applies the help style instead of
        // progress colouring.
        mFullSpeakHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearMessages();

                if (mUEVozPresenter != null) {
                    mUEVozPresenter.stopSpeechAndRecognizer();

                    mUEVozPresenter.speakText(getString(R.string.help_message));
                }

            }
        });

        mSpeakNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mUEVozPresenter != null) {
                    mUEVozPresenter.onSpeakNowClicked();
                }

            }
        });

        // Stops audio first, then swaps the stop button back for the speak button.
        stopHearButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUEVozPresenter != null) {
                    mUEVozPresenter.stopSpeechAndRecognizer();
                }

                showSpeakButton(true);
                showStopHearButton(false);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only logs; because every click handler checks for a presenter, the screen stays usable
        // but does nothing.
        if (mUEVozPresenter == null) {
            Log.e("UEVozActivity", "No Presenter Set");
        }
    }

    @Override
    public void showLoading(boolean value) {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showFullSpeakLayout(boolean value) {
        // While the panel shows, the drawer is locked closed so it can't be opened over it. Hiding
        // the panel also empties the chat and restores the speak button.
        mFullSpeakLayout.setVisibility(value ? View.VISIBLE : View.GONE);

        if (!value) {
            // When hidden, clear the messages and reset the buttons
            clearMessages();
            showSpeakButton(true);
            showStopHearButton(false);
        }

        if (mDrawerLayout != null) {
            if (value)
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            else
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        // Subclass hook, called after every show and every hide.
        afterShowFullSpeakLayout(value);
    }

    @Override
    public void setPresenter(IUEVozPresenter iueVozPresenter) {
        this.mUEVozPresenter = iueVozPresenter;
    }

    @Override
    public void showSpeakButton(boolean value) {
        // INVISIBLE keeps the button's space in the layout; the gradient view is looked up on each
        // call and must exist.
        mSpeakNow.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.gradient).setVisibility(value ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showStopHearButton(boolean value) {
        // The stop button collapses with GONE, while its gradient only turns INVISIBLE.
        stopHearButtonLayout.setVisibility(value ? View.VISIBLE : View.GONE);
        findViewById(R.id.gradientStop).setVisibility(value ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showWaveView(boolean value) {
        mWaveViewLayout.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecognitionProgressView getWaveView() {
        return mWaveView;
    }

    @Override
    public View getSpeakNowBtn() {
        return mSpeakNow;
    }

    @Override
    public View getFullSpeakLayout() {
        return mFullSpeakLayout;
    }

    @Override
    public boolean isFullSpeakLayoutVisible() {
        // True only when both the panel and the stop button are visible; the panel alone is not
        // enough.
        return mFullSpeakLayout.getVisibility() == View.VISIBLE && stopHearButtonLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setTextViewSpeaking(Integer style) {
        // Does nothing before the first bot message or when no style is given.
        if (mTextSpeaking != null && style != null)
            Util.setStyle(this, mTextSpeaking, style);
    }

    @Override
    public void addBotMessage(String text) {
        // Each bot message repoints mTextSpeaking, so later progress styling applies only to the
        // newest reply.
        View viewBot = View.inflate(this, R.layout.ue_voz_respuesta_bot, null);
        mTextSpeaking = viewBot.findViewById(R.id.textoBot);
        mTextSpeaking.setText(text);
        linearLayout.addView(viewBot);
        mScrollViewChat.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void addUserMessage(String text) {
        // Clearing first makes each user message start a fresh exchange, dropping previous bot
        // replies.
        clearMessages();
        View viewUser = View.inflate(this, R.layout.ue_voz_answer_user, null);
        TextView textoUser = viewUser.findViewById(R.id.textoUser);
        textoUser.setText(text);
        linearLayout.addView(viewUser);
        mScrollViewChat.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void clearMessages() {
        linearLayout.removeAllViews();
    }

    @Override
    public void initWaveView() {

        // Six colours, paired index by index with the six bar heights passed next.
        colors = new int[]{
                ContextCompat.getColor(this, R.color.wave_color1),
                ContextCompat.getColor(this, R.color.wave_color2),
                ContextCompat.getColor(this, R.color.wave_color3),
                ContextCompat.getColor(this, R.color.wave_color4),
                ContextCompat.getColor(this, R.color.wave_color5),
                ContextCompat.getColor(this, R.color.wave_color6)
        };

        mWaveView.setColors(colors);
        mWaveView.setBarMaxHeightsInDp(new int[]{48, 42, 58, 56, 45, 36});
        mWaveView.play();
        mWaveView.onBeginningOfSpeech();
    }

    @Override
    public void changeWaveColors(int colorRes) {
        // The same colour six times gives every bar one colour; restartWaveColors brings back the
        // original palette.
        int[] colors = new int[]{
                ContextCompat.getColor(this, colorRes),
                ContextCompat.getColor(this, colorRes),
                ContextCompat.getColor(this, colorRes),
                ContextCompat.getColor(this, colorRes),
                ContextCompat.getColor(this, colorRes),
                ContextCompat.getColor(this, colorRes)
        };

        mWaveView.setColors(colors);
    }

    @Override
    public void restartWaveColors() {
        // Uses the palette saved by initWaveView, so it expects that method to have run.
        mWaveView.setColors(colors);
    }

    protected void setIdLayout(int idLayout) {
        this.idLayout = idLayout;
    }

    /**
     * Like setIdLayout, this only matters before super.onCreate, where the id is read.
     */
    protected void setIdDrawerLayout(int idDrawer) {
        this.idDrawer = idDrawer;
    }

    @Override
    public int getSpeakedStyle() {
        return R.style.ue_voz_speaked;
    }

    @Override
    public int getInitialStyle() {
        return R.style.ue_voz_not_speaked;
    }

    @Override
    public int getHelpStyle() {
        return R.style.ue_voz_help;
    }

    @Override
    public void showSplash(boolean value) {
        // The splash is optional; layouts without it make this a no-op.
        View splash = findViewById(R.id.splash_layout);


        if (splash != null) {
            if (value) {
                findViewById(R.id.splash_layout).setVisibility(View.VISIBLE);
            } else {
                // Fades out over 1000 ms only if currently visible, so hiding an already hidden
                // splash does nothing. fillAfter holds it transparent until onAnimationEnd sets it
                // GONE.
                if (splash.getVisibility() == View.VISIBLE) {
                    final AlphaAnimation animation = new AlphaAnimation(1f, 0f);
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
        }
    }

    @Override
    public void afterShowFullSpeakLayout(boolean value) {
        //Implementation in subclass
    }

    @Override
    public void setProgressText(int progress) {
        // Expects mTextSpeaking to be set by addBotMessage. The help text gets the help style as a
        // whole rather than progress colouring.
        if (mTextSpeaking.getText().toString().equals(getString(R.string.help_message))) {
            Util.setStyle(this, mTextSpeaking, getHelpStyle());
        } else {
            int totalSize = mTextSpeaking.getText().length();
            // progress is a percentage, and integer division rounds down. For example, progress 50
            // on a 20-character text gives numero 10.
            int numero = (progress * totalSize) / 100;

            SpannableString text = new SpannableString(mTextSpeaking.getText());
            // Within three characters of the end counts as finished: on 20 characters, progress 85
            // gives 17, and 17+3 ≥ 20 styles it all as spoken. Progress 0 gives numero 0, matching
            // neither branch and leaving the text unchanged.
            if (numero + 3 >= totalSize) {
                // Finished, paint all with speaked
                Util.setStyle(this, mTextSpeaking, getSpeakedStyle());
            } else if (numero > 0 && numero <= totalSize) {
                // Spoken part with the speaked style, the rest with the initial style
                text.setSpan(new TextAppearanceSpan(this, getSpeakedStyle()), 0, numero, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With numero 10 of 20, characters 0–10 take the spoken style and 10–20 the
                // initial style.
                text.setSpan(new TextAppearanceSpan(this, getInitialStyle()), numero, totalSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The spans are built on a copy of the current text, which then replaces the
                // view's text.
                mTextSpeaking.setText(text, TextView.BufferType.SPANNABLE);
            }
        }


    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
