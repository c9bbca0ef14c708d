/*
 * Passes bytes through an ordered list of codec stages, each active stage's output feeding the
 * next. drainStages must run before process or isFinished: it flushes every stage, keeps those
 * that report needsInput, and caches one output buffer per kept stage. process then keeps moving
 * data forward until a full pass takes no bytes and leaves no output pending. When a finished
 * stage has no output left, it tells the next stage to finish.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StageChain {
   public final StageList stages;
   public final ArrayList activeStages;
   /**
    * Index-aligned with activeStages; the last entry is the chain's final output.
    */
   public ByteBuffer[] outputBuffers;
   /**
    * Public; drainStages clears it, and isFinished needs it true.
    */
   public boolean finished;

   public StageChain(StageList stages) {
      this.stages = stages;
      this.activeStages = new ArrayList();
      this.outputBuffers = new ByteBuffer[0];
      StreamFormat format = StreamFormat.DEFAULT;
      this.finished = false;
   }

   /**
    * Clears finished and rebuilds the active list, so an earlier finish must be signalled again;
    * with no active stages the array is empty and lastOutputIndex is -1.
    */
   public final void drainStages() {
      ArrayList active = this.activeStages;
      active.clear();
      finished = false;

      for(int i = 0; i < this.stages.size(); ++i) {
         ByteCodec stage = (ByteCodec)this.stages.get(i);
         stage.flush();
         if (stage.needsInput()) {
            active.add(stage);
         }
      }

      this.outputBuffers = new ByteBuffer[active.size()];

      // Each slot starts as the stage's current output, so process sees what flush left pending.
      for(int i = 0; i <= this.lastOutputIndex(); ++i) {
         this.outputBuffers[i] = ((ByteCodec)active.get(i)).getOutput();
      }

   }

   public final boolean isFinished() {
      // Once finished is true this reads the last active stage, so at least one must exist.
      return finished && ((ByteCodec)activeStages.get(this.lastOutputIndex())).isFinished() && !this.outputBuffers[this.lastOutputIndex()].hasRemaining();
   }

   public final boolean hasActiveStages() {
      return !activeStages.isEmpty();
   }

   public final int lastOutputIndex() {
      return outputBuffers.length - 1;
   }

   public final void process(ByteBuffer input) {
      boolean progressed = true;
      while (progressed) {
         progressed = false;

         for(int i = 0; i <= this.lastOutputIndex(); ++i) {
            // A stage is touched only after its earlier output was fully read, so unread bytes are
            // never replaced.
            if (!this.outputBuffers[i].hasRemaining()) {
               ByteCodec stage = (ByteCodec)activeStages.get(i);
               if (stage.isFinished()) {
                  // A finished, drained stage signals finish to the next one; the last stage has
                  // none to signal.
                  if (!this.outputBuffers[i].hasRemaining() && i < this.lastOutputIndex()) {
                     ((ByteCodec)activeStages.get(i + 1)).finish();
                  }
               } else {
                  ByteBuffer previous;
                  // Stage i reads the previous stage's cached output; stage 0 reads the caller's
                  // input, or the shared empty buffer once that input is used up.
                  if (i > 0) {
                     previous = this.outputBuffers[i - 1];
                  } else if (input.hasRemaining()) {
                     previous = input;
                  } else {
                     previous = ByteCodec.EMPTY_BUFFER;
                  }

                  long remainingBefore = previous.remaining();
                  stage.setInput(previous);
                  this.outputBuffers[i] = stage.getOutput();
                  // Example: a source going from 10 to 4 bytes remaining gives 6 > 0 and another
                  // pass; a pass where no stage takes bytes or leaves output ends the loop.
                  progressed |= remainingBefore - previous.remaining() > 0L || this.outputBuffers[i].hasRemaining();
               }
            }
         }
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StageChain)) {
         return false;
      } else {
         StageList otherStages = ((StageChain)other).stages;
         StageList ownStages = this.stages;
         if (ownStages.size() != otherStages.size()) {
            return false;
         } else {
            for(int i = 0; i < ownStages.size(); ++i) {
               // != compares references, so chains are equal only when they hold the very same
               // stage objects in the same order, while hashCode uses the stage list's own
               // hashCode.
               if (ownStages.get(i) != otherStages.get(i)) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.stages.hashCode();
   }
}
