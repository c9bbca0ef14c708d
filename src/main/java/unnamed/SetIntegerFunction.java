/*
 * Function that casts its target to MatchState and passes the first argument, cast to Integer, to
 * setValue, then returns Unit.INSTANCE; wrong types throw ClassCastException.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class SetIntegerFunction extends BaseFunction {
	@Override
	public final Object invoke(InvocationTarget target, List args) {
		MatchState stateInstance = (MatchState) target;
		final Object value = args.get(0);
		stateInstance.setValue((Integer) value);
		return Unit.INSTANCE;
	}

	public SetIntegerFunction(String name, String label, List argumentTypes, ConstantType type) {
		super(name, label, argumentTypes, type);
	}
}
