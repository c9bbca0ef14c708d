package unnamed;

/**
 * Exposes its session; handle receives data together with a context object.
 */
public interface SessionHandler extends HandlerBase, ConfigWritable {
   SessionInfo getSession();

   void handle(Object data, Object context);
}
