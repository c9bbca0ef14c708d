package unnamed;

public interface EventListener4 {
    void onEvent(ListenerEvent event);
}
