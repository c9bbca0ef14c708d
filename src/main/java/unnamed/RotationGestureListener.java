package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Detects touch dragging on a {@link View} and converts it to scene rotation angles. */
public final class RotationGestureListener extends GestureDetector.SimpleOnGestureListener
    implements View.OnTouchListener, OrientationListener {

  public final SceneRenderer controller;
  public final float scale;
  public final PointF pointDown = new PointF();
  public final PointF pointCurrent = new PointF();
  public final GestureDetector gestureDetector;
  public volatile float yaw;

  /**
   * Creates a new listener.
   *
   * @param context the context to attach to
   * @param controller the controller to update when the user rotates the scene
   */
  public RotationGestureListener(Context context, SceneRenderer controller) {
    this.controller = controller;

    // Touch pixels per degree of rotation.
    this.scale = 25.0f;

    this.gestureDetector = new GestureDetector(context, this);

    yaw = (float) Math.PI;
  }

  @Override
  public void setRotationOffset(float[] x, float y) {
    // Only y is used, negated into yaw; the array argument is ignored.
    yaw = -y;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    final float x = e.getX();
    final float y = e.getY();
    pointDown.set(x, y);
    // Returning true claims the gesture, so later scroll events are delivered.
    return true;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // Deltas run from the previous event because pointDown moves each time; with 25 pixels per
    // degree, a 50-pixel drag gives 2 degrees.
    final float deltaX = (e2.getX() - pointDown.x) / scale;
    final float deltaY = (e2.getY() - pointDown.y) / scale;
    pointDown.set(e2.getX(), e2.getY());

    // Rotates the drag by yaw radians; at the starting yaw of pi both axes flip, so a right drag
    // gives deltaXn = -deltaX.
    double currentYaw = yaw;
    float cos = (float) Math.cos(currentYaw);
    float sin = (float) Math.sin(currentYaw);
    float deltaXn = cos * deltaX - sin * deltaY;
    float deltaYn = sin * deltaX + cos * deltaY;

    pointCurrent.x -= deltaXn;
    this.pointCurrent.y += deltaYn;
    // Pitch is held within -45 to 45 degrees; yaw has no limit.
    this.pointCurrent.y = Math.max(-45.f, Math.min(45.f, this.pointCurrent.y));

    // Apply the accumulated rotation to the renderer's pitch and yaw matrices.
    synchronized (controller) {
      // Pitch and both matrices are written together under the controller's lock.
      float pitch = controller.pitch = pointCurrent.y;
      Matrix.setRotateM(controller.pitchMatrix, 0, -pitch,
          (float) Math.cos(controller.roll), (float) Math.sin(controller.roll), 0.0f);
      Matrix.setRotateM(controller.yawMatrix, 0, -pointCurrent.x, 0.0f, 1.0f, 0.0f);
    }
    return true;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return controller.view.performClick();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return gestureDetector.onTouchEvent(event);
  }
}
