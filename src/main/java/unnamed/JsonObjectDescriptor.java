/*
 * Describes JSON objects to the serialization framework as a map kind with the JsonObject serial
 * name. Index and element descriptor lookups go to a LinkedHashMap descriptor built from string
 * keys and JSON element values. Annotations are always empty, no element is optional, and an
 * element's name is its index as text.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.List;

public final class JsonObjectDescriptor implements Descriptor {
   public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
   public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
   /**
    * Key descriptor from StringKeySerializer and value descriptor from JsonElementCodec, so
    * lookups by index follow the key and value layout.
    */
   public final HashMapDescriptor mapDescriptor = new HashMapDescriptor("kotlin.collections.LinkedHashMap", StringKeySerializer.DESCRIPTOR, JsonElementCodec.INSTANCE.getDescriptor());

   @Override
   public final boolean isNullable() {
      return false;
   }

   @Override
   public final int indexOf(String name) {
      return this.mapDescriptor.indexOf(name);
   }

   @Override
   public final int getElementsCount() {
      // Fixed at two for a map kind, where the elements are the key and the value.
      return 2;
   }

   @Override
   public final String getElementName(int index) {
      // Index 1 is named "1".
      return String.valueOf(index);
   }

   @Override
   public final List getElementAnnotations(int index) {
      this.mapDescriptor.getElementAnnotations(index);
      return EmptyList.INSTANCE;
   }

   @Override
   public final Descriptor getElementDescriptor(int index) {
      return this.mapDescriptor.getElementDescriptor(index);
   }

   @Override
   public final List getAnnotations() {
      return EmptyList.INSTANCE;
   }

   @Override
   public final String getSerialName() {
      return SERIAL_NAME;
   }

   @Override
   public final boolean isElementOptional(int index) {
      this.mapDescriptor.isElementOptional(index);
      return false;
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final DescriptorKind getKind() {
      return StructureKinds.MAP;
   }
}
