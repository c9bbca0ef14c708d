/*
 * Abstract hook that records an event by numeric id, name and time.
 */
package unnamed;

import java.util.Date;

public abstract class EventLogger2 {
	public abstract void log(long id, String name, Date date);
}
