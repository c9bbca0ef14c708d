/*
 * Lists seven work states in declaration order, from Invalid and Cancelled through the pending and
 * recomposing states to Applied.
 */
package unnamed;

public enum WorkState2 {
   Invalid,
   Cancelled,
   InitialPending,
   RecomposePending,
   Recomposing,
   ApplyPending,
   Applied
}
