/*
 * Runnable that forwards run to its delegate and does nothing when the delegate is null.
 */
package runnable;

public final class RunnableWrapper implements Runnable {
   public final Runnable delegate;

   public RunnableWrapper(Runnable delegate) {
      this.delegate = delegate;
   }

   @Override
   public void run() {
      if (this.delegate != null) {
         this.delegate.run();
      }

   }
}
