/*
 * Factory that builds an ItemBinder from the owner and the holder it is given.
 */
package unnamed;

import androidx.compose.ui.node.Owner;

public final class ItemBinderFactory extends FactoryBase {
   @Override
   public final Object create(Owner lifecycleOwner, Holder viewModelStore) {
      return new ItemBinder(lifecycleOwner, viewModelStore);
   }
}
