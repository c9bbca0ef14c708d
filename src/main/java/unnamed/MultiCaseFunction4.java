/*
 * Bundles five one-argument functions behind a single class. The three fields take a different
 * type in each case. Case 0 coerces a session's current value and pushes any change into two
 * animation states. Case 1 is a drag-and-drop traversal visitor. Cases 2 to 4 are predicates that
 * return a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import java.util.List;
import java.util.Set;
import com.google.android.exoplayer2.audio.Ac4Util;
import androidx.core.graphics.ColorUtils;

public final class MultiCaseFunction4 extends Lambda implements Function1 {
	/**
	 * Values 0 to 3 pick their own case, and any other value, including a negative one, runs the
	 * default case.
	 */
	public final int caseIndex;
	public final Object operand;
	public final Object context;
	public final Object filter;

	public MultiCaseFunction4(int caseIndex, Object operand, Object context, Object filter) {
		super(1);
		this.caseIndex = caseIndex;
		this.operand = operand;
		this.context = context;
		this.filter = filter;
	}

	// caseIndex selects which of the bundled functions runs
	@Override
	public final Object invoke(Object object) {
		// Starts false, so each predicate case returns false as soon as any lookup along its path
		// yields null.
		boolean result = false;
		switch (this.caseIndex) {
			case 0: {
				SessionState item = (SessionState) object;
				AnimationState2 animationState = (AnimationState2) this.operand;
				NumberUtils.bind(item, animationState.state);
				MutableValue currentValue = item.currentValue;
				Object coerced = animationState.coerceValue(currentValue.getValue());
				// Nothing is written unless coercion changed the value; on a change, both states
				// get the coerced value, item.state becomes false, the listener runs, and the flag
				// records that a change happened.
				if (!StringUtils3.areEqual(coerced, currentValue.getValue())) {
					animationState.state.valueState.setValue(coerced);
					((AnimationState) this.context).valueState.setValue(coerced);
					item.state.setValue(Boolean.FALSE);
					item.listener.invoke();
					((BooleanFlag) this.filter).value = true;
				}
				return Unit.INSTANCE;
			}
			case 1: {
				DragSource source = (DragSource) object;
				DropTargetNode target = (DropTargetNode) source;
				// Traversal stops at the first target that is both pending a drop and contains the
				// position, and the source is stored in operand; every other node continues the
				// traversal.
				if (((DragDropManagerImpl) ((ComposeScope) ColorUtils.requireOwner((DropTargetNode) this.context)).getDragAndDropManager()).pendingDrops.contains(target) && Ac4Util.containsPoint(target, AppUtils.positionOf((MultiTypeHandler4) this.filter))) {
					((ValueHolder15) this.operand).value = source;
					return TraversalControl.CancelTraversal;
				}
				return TraversalControl.ContinueTraversal;
			}
			case 2: {
				ListInputProvider provider = (ListInputProvider) object;
				NumberSource numberSource = (NumberSource) this.context;
				if (provider != null) {
					Object selected = provider.select((List) this.operand);
					if (selected != null) {
						String key = numberSource.getString(selected);
						if (key != null) {
							// The key is normalized before the lookup, so the set must hold
							// normalized keys.
							result = ((Set) this.filter).contains(numberSource.normalize(key));
						}
					}
				}
				return result;
			}
			case 3: {
				Number number = ((NumberSource) this.operand).getNumber(object);
				if (number != null) {
					Number firstBound = (Number) this.context;
					Number secondBound = (Number) this.filter;
					long k = number.longValue();
					Long first = firstBound.longValue();
					Long second = secondBound.longValue();
					// The bound check itself is done by ComposedLambda case 4. All three numbers
					// are compared as longs, so fractions are dropped, and 2.9 counts as 2.
					result = (Boolean) new ComposedLambda(4, first, second).invoke(k);
				}
				return result;
			}
			default: {
				Number number = ((NumberSource) this.operand).getNumberAt(object, (List) this.context);
				if (number != null) {
					Number expected = (Number) this.filter;
					// True when the values differ as longs; 5.7 against an expected 5 gives false.
					result = number.longValue() != expected.longValue();
				}
				return result;
			}
		}
	}
}
