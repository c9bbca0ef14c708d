/*
 * Boolean gate guarded by its own monitor. tryAcquire sets held and returns true only when the
 * gate was clear, waking any waiters. release clears it so the gate can be taken again.
 */
package unnamed;

public final class OneShotGate {
    public boolean held;

    public OneShotGate() {
       this.held = false;
    }

    public OneShotGate(boolean initiallyHeld) {
       this.held = initiallyHeld;
    }

    public boolean tryAcquire() {
       synchronized(this) {
          if(!this.held) {
             this.held = true;
             boolean acquired = true;
             this.notifyAll();
             return acquired;
          } else {
             return false;
          }
       }
    }

    public synchronized void release() {
       this.held = false;
    }
 }
