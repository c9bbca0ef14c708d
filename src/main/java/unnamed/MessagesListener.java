package unnamed;

/**
 * Told when the user's messages change, so a screen can update what it shows of them.
 */
public interface MessagesListener {
    void onMessagesChanged();
}
