/*
 * Extends Listener5 with a method that attaches an ItemSelectListener.
 */
package unnamed;

public interface ListenerBinder extends Listener5 {
	void setListener(ItemSelectListener listener);
}
