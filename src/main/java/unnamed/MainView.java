package unnamed;

import java.util.List;

/**
 * The spoken-news list screen as the voice presenter (ActivityHolder) drives it: section title,
 * news list, selection, playing state, spoken-word progress and settings.
 */
public interface MainView {

    void setTitleRes(int titleRes);

    void setItems(List items);

    void goBack();

    /** Shows every item as not playing. */
    void resetUi();

    SpeechRecognitionView getCurrentView();

    /** Scrolls to and selects the item at the position. */
    void highlightItem(int position);

    /** Shows the selected item as playing. */
    void showPlaying();

    /** Scrolls to and selects the item being read, with the playing flag taken from the TTS. */
    void onSelectedPosition(int position);

    /** Refreshes the playing flag from the TTS. */
    void updatePlayState();

    /** Shows how much of the spoken text is done, as a percentage. */
    void highlightWord(int percent, String text);

    void showText(String text);

    String getToolbarTitle();

    void openSettings();

    /**
     * Starts listening to phone calls (the phone-state service), so an incoming call can stop the
     * speech.
     */
    void startPhoneService();
}
