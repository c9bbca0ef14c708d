package unnamed;

public interface ExtendedEvents extends CoroutineScope2, Sender {
}
