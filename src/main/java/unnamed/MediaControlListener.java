package unnamed;

import es.telvaro.uealtavoz.interfaces.OnPermissionGranted;

/**
 * Speech-session callbacks of the voice screen (VozFragment): the session finished or started,
 * text recognised, end of speech and the microphone level, plus the permission check the session
 * asks its host for before listening (callback runs once the permissions are granted).
 */
public interface MediaControlListener {
    void onFinish();

    void onStarted();

    void onTextReceived(String text);

    void onSpeechEnd();

    void checkPermissions(String[] permissions, OnPermissionGranted callback);

    void onLevelChanged(int level);
}
