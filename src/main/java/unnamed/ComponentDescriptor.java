/*
 * Describes one injectable component: the interfaces it provides, its dependencies, two integer
 * settings, a factory callback and the events it publishes. The constructor wraps every set it
 * receives as read-only, and the builders start from either a ClassKey or a raw Class. create
 * registers an existing instance under one or more interfaces, with no dependencies, no published
 * events, and both integer settings at zero.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import androidx.core.util.Preconditions;

public final class ComponentDescriptor {
   public final String name;
   public final Set interfaces;
   public final Set dependencies;
   public final int kind;
   public final int scope;
   public final ResultCallback5 factory;
   public final Set publishedEvents;

   public ComponentDescriptor(String name, Set interfaces, Set dependencies, int kind, int scope, ResultCallback5 factory, Set publishedEvents) {
      this.name = name;
      // The read-only wrapper is a view, so it still reflects later changes to the passed set.
      // create passes fresh copies for interfaces and dependencies.
      this.interfaces = Collections.unmodifiableSet(interfaces);
      this.dependencies = Collections.unmodifiableSet(dependencies);
      this.kind = kind;
      this.scope = scope;
      this.factory = factory;
      this.publishedEvents = Collections.unmodifiableSet(publishedEvents);
   }

   public static ComponentBuilder builderFor(ClassKey anInterface) {
      return new ComponentBuilder(anInterface);
   }

   public static ComponentBuilder builderForClass(Class anInterface) {
      return new ComponentBuilder(anInterface);
   }

   public static ComponentDescriptor create(Object instance, Class primaryInterface, Class... extraInterfaces) {
      HashSet<ClassKey> interfaces = new HashSet();
      HashSet<Object> dependencies = new HashSet();
      HashSet<Object> publishedEvents = new HashSet<Object>();
      interfaces.add(ClassKey.of(primaryInterface));

      for (Class anInterface : extraInterfaces) {
         // A null extra interface fails here with a NullPointerException before the descriptor is
         // built.
         Preconditions.checkNotNull(anInterface, "Null interface");
         interfaces.add(ClassKey.of(anInterface));
      }

      CallbackAdapter adapter = new CallbackAdapter(6, instance);
      // The name is null and kind and scope are both 0. Duplicate interfaces collapse in the set,
      // so repeating the primary type among the extras adds nothing.
      return new ComponentDescriptor((String)null, new HashSet(interfaces), new HashSet(dependencies), 0, 0, adapter, publishedEvents);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Component<");
      builder.append(Arrays.toString(this.interfaces.toArray()));
      builder.append(">{");
      // The kind is printed without a label after the interfaces. For example, a descriptor from
      // create prints as Component<[...]>{0, type=0, deps=[]}.
      builder.append(this.kind);
      builder.append(", type=");
      builder.append(this.scope);
      builder.append(", deps=");
      builder.append(Arrays.toString(this.dependencies.toArray()));
      builder.append("}");
      return builder.toString();
   }
}
