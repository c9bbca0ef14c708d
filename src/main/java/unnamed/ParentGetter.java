/*
 * Kotlin function object for ViewParent.getParent. invoke casts its argument to ViewParent and
 * returns that parent's own parent. The shared PARENT instance can be passed wherever a
 * one-argument function is expected.
 */
package unnamed;

import android.view.ViewParent;
import kotlin.jvm.functions.Function1;

public final class ParentGetter extends FunctionReferenceBase implements Function1 {
   public static final ParentGetter PARENT = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

   public ParentGetter(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object receiver) {
      return ((ViewParent)receiver).getParent();
   }
}
