/*
 * Plain mutable holder of state: four TagNode slots that start null, two flags that start false,
 * and several collections, with no methods of its own.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Stack;
import java.util.TreeSet;

public final class TrackingState2 {
	public org.htmlcleaner.TagNode primary;
	public org.htmlcleaner.TagNode secondary;
	public org.htmlcleaner.TagNode tertiary;
	public org.htmlcleaner.TagNode quaternary;
	/**
	 * pending is the one collection left null until assigned; active is non-final and can be
	 * replaced wholesale.
	 */
	public HashSet pending;
	public boolean changed = false;
	public boolean dirty = false;
	public final LinkedHashSet ordered = new LinkedHashSet<>();
	public final TreeSet sorted = new TreeSet<>();
	public final transient Stack history = new Stack<>();
	public HashSet active = new HashSet<>();
	public final HashSet seen = new HashSet<>();
	public final transient Stack undoStack = new Stack<>();
}
