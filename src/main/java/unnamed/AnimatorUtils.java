/*
 * Static helpers that forward to an Animator; setCurrentPlayTime needs an AnimatorSet, or its cast
 * throws ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorUtils {

	public static long getTotalDuration(Animator animator) {
		return animator.getTotalDuration();
	}

	public static void setCurrentPlayTime(Animator animator, long duration) {
		((AnimatorSet) animator).setCurrentPlayTime(duration);
	}
}
