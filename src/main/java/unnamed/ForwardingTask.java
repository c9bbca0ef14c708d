/*
 * Task whose execution delegates all work to its owner's process method.
 */
package unnamed;

public final class ForwardingTask extends BaseRunnableTask {
   public final TaskOwner owner;

   public ForwardingTask(TaskOwner owner, TaskHandle handle) {
      super(handle);
      this.owner = owner;
   }

   @Override
   public final void execute() {
      this.owner.process();
   }
}
