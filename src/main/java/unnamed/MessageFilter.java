/*
 * Extends ResultFactory with a continuation-taking accept check and a process call taking a mode,
 * block and mapper.
 */
package unnamed;

public
interface MessageFilter extends ResultFactory {
    Boolean accept(kotlin.coroutines.Continuation continuation);

    Object process(TransactionMode transactionMode, kotlin.jvm.functions.Function2 block, ArityFunction mapper);
}
