package unnamed;

/*
 * Empty implementation with no behaviour of its own.
 */
public final class NoopHandler implements HandlerContract {

}
