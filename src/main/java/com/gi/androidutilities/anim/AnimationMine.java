package com.gi.androidutilities.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Animaciones sencillas de aparicion y desplazamiento de vistas.
 */
public class AnimationMine {

	/**
	 * Hace aparecer la vista (transparencia de 0 a 1) y arranca la animacion.
	 *
	 * @param fillAfter si la vista se queda como termina la animacion.
	 */
	public static void alphaAnimationIn(View view, boolean fillAfter, int duration, int startOffset) {
		view.startAnimation(alphaAnimationInNoStart(fillAfter, duration, startOffset));
	}

	/**
	 * Animacion de aparicion (transparencia de 0 a 1) sin arrancar.
	 */
	public static Animation alphaAnimationInNoStart(boolean fillAfter, int duration, int startOffset) {
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(duration);
		animation.setStartOffset(startOffset);
		animation.setFillAfter(fillAfter);
		return animation;
	}

	/**
	 * Desplazamiento sin arrancar, en fracciones del tamano de la propia vista: (0, 0, -1, 0) la
	 * baja desde una altura por encima hasta su sitio.
	 */
	public static Animation goInAndGoOutNoStart(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, int duration, int startOffset, boolean fillAfter) {
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta,
				Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
		animation.setDuration(duration);
		animation.setStartOffset(startOffset);
		animation.setFillAfter(fillAfter);
		return animation;
	}
}
