/*
 * Minimal IInterface whose asBinder returns the IBinder passed in, unchanged, including null.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderWrapper implements IInterface {
   public final IBinder binder;

   public BinderWrapper(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
