package unnamed;

public interface AppStateListener {
  /**
   * Called whenever the app state changes.
   * @param appState the state the app has changed into.
   */
  void onUpdateAppState(AppState appState);
}
