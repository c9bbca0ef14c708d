/*
 * Holds the shared configuration for FocusRingDrawable instances and creates new drawables from
 * it. The copy constructor duplicates another state field by field. It rebuilds the shader for two
 * known shader types and gives the copy its own Rect and state-set array, so changes to those in
 * one state do not reach the other. Numeric fields start at Integer.MIN_VALUE or NaN rather than
 * zero.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingConstantState extends Drawable.ConstantState {
  public Drawable.ConstantState wrappedState;
  public int changingConfigs = 0;

  public boolean strokeEnabled = false;
  public int strokeWidth = Integer.MIN_VALUE;

  public boolean fadeEnabled = false;
  public int insetStart = Integer.MIN_VALUE;
  public int insetEnd = Integer.MIN_VALUE;
  public int insetTop = Integer.MIN_VALUE;
  public int insetBottom = Integer.MIN_VALUE;

  public float insetFraction = Float.NaN;

  public int strokeColor = Integer.MIN_VALUE;
  public float alphaFactor = Float.NaN;
  
  public int innerColor = Integer.MIN_VALUE;
  public float innerAlpha = Float.NaN;
  
  public int outerColor = Integer.MIN_VALUE;
  public float outerAlpha = Float.NaN;
  
  public int focusColor = Integer.MIN_VALUE;
  public float focusAlpha = Float.NaN;
  
  public int focusWidth = Integer.MIN_VALUE;
  
  public DrawableShader shader = null;
  public int radius = Integer.MIN_VALUE;
  public int radiusTwo = Integer.MIN_VALUE;
  
  public Rect bounds = null;
  
  public int[] stateSet = FocusRingDrawable.q;

  /**
   * A null argument leaves every field at its declared default.
   */
  public FocusRingConstantState(FocusRingConstantState other) {
    if (other != null) {
      wrappedState = other.wrappedState;
      changingConfigs = other.changingConfigs;
      
      strokeEnabled = other.strokeEnabled;
      strokeWidth = other.strokeWidth;
      
      fadeEnabled = other.fadeEnabled;
      insetStart = other.insetStart;
      insetEnd = other.insetEnd;
      insetTop = other.insetTop;
      insetBottom = other.insetBottom;
      
      insetFraction = other.insetFraction;
      
      strokeColor = other.strokeColor;
      alphaFactor = other.alphaFactor;
      innerColor = other.innerColor;
      innerAlpha = other.innerAlpha;
      outerColor = other.outerColor;
      outerAlpha = other.outerAlpha;
      focusColor = other.focusColor;
      focusAlpha = other.focusAlpha;
      focusWidth = other.focusWidth;
      radius = other.radius;
      radiusTwo = other.radiusTwo;
      
      DrawableShader shader = other.shader;
      // ShapeAppearanceModel and ShaderFactory shaders are rebuilt through toBuilder().build();
      // any other shader, including null, is shared by reference.
      if (shader instanceof ShapeAppearanceModel) {
        this.shader = ((ShapeAppearanceModel) shader).toBuilder().build();
      } else if (shader instanceof ShaderFactory) {
        this.shader = ((ShaderFactory) shader).toBuilder().build();
      } else {
        this.shader = shader;
      }
      
      // A null source Rect leaves bounds null instead of creating an empty one.
      if (other.bounds != null) {
        bounds = new Rect(other.bounds);
      }
      
      // Arrays.copyOf gives this state its own array of the same length, and it throws
      // NullPointerException if the source's stateSet is null.
      stateSet = Arrays.copyOf(other.stateSet, other.stateSet.length);
    }
  }

  @Override
  public final Drawable newDrawable() {
    // The drawable receives this state object itself, so every drawable made from it refers to the
    // same state.
    return new FocusRingDrawable(this, null, null);
  }

  @Override
  public final Drawable newDrawable(Resources r) {
    return new FocusRingDrawable(this, r, null);
  }

  @Override
  public final int getChangingConfigurations() {
    // Combines this state's own flags with the wrapped state's by bitwise OR; for example 0x1 here
    // and 0x4 from the wrapped state give 0x5. Without a wrapped state only changingConfigs
    // counts.
    int configs = wrappedState != null ? wrappedState.getChangingConfigurations() : 0;
    return changingConfigs | configs;
  }
}
