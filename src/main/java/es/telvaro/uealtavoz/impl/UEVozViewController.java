/*
 * Drives the voice-chat screen of a host activity. It finds the screen's views once by id and
 * wires their click handlers to an optional presenter. It then exposes show/hide, chat-message and
 * wave-animation operations for that presenter to call. The TextView of the newest bot message is
 * shared state: addBotMessage sets it, and setTextViewSpeaking and setProgressText restyle it as
 * speech plays. build must be used to create instances, because it sets the activity and drawer id
 * before init looks up any view.
 */
package es.telvaro.uealtavoz.impl;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import es.telvaro.uealtavoz.R;
import es.telvaro.uealtavoz.interfaces.IUEVozPresenter;
import es.telvaro.uealtavoz.interfaces.IUEVozViewController;
import es.telvaro.uealtavoz.interfaces.IVozActivity;
import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;
import es.telvaro.uealtavoz.utils.Util;

public class UEVozViewController implements IUEVozViewController {

    private LinearLayout linearLayout;

    private View mSpeakNow;

    private RecognitionProgressView mWaveView;

    private View mWaveViewLayout;

    private View mFullSpeakLayout;

    private View mLoadingLayout;

    private View stopHearButtonLayout;

    private ScrollView mScrollViewChat;

    /**
     * Holds the six-colour palette saved by initWaveView, so restartWaveColors can restore it
     * after changeWaveColors has painted every bar one colour.
     */
    private int[] colors;

    private IUEVozPresenter mUEVozPresenter;

    private IVozActivity mIVozActivity;

    /**
     * Points to the TextView of the most recently added bot message; it stays null until
     * addBotMessage runs.
     */
    private TextView mTextSpeaking;

    private DrawerLayout mDrawerLayout;

    /**
     * Passing -1 to build skips the drawer lookup, leaving mDrawerLayout null, so the drawer lock
     * is never changed.
     */
    private int idDrawer = R.id.drawer_layout;

    public static IUEVozViewController build(IVozActivity ivozActivity, int idDrawer) {
        UEVozViewController uEVozFragment = new UEVozViewController();
        // Both fields are assigned before init, because init reads idDrawer and resolves the
        // activity through mIVozActivity.
        uEVozFragment.idDrawer = idDrawer;
        uEVozFragment.mIVozActivity = ivozActivity;
        uEVozFragment.init();
        return uEVozFragment;
    }

    private void init() {
        final Activity activity = getActivity();
        // With no activity, no view is bound and no listener is set.
        if (activity == null) {
            return;
        }
        if (idDrawer != -1) {
            mDrawerLayout = (DrawerLayout) activity.findViewById(idDrawer);
        }
        linearLayout = (LinearLayout) activity.findViewById(R.id.contenidoChat);
        View fullSpeakBack = activity.findViewById(R.id.fullSpeakBack);
        View fullSpeakHelp = activity.findViewById(R.id.fullSpeakHelp);
        mWaveView = activity.findViewById(R.id.waveView);
        mWaveViewLayout = activity.findViewById(R.id.waveViewLayout);
        mFullSpeakLayout = activity.findViewById(R.id.fullSpeakLayout);
        stopHearButtonLayout = activity.findViewById(R.id.stopHearButtonLayout);
        mSpeakNow = activity.findViewById(R.id.speakButtonLayout);
        mScrollViewChat = (ScrollView) activity.findViewById(R.id.scrollViewChat);
        mLoadingLayout = activity.findViewById(R.id.loadingLayout);
        // This empty handler consumes taps on the loading overlay, so they do not reach the views
        // beneath it while loading.
        mLoadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Do nothing
            }
        });
        // The full-speak panel starts hidden; the empty handler below stops taps on it from
        // falling through to the views underneath.
        mFullSpeakLayout.setVisibility(View.GONE);
        mFullSpeakLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Do nothing
            }
        });
        // Back leaves full-speak mode, brings the speak button back and hides the wave before
        // stopping speech. The presenter is null until setPresenter runs, so every handler checks
        // it first.
        fullSpeakBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFullSpeakLayout(false);
                Util.setVisibilityWithAnimation(View.VISIBLE, 0, mSpeakNow);
                Util.setVisibilityWithAnimation(View.GONE, 0, mWaveViewLayout);
                if (mUEVozPresenter != null) {
                    mUEVozPresenter.stopSpeechAndRecognizer();
                }
            }
        });
        fullSpeakHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Help empties the chat, cuts off any current speech or recognition, and then has
                // the presenter speak the help string.
                clearMessages();
                if (mUEVozPresenter != null) {
                    mUEVozPresenter.stopSpeechAndRecognizer();
                    mUEVozPresenter.speakText(getActivity().getString(R.string.help_message));
                }
            }
        });
        mSpeakNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUEVozPresenter != null) {
                    mUEVozPresenter.onSpeakNowClicked();
                }
            }
        });


        stopHearButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUEVozPresenter != null) {
                    mUEVozPresenter.stopSpeechAndRecognizer();
                }
                // Stopping listening swaps the stop button back for the speak button.
                showSpeakButton(true);
                showStopHearButton(false);
            }
        });

    }


    public void showLoading(boolean show) {
        mLoadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showFullSpeakLayout(boolean show) {
        mFullSpeakLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // Hiding the panel also empties the chat and resets the buttons, so the next opening
        // starts with only the speak button showing.
        if (!show) {
            clearMessages();
            showSpeakButton(true);
            showStopHearButton(false);
        }
        if (mDrawerLayout != null) {
            if (show) {
                // While the panel is shown, the drawer stays locked closed and cannot be swiped
                // open over it.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
        // Empty hook here, called after every show or hide.
        afterShowFullSpeakLayout(show);
    }


    public void showSpeakButton(boolean show) {
        // INVISIBLE keeps the button's layout space, unlike the GONE used for the stop button.
        mSpeakNow.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        getActivity().findViewById(R.id.gradient).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showStopHearButton(boolean show) {
        stopHearButtonLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.gradientStop).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showWaveView(boolean show) {
        mWaveViewLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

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
        // Returns true only while the panel is shown and the stop-listening button is visible at
        // the same time.
        return mFullSpeakLayout.getVisibility() == View.VISIBLE && stopHearButtonLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setTextViewSpeaking(Integer style) {
        if (mTextSpeaking != null && style != null) {
            Util.setStyle(getActivity(), mTextSpeaking, style);
        }
    }


    @Override
    public void addBotMessage(String message) {
        // Each new bot message replaces mTextSpeaking, so progress highlighting always follows the
        // newest message.
        View respuestaBot = View.inflate(getActivity(), R.layout.ue_voz_respuesta_bot, null);
        mTextSpeaking = (TextView) respuestaBot.findViewById(R.id.textoBot);
        mTextSpeaking.setText(message);
        linearLayout.addView(respuestaBot);
        mScrollViewChat.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void addUserMessage(String message) {
        // A user message wipes the chat first, so only the latest exchange is on screen.
        clearMessages();
        View answerUser = View.inflate(getActivity(), R.layout.ue_voz_answer_user, null);
        TextView textoUser = (TextView) answerUser.findViewById(R.id.textoUser);
        textoUser.setText(message);
        linearLayout.addView(answerUser);
        mScrollViewChat.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void clearMessages() {
        linearLayout.removeAllViews();
    }

    @Override
    public void initWaveView() {
        // Six colours are paired one-to-one with the six bar heights on the next lines.
        colors = new int[]{ContextCompat.getColor(getActivity(), R.color.wave_color1),
                ContextCompat.getColor(getActivity(), R.color.wave_color2),
                ContextCompat.getColor(getActivity(), R.color.wave_color3),
                ContextCompat.getColor(getActivity(), R.color.wave_color4),
                ContextCompat.getColor(getActivity(), R.color.wave_color5),
                ContextCompat.getColor(getActivity(), R.color.wave_color6)};
        mWaveView.setColors(colors);
        mWaveView.setBarMaxHeightsInDp(new int[]{48, 42, 58, 56, 45, 36});
        mWaveView.play();
        mWaveView.onBeginningOfSpeech();
    }

    @Override
    public void changeWaveColors(int color) {
        // The same colour goes to all six bars; restartWaveColors undoes it.
        int[] waveColors = new int[]{ContextCompat.getColor(getActivity(), color),
                ContextCompat.getColor(getActivity(), color),
                ContextCompat.getColor(getActivity(), color),
                ContextCompat.getColor(getActivity(), color),
                ContextCompat.getColor(getActivity(), color),
                ContextCompat.getColor(getActivity(), color)};
        mWaveView.setColors(waveColors);
    }

    @Override
    public void restartWaveColors() {
        mWaveView.setColors(colors);
    }

    @Override
    public Activity getActivity() {
        if (mIVozActivity == null) {
            return null;
        } else {
            return mIVozActivity.getActivity();
        }
    }

    @Override
    public IUEVozPresenter getPresenter() {
        return mUEVozPresenter;
    }

    @Override
    public void setPresenter(IUEVozPresenter ivozPresenter) {
        mUEVozPresenter = ivozPresenter;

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
    public void showSplash(boolean visible) {
        final View splash = getActivity().findViewById(R.id.splash_layout);
        // Layouts without a splash view make this a no-op.
        if (splash == null) {
            return;
        }

        if (visible) {
            getActivity().findViewById(R.id.splash_layout).setVisibility(View.VISIBLE);
        } else {
            // Hiding an already hidden splash returns early instead of running the fade.
            if (splash.getVisibility() != View.VISIBLE) {
                return;
            }
            final Animation animation = new AlphaAnimation(1, 0);
            animation.setDuration(1000);
            // Fill-after keeps the view transparent until the listener sets it GONE, avoiding a
            // flash at full opacity.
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


    @Override
    public void setProgressText(int progress) {
        if (mTextSpeaking.getText() == null) {
            return;
        }
        // The help message is not highlighted step by step; it gets the whole help style at once.
        if (mTextSpeaking.getText().toString().equals(getActivity().getString(R.string.help_message))) {
            Util.setStyle(getActivity(), mTextSpeaking, getHelpStyle());
            return;
        }
        final int textLength = mTextSpeaking.getText().length();
        // progress is a percentage. With length 40, progress 50 gives pos 20. Integer division
        // rounds down, so progress 2 gives pos 0 and leaves the text unchanged.
        final int pos = (progress * textLength) / 100;
        SpannableString ss1 = new SpannableString(mTextSpeaking.getText());

        // Within three characters of the end, the whole text switches to the spoken style. For
        // example, with length 40, progress 95 gives pos 38, and 38 + 3 = 41 >= 40.
        if (pos + 3 >= textLength) {
            Util.setStyle(getActivity(), mTextSpeaking, getSpeakedStyle());
            return;
        }

        if (pos > 0 && pos <= textLength) {
            // Two spans split the text at pos: the spoken style on [0, pos) and the initial style
            // on [pos, length). With pos 20 of 40, the first 20 characters read as spoken.
            ss1.setSpan(new TextAppearanceSpan(getActivity(), getSpeakedStyle()), 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss1.setSpan(new TextAppearanceSpan(getActivity(), getInitialStyle()), pos, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTextSpeaking.setText(ss1, TextView.BufferType.SPANNABLE);
        }
    }


    @Override
    public void afterShowFullSpeakLayout(boolean show) {

    }

}
