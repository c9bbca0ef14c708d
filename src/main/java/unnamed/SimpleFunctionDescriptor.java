/*
 * Describes a simple function for Kotlin reflection, built through create or createSubstitutedCopy
 * and then filled by initialize. Each entry point checks its non-null parameters first and hands a
 * failing one to reportNull with a code, which formats a message naming the parameter, class and
 * method and throws. Initialization passes through initializeChecked and initializeInternal to the
 * base initialize, and each layer repeats the checks under its own codes. The original accessors
 * all resolve to the base class's original copy, cast to this type.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimpleFunctionDescriptor extends FunctionDescriptorBase {
   // kind is an unboxed enum value; 0 stands for null
   public SimpleFunctionDescriptor(
      DeclarationDescriptor containingDeclaration,
      SimpleFunctionDescriptor original,
      Indexable annotations,
      Name name,
      int kind,
      SourceElement source
   ) {
      // checkArguments runs inside the super call because Java allows no statement before it; it
      // returns kind unchanged so that value can still be passed on.
      super(checkArguments(containingDeclaration, annotations, name, kind, source), annotations, containingDeclaration, original, name, source);
   }

   /**
    * Uses codes 0 to 4, which reportNull attributes to the constructor, shown as "<init>".
    */
   private static int checkArguments(
      DeclarationDescriptor containingDeclaration,
      Indexable annotations,
      Name name,
      int kind,
      SourceElement source
   ) {
      if (containingDeclaration == null) {
         reportNull(0);
      }

      if (annotations == null) {
         reportNull(1);
      }

      if (name == null) {
         reportNull(2);
      }

      if (kind == 0) {
         reportNull(3);
      }

      if (source == null) {
         reportNull(4);
      }

      return kind;
   }

   public static void reportNull(int index) {
      // Codes 13, 18, 23, 24, 29 and 30 mark a null return value: they take the shorter
      // two-argument message and throw IllegalStateException, while every other code reports a
      // null argument with three arguments and throws IllegalArgumentException.
      String format = index != 13 && index != 18 && index != 23 && index != 24 && index != 29 && index != 30
         ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
         : "@NotNull method %s.%s must not return null";
      Object[] args = new Object[index != 13 && index != 18 && index != 23 && index != 24 && index != 29 && index != 30 ? 3 : 2];
      // The first argument is the parameter name, or the class path for return codes; unlisted
      // codes such as 0 and 5 fall to "containingDeclaration".
      switch (index) {
         case 1:
         case 6:
         case 27:
            args[0] = "annotations";
            break;
         case 2:
         case 7:
            args[0] = "name";
            break;
         case 3:
         case 8:
         case 26:
            args[0] = "kind";
            break;
         case 4:
         case 9:
         case 28:
            args[0] = "source";
            break;
         case 10:
         case 15:
         case 20:
            args[0] = "typeParameters";
            break;
         case 11:
         case 16:
         case 21:
            args[0] = "unsubstitutedValueParameters";
            break;
         case 12:
         case 17:
         case 22:
            args[0] = "visibility";
            break;
         case 13:
         case 18:
         case 23:
         case 24:
         case 29:
         case 30:
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
            break;
         case 14:
         case 19:
            args[0] = "contextReceiverParameters";
            break;
         case 25:
            args[0] = "newOwner";
            break;
         default:
            args[0] = "containingDeclaration";
      }

      // For return codes the second argument is the method name; for argument codes it is the
      // class path.
      if (index != 13 && index != 18 && index != 23) {
         if (index != 24) {
            if (index != 29) {
               if (index != 30) {
                  args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
               } else {
                  args[1] = "newCopyBuilder";
               }
            } else {
               args[1] = "copy";
            }
         } else {
            args[1] = "getOriginal";
         }
      } else {
         args[1] = "initialize";
      }

      // The third argument names the method that received the null, e.g. code 7 yields "Argument
      // for @NotNull parameter 'name' of
      // kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl.create must
      // not be null".
      switch (index) {
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
            args[2] = "create";
            break;
         case 10:
         case 11:
         case 12:
         case 14:
         case 15:
         case 16:
         case 17:
         case 19:
         case 20:
         case 21:
         case 22:
            args[2] = "initialize";
            break;
         case 13:
         case 18:
         case 23:
         case 24:
         case 29:
         case 30:
            break;
         case 25:
         case 26:
         case 27:
         case 28:
            args[2] = "createSubstitutedCopy";
            break;
         default:
            args[2] = "<init>";
      }

      String message = String.format(format, args);
      if (index != 13 && index != 18 && index != 23 && index != 24 && index != 29 && index != 30) {
         throw new IllegalArgumentException(message);
      } else {
         throw new IllegalStateException(message);
      }
   }

   /**
    * Builds an unsubstituted descriptor with empty annotations and no original;
    * containingDeclaration is not checked here, but the constructor reports a null one with code
    * 0.
    */
   public static SimpleFunctionDescriptor create(
      DeclarationDescriptor containingDeclaration,
      Name name,
      int kind,
      SourceElement source
   ) {
      Indexable annotations = Annotations.EMPTY;
      if (name == null) {
         reportNull(7);
      }

      if (kind == 0) {
         reportNull(8);
      }

      if (source == null) {
         reportNull(9);
      }

      return new SimpleFunctionDescriptor(
         containingDeclaration, null, annotations, name, kind, source
      );
   }

   /**
    * Keeps this descriptor's name when newName is null; original must be null or a
    * SimpleFunctionDescriptor, or the cast throws ClassCastException. A null source is left to the
    * constructor's check.
    */
   @Override
   public FunctionDescriptorBase createSubstitutedCopy(
      int kind,
      Indexable newAnnotations,
      DeclarationDescriptor newOwner,
      FunctionDescriptor original,
      Name newName,
      SourceElement source
   ) {
      if (newOwner == null) {
         reportNull(25);
      }

      if (kind == 0) {
         reportNull(26);
      }

      if (newAnnotations == null) {
         reportNull(27);
      }

      return new SimpleFunctionDescriptor(
         newOwner,
         (SimpleFunctionDescriptor) original,
         newAnnotations,
         newName == null ? this.getName() : newName,
         kind,
         source
      );
   }

   /**
    * Delegates to initializeChecked and discards the returned this.
    */
   @Override
   public final void initialize(
      ReceiverParameterDescriptor extensionReceiverParameter,
      ReceiverParameterDescriptor dispatchReceiverParameter,
      List contextReceiverParameters,
      List typeParameters,
      List unsubstitutedValueParameters,
      KotlinType unsubstitutedReturnType,
      int modality,
      DescriptorVisibility visibility
   ) {
      this.initializeChecked(
         extensionReceiverParameter,
         dispatchReceiverParameter,
         contextReceiverParameters,
         typeParameters,
         unsubstitutedValueParameters,
         unsubstitutedReturnType,
         modality,
         visibility
      );
   }

   @Override
   public final SimpleFunctionDescriptor getOriginal() {
      // Calls the base class's getOriginalCopy explicitly, because this class's own override leads
      // back here and would recurse.
      SimpleFunctionDescriptor original = (SimpleFunctionDescriptor) super.getOriginalCopy();
      if (original == null) {
         reportNull(24);
      }

      return original;
   }

   /**
    * Checks under codes 14 to 17, then runs initializeInternal with no user data and returns this
    * for chaining.
    */
   public final SimpleFunctionDescriptor initializeChecked(
      ReceiverParameterDescriptor extensionReceiverParameter,
      ReceiverParameterDescriptor dispatchReceiverParameter,
      List contextReceiverParameters,
      List typeParameters,
      List unsubstitutedValueParameters,
      KotlinType unsubstitutedReturnType,
      int modality,
      DescriptorVisibility visibility
   ) {
      if (contextReceiverParameters == null) {
         reportNull(14);
      }

      if (typeParameters == null) {
         reportNull(15);
      }

      if (unsubstitutedValueParameters == null) {
         reportNull(16);
      }

      if (visibility == null) {
         reportNull(17);
      }

      return
         this.initializeInternal(
            extensionReceiverParameter,
            dispatchReceiverParameter,
            contextReceiverParameters,
            typeParameters,
            unsubstitutedValueParameters,
            unsubstitutedReturnType,
            modality,
            visibility,
            null
         );
   }

   /**
    * Checks under codes 19 to 22 before the base initialize; the receivers and return type are not
    * checked.
    */
   public SimpleFunctionDescriptor initializeInternal(
      ReceiverParameterDescriptor extensionReceiverParameter,
      ReceiverParameterDescriptor dispatchReceiverParameter,
      List contextReceiverParameters,
      List typeParameters,
      List unsubstitutedValueParameters,
      KotlinType unsubstitutedReturnType,
      int modality,
      DescriptorVisibility visibility,
      Map userData
   ) {
      if (contextReceiverParameters == null) {
         reportNull(19);
      }

      if (typeParameters == null) {
         reportNull(20);
      }

      if (unsubstitutedValueParameters == null) {
         reportNull(21);
      }

      if (visibility == null) {
         reportNull(22);
      }

      super.initialize(
         extensionReceiverParameter,
         dispatchReceiverParameter,
         contextReceiverParameters,
         typeParameters,
         unsubstitutedValueParameters,
         unsubstitutedReturnType,
         modality,
         visibility
      );
      // userDataMap is replaced by an insertion-ordered copy only for a non-empty map; null or
      // empty user data leaves it as it was.
      if (userData != null && !userData.isEmpty()) {
         this.userDataMap = new LinkedHashMap<>(userData);
      }

      return this;
   }

   @Override
   public CopyBuilder newCopyBuilder() {
      // Returns the builder from doSubstitute with the default copy options.
      return this.doSubstitute(CopyOptions.DEFAULT);
   }

   @Override
   public final FunctionDescriptor getOriginalDescriptor() {
      // Both original accessors go through getOriginal, so they share its non-null check.
      return this.getOriginal();
   }

   @Override
   public final FunctionDescriptor getOriginalCopy() {
      return this.getOriginal();
   }
}
