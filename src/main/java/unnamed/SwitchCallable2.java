package unnamed;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs one of several computations chosen by kind. The payload must have the type its branch casts
 * to, or invoke throws ClassCastException. Every kind but 3 takes the default branch.
 */
public final class SwitchCallable2 extends Lambda implements ResultSupplier {
   public final int kind;
   public final Object payload;

   public SwitchCallable2(int kind, Object payload) {
      super(0);
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      // Checked exceptions from any branch are rethrown unchanged through sneakyThrow, so callers
      // get the original exception type without a throws clause.
      try {
         int kind = this.kind;
         Unit unit = Unit.INSTANCE;
         Object result = null;
         Object payload = this.payload;
         switch (kind) {
            case 3: {
               // Returns the declared descriptors followed by overrides generated from supertype
               // members, as the member scope of the owner class holds them.
               ClassDescriptor owner = (ClassDescriptor) payload;
               MemberScope scope = owner.getUnsubstitutedMemberScope();
               return CollectionsKt.toList(scope.getContributedDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion.getALL_NAME_FILTER()));
            }
            default:
               return (com.cyratra.android.TBLClassicInterstitialUnit) payload;
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * The unchecked cast is erased, so any Throwable escapes undeclared. The return type lets call
    * sites write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
