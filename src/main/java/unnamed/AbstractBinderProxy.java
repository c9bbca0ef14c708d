/*
 * Client-side base for a Binder interface: it holds the remote IBinder, its interface descriptor
 * and a version number, and wraps the raw transact call in helpers that build, send and recycle
 * parcels. A caller gets a request parcel that already carries the interface token from
 * obtainParcel or a sibling, writes its arguments, then passes it with a transaction code to a
 * transact or sendOneway helper, and each of these recycles that request parcel. Helpers that
 * return a reply hand it to the caller, and those without a throws clause let RemoteException
 * escape undeclared through rethrowUnchecked.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractBinderProxy implements IInterface {
   /**
    * Version number given at construction; obtainVersionedParcel and transactSwitch switch on it.
    */
   public final int interfaceVersion;
   public final IBinder remote;
   /**
    * Interface token written at the head of every request parcel built here.
    */
   public final String descriptor;

   public AbstractBinderProxy(IBinder iBinder, String str, int i) {
      this.interfaceVersion=i;
      this.remote=iBinder;
      this.descriptor=str;
   }

   public void sendOneway(Parcel parcel) {
      try {
         try {
            // Fixed code 1 with flag 1 (IBinder.FLAG_ONEWAY), so the call does not wait and no
            // reply parcel is used; only the request needs recycling.
            this.remote.transact(1, parcel, null, 1);
         } finally {
            parcel.recycle();
         }
      } catch (Throwable th) {
         throw rethrowUnchecked(th);
      }
   }

   public Parcel obtainParcel() {
      Parcel obtain=Parcel.obtain();
      obtain.writeInterfaceToken(this.descriptor);
      return obtain;
   }

   public void transactVoid(Parcel parcel, int i) {
      try {
         Parcel obtain=Parcel.obtain();
         try {
            this.remote.transact(i, parcel, obtain, 0);
            // readException rethrows any exception the remote side wrote into the reply; nothing
            // else is read here, so both parcels are recycled in the finally block.
            obtain.readException();
         } finally {
            parcel.recycle();
            obtain.recycle();
         }
      } catch (Throwable th) {
         throw rethrowUnchecked(th);
      }
   }

   /**
    * Returns the reply positioned after its exception header, and the caller must read results
    * from it and recycle it; if the remote side reports a runtime exception, the reply is recycled
    * here before rethrowing.
    */
   public Parcel transact(Parcel parcel, int i) throws RemoteException {
      Parcel obtain=Parcel.obtain();
      try {
         this.remote.transact(i, parcel, obtain, 0);
         obtain.readException();
      } catch (RuntimeException e) {
         obtain.recycle();
         throw e;
      } finally {
         parcel.recycle();
      }
      return obtain;
   }

   /**
    * Works like transact but has no throws clause, so a RemoteException escapes undeclared through
    * rethrowUnchecked.
    */
   public Parcel transactChecked(Parcel parcel, int i) {
      try {
         Parcel obtain=Parcel.obtain();
         try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
         } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
         } finally {
            parcel.recycle();
         }
         return obtain;
      } catch (Throwable th) {
         throw rethrowUnchecked(th);
      }
   }

   public Parcel obtainVersionedParcel() {
      // Every case builds the same parcel as obtainParcel, so the version number does not change
      // the result.
      switch (this.interfaceVersion){
         case 3: {
            Parcel obtain=Parcel.obtain();
            obtain.writeInterfaceToken(this.descriptor);
            return obtain;
         }
         case 5: {
            Parcel obtain=Parcel.obtain();
            obtain.writeInterfaceToken(this.descriptor);
            return obtain;
         }
         case 7: {
            Parcel obtain=Parcel.obtain();
            obtain.writeInterfaceToken(this.descriptor);
            return obtain;
         }
         default: {
            Parcel obtain=Parcel.obtain();
            obtain.writeInterfaceToken(this.descriptor);
            return obtain;
         }
      }
   }

   public Parcel transactWrapped(Parcel parcel, int i) {
      try {
         Parcel obtain=Parcel.obtain();
         try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
         } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
         } finally {
            parcel.recycle();
         }
         return obtain;
      } catch (Throwable th) {
         throw rethrowUnchecked(th);
      }
   }

   public void sendOnewayWrapped(Parcel parcel, int i) {
      try {
         try {
            this.remote.transact(i, parcel, null, 1);
         } finally {
            parcel.recycle();
         }
      } catch (Throwable th) {
         throw rethrowUnchecked(th);
      }
   }

   public void transactSwitch(Parcel parcel, int i) {
      try {
         // Version 4 and the default branch run the same two-way call, so every version ends the
         // same way.
         switch (this.interfaceVersion){
            case 4: {
               Parcel obtain=Parcel.obtain();
               try {
                  this.remote.transact(i, parcel, obtain, 0);
                  obtain.readException();
               } finally {
                  parcel.recycle();
                  obtain.recycle();
               }
               return;
            }
            default: {
               Parcel obtain=Parcel.obtain();
               try {
                  this.remote.transact(i, parcel, obtain, 0);
                  obtain.readException();
               } finally {
                  parcel.recycle();
                  obtain.recycle();
               }
               return;
            }
         }
      } catch (Throwable th) {
         throw rethrowUnchecked(th);
      }
   }

   public void sendOnewayDirect(Parcel parcel) throws RemoteException {
      try {
         // One-way call with fixed code 2; unlike sendOneway, RemoteException is declared and
         // propagates unchanged.
         this.remote.transact(2, parcel, null, 1);
      } finally {
         parcel.recycle();
      }
   }

   public Parcel transactForResult(Parcel parcel, int i) throws RemoteException {
      Parcel obtain=Parcel.obtain();
      try {
         this.remote.transact(i, parcel, obtain, 0);
         obtain.readException();
      } catch (RuntimeException e) {
         obtain.recycle();
         throw e;
      } finally {
         parcel.recycle();
      }
      return obtain;
   }

   public Parcel obtainRequestParcel() {
      Parcel obtain=Parcel.obtain();
      obtain.writeInterfaceToken(this.descriptor);
      return obtain;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public Parcel transactSecondary(Parcel parcel, int i) throws RemoteException {
      Parcel obtain=Parcel.obtain();
      try {
         this.remote.transact(i, parcel, obtain, 0);
         obtain.readException();
      } catch (RuntimeException e) {
         obtain.recycle();
         throw e;
      } finally {
         parcel.recycle();
      }
      return obtain;
   }

   public Parcel transactTertiary(Parcel parcel, int i) throws RemoteException {
      Parcel obtain=Parcel.obtain();
      try {
         this.remote.transact(i, parcel, obtain, 0);
         obtain.readException();
      } catch (RuntimeException e) {
         obtain.recycle();
         throw e;
      } finally {
         parcel.recycle();
      }
      return obtain;
   }

   /**
    * Two-way call whose reply is only checked for a remote exception and then recycled.
    */
   public void transactNoReply(Parcel parcel, int i) throws RemoteException {
      Parcel obtain=Parcel.obtain();
      try {
         this.remote.transact(i, parcel, obtain, 0);
         obtain.readException();
      } finally {
         parcel.recycle();
         obtain.recycle();
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
      // Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged; the
      // RuntimeException return type only lets callers write throw rethrowUnchecked(th), so the
      // compiler sees that path end.
      throw (T) th;
   }
}
