/*
 * Passes its ActionTarget straight to ActionCallback's constructor and adds nothing else.
 */
package unnamed;

public class BaseCodec extends ActionCallback {
   public BaseCodec(ActionTarget target) {
      super(target);
   }
}
