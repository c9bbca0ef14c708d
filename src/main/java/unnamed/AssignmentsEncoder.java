/*
 * Serializes a rollouts state by writing its rolloutAssignments list under the "assignments" key;
 * the stateless shared INSTANCE serves every call.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements EventSource2 {
	public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
	public static final FieldKey ASSIGNMENTS_KEY = FieldKey.of("assignments");

	@Override
	public final void encode(Object obj, Object writer) throws IOException {
		RolloutsStateBase state = (RolloutsStateBase) obj;
		EncodingWriter output = (EncodingWriter) writer;
		// Any RolloutsStateBase that is not a RolloutsState2 makes this cast throw
		// ClassCastException.
		List assignments = ((RolloutsState2) state).rolloutAssignments;
		output.add(ASSIGNMENTS_KEY, assignments);
	}
}
