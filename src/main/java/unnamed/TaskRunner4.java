/*
 * Runnable holding an int label and three Object values, all set once by the constructor. run()
 * switches on label, but the switch has no cases, so running it does nothing for any label.
 */
package unnamed;


import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunner4 implements Runnable {
   // selects which of the task bodies in run() is executed
   public final int label;
   public final Object field;
   public final Object isBold;
   public final Object expand;

   public TaskRunner4(int label, Object field, Object isBold, Object expand) {
      this.label = label;
      this.field = field;
      this.isBold = isBold;
      this.expand = expand;
   }

   @Override
   public final void run() {
      switch(this.label) {
      }
   }
}
