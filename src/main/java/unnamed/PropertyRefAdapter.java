/*
 * A one-argument property reference whose reflected form comes from Reflection.factory.property1.
 * Reading it through get or invoke calls the reflected getter with the receiver.
 */
package unnamed;

public class PropertyRefAdapter extends PropertyReference implements ReflectiveProperty {
   public PropertyRefAdapter(ReflectClass owner, String name, String signature) {
      // There is no bound receiver. The owner must also be a ClassTokenProvider for the cast to
      // succeed, and the last flag is 1 unless the owner is a ReflectFunction.
      super(CallableReference.NO_RECEIVER, ((ClassTokenProvider)owner).getTargetClass(), name, signature, !(owner instanceof ReflectFunction) ? 1 : 0);
   }

   @Override
   public final CallableMember computeReflected() {
      return Reflection.factory.property1(this);
   }

   @Override
   public final ReflectiveGetter getter() {
      return ((ReflectiveProperty)this.getReflected()).getter();
   }

   @Override
   public Object get(Object receiver) {
      return this.getter().call(receiver);
   }

   @Override
   public final Object invoke(Object receiver) {
      return this.get(receiver);
   }
}
