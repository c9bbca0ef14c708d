/*
 * Copies fraction and enabled into a LayoutParentData snapshot; the previous state object is
 * reused when it is one, and otherwise a new instance is made.
 */
package unnamed;

public final class FloatBoolStateAdapter extends EventRecord implements ParentDataProvider {
    public float fraction;
    public boolean enabled;
    
    @Override
    public final Object toSnapshot(Object prevState) {
    	LayoutParentData data = (prevState instanceof LayoutParentData) ? (LayoutParentData)prevState : null;
        if (data == null) {
           data = new LayoutParentData();
           data.fraction = 0.0F;
           data.enabled = true;
        }
        data.fraction = this.fraction;
        data.enabled = enabled;
  
        return data;
    }
}
