/*
 * Background task whose only work is nulling the holder's binder; it returns null.
 */
package unnamed;

public final class ClearStateTask extends ConnectTaskAsync {
   @Override
   public final Object doInBackground(Object[] params) {
      holder.binder = null;
      return null;
   }

   public ClearStateTask(BinderHolder mySection) {
      super(mySection);
   }
}
