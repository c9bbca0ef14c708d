/*
 * Supplies a component's value by running the descriptor's factory with a Dependencies view of the
 * component and its module. Each get call runs the factory again, and nothing is cached here.
 */
package unnamed;

public final class ComponentProvider implements AnalyticsProvider {
   public final ComponentModule module;
   public final ComponentDescriptor component;

   public ComponentProvider(ComponentModule module, ComponentDescriptor component) {
      this.module = module;
      this.component = component;
   }

   @Override
   public final Object get() {
      return this.component.factory.onResult(new Dependencies(this.component, this.module));
   }
}
