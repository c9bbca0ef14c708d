/*
 * Property reference whose accessors all get a PropertyGetter through one lazy delegate, built
 * from a LazyFactory over this object. invoke reads the property by calling that getter.
 */
package unnamed;

public class LazyCallRequest extends PropertyReferenceBase implements ReadableProperty {
   /**
    * getCallable, invoke and getRequestCallable all read this delegate through getValue.
    */
   public final Lazy2 lazyDelegate = MapHelper.lazy(2, new LazyFactory(5, this));

   public LazyCallRequest(DeclarationContainer container, PropertyDescriptor descriptor){
      super(container, descriptor);
      MapHelper.lazy(2, new LazyInitializer(3, this));
   }
   public LazyCallRequest(DeclarationContainer container, String name, String signature, Object receiver) {
      super(container, name, signature, null, receiver);
      MapHelper.lazy(2, new LazyInitializer(3, this));
   }

   @Override
   public final PropertyGetter getCallable() {
      return (PropertyGetter)this.lazyDelegate.getValue();
   }

   @Override
   public final Object invoke() {
      return ((PropertyGetter)this.lazyDelegate.getValue()).call();
   }

   @Override
   public final PropertyAccessor getRequestCallable() {
      return (PropertyGetter)this.lazyDelegate.getValue();
   }
}
