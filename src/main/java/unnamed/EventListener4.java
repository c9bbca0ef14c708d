package unnamed;

public interface EventListener4 {
    void onEvent(PlaybackEvent event);
}
