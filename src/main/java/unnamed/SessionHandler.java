/*
 * Handler contract that exposes the current SessionInfo and handles a data object together with a
 * context object.
 */
package unnamed;


import com.cyratra.androidinternal.global_components.eventsmanager.SessionInfo;
public interface SessionHandler extends HandlerBase, ConfigWritable {
   SessionInfo getSession();

   void handle(Object data, Object context);
}
