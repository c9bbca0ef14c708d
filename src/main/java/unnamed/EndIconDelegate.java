/*
 * Controls a text field's end icon, which is wanted only while the field or icon has focus and
 * either the field has text or delegateView has an editText. The constructor resolves durations
 * and easing curves from the theme, setupAnimators builds the show set (scale 0.8 to 1 plus fade
 * in) and the hide fade, and animateEndIcon starts one while cancelling the other. setupAnimators
 * must run before onInit, onToggleChanged or animateEndIcon, since those dereference both
 * animators.
 */
package unnamed;

import com.google.android.material.motion.MotionUtils;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.gi.elmundo.main.R;

public final class EndIconDelegate extends EndIconDelegateBase {

  public EditText editText;
  public AnimatorSet showAnimator;
  public ValueAnimator hideAnimator;

  public final ClickHandler9 clickListener = new ClickHandler9(1, this);
  /**
   * Returned by both focus getters, so icon and field focus changes reach the same handler.
   */
  public final EndIconFocusListener focusListener = new EndIconFocusListener(0, this);

  public final int showDuration;
  public final int hideDuration;
  public final TimeInterpolator linearInterpolator;
  public final TimeInterpolator emphasizedInterpolator;

  public EndIconDelegate(EndIconLayout delegate) {
    super(delegate);

    Context context = delegate.getContext();

    // Both durations read the same theme attribute and differ only in fallback: 100 ms for
    // showDuration, 150 ms for hideDuration.
    this.showDuration = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort3, 100);

    this.hideDuration = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort3, 150);

    this.linearInterpolator = CollectionViews.resolveInterpolator(context, R.attr.motionEasingLinearInterpolator, MotionEasings.LINEAR);
    this.emphasizedInterpolator = CollectionViews.resolveInterpolator(context, R.attr.motionEasingEmphasizedInterpolator, MotionEasings.EMPHASIZED);
  }

  @Override
  public final void onInit() {
    // Animates only when delegateView has no editText; onToggleChanged has the opposite guard, so
    // only one of the two animates for a given delegateView state.
    if (this.delegateView.editText != null) {
      return;
    }
    this.animateEndIcon(this.isEndIconNeeded());
  }

  @Override
  public final int getContentDescriptionResId() {
    return R.string.clear_text_end_icon_content_description;
  }

  @Override
  public final int getIconDrawableResId() {
    return R.drawable.mtrl_ic_cancel;
  }

  @Override
  public final View.OnFocusChangeListener getFocusChangeListener() {
    return focusListener;
  }

  @Override
  public final View.OnClickListener getClickListener() {
    return clickListener;
  }

  @Override
  public final View.OnFocusChangeListener getEditTextFocusListener() {
    return focusListener;
  }

  @Override
  public final void setEditText(EditText editText) {
    this.editText = editText;
    // Sets visibility directly, without animation.
    this.textInputLayout.setEndIconVisible(this.isEndIconNeeded());
  }

  @Override
  public final void onToggleChanged(boolean totalCheckState) {
    if (delegateView.editText == null) {
      return;
    }
    animateEndIcon(totalCheckState);
  }

  @Override
  public final void setupAnimators() {
    ValueAnimator showAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
    showAnimator.setInterpolator(emphasizedInterpolator);
    // The scale part uses hideDuration while both fades use showDuration.
    showAnimator.setDuration(hideDuration);
    showAnimator.addUpdateListener(new ScaleAnimationListener(this));
    ValueAnimator alphaUpdater = ValueAnimator.ofFloat(0.0F, 1.0F);
    alphaUpdater.setInterpolator(linearInterpolator);
    alphaUpdater.setDuration(showDuration);
    alphaUpdater.addUpdateListener(new AlphaUpdateListener(this));
    this.showAnimator = new AnimatorSet();
    this.showAnimator.playTogether(showAnimator, alphaUpdater);
    this.showAnimator.addListener(new SnackbarAnimationListener(1, this));
    ValueAnimator hideAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
    hideAnimator.setInterpolator(linearInterpolator);
    hideAnimator.setDuration(showDuration);
    hideAnimator.addUpdateListener(new AlphaUpdateListener(this));
    this.hideAnimator = hideAnimator;
    this.hideAnimator.addListener(new EndIconHideListener(0, this));
  }

  @Override
  public final void postEndIconUpdate() {
    if (editText != null) {
      // Does nothing until setEditText has supplied a field; the task runs later on that view's UI
      // thread.
      editText.post(new DispatchTask10(3, this));
    }
  }

  // When the state already matches, the started animation is ended at once.
  public final void animateEndIcon(boolean isChecked) {
    // Example: wasChecked true, isChecked true, show not running: hide is cancelled, show starts
    // and ends at scale 1 and alpha 1. A show request while the show set is running is ignored.
    boolean wasChecked = delegateView.isEndIconChecked();
    boolean instantUpdate = wasChecked == isChecked;
    if (isChecked && !showAnimator.isRunning()) {
      hideAnimator.cancel();
      showAnimator.start();
      if (instantUpdate) {
        showAnimator.end();
      }
    } else if (!isChecked) {
      showAnimator.cancel();
      hideAnimator.start();
      if (instantUpdate) {
        hideAnimator.end();
      }
    }
  }

  public final boolean isEndIconNeeded() {
    if (editText == null) {
      return false;
    }
    // Example: a focused empty field is true only if delegateView has an editText; an unfocused
    // field is false whatever its text.
    boolean hasFocus = editText.hasFocus() || endIconView.hasFocus();
    boolean hasText = editText.getText().length() > 0;
    boolean hasInputLayoutEditText = delegateView.editText != null;
    return hasFocus && (hasText || hasInputLayoutEditText);
  }

}
