package com.ue.projects.framework.uegraphs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ue.projects.framework.uegraphs.data.UEItemData;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;
import com.ue.projects.framework.uegraphs.linear.UEGraphPoint;
import com.ue.projects.framework.uegraphs.semicircle.UESemicircleView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Elections graphs: the pacts bar takes parties in and out (a removed party shrinks out of the
 * bar and leaves its data), the hemicycle scales its rings to the seat totals and tells its
 * listener which party of the outer ring was touched, and the line graph's points animate
 * towards their targets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UEGraphsTest {

    private static void runAnimation() {
        // 600 ms animations in 25 ms frames posted on the main looper; the views time them with
        // the wall clock, so real time passes along with the looper's clock.
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** Views run their animation posts only while attached to a window. */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void pactsBarAddsAndRemovesParties() {
        Activity context = host();
        UEHorizontalBarView bar = new UEHorizontalBarView(context, null);
        context.setContentView(bar, new FrameLayout.LayoutParams(400, 40));
        bar.setTotal(350);
        UEItemData a = new UEItemData("A", 120, Color.RED);
        UEItemData b = new UEItemData("B", 90, Color.BLUE);

        bar.addData(a, true);
        bar.addData(b, true);
        runAnimation();
        assertEquals(2, bar.getData().size());
        assertTrue(bar.segmentStates.isEmpty());

        bar.removeData(a, true);
        assertEquals(2, bar.getData().size()); // still shrinking out
        runAnimation();
        assertEquals(1, bar.getData().size());
        assertSame(b, bar.getData().get(0));
        assertFalse(bar.segmentStates.containsKey(a));

        bar.removeData(b, false);
        assertTrue(bar.getData().isEmpty());

        bar.addData(a, false);
        bar.addData(b, false);
        bar.removeAll(true);
        runAnimation();
        assertTrue(bar.getData().isEmpty());
    }

    @Test
    public void hemicycleScalesRingsAndReportsTouchedParty() {
        Activity context = host();
        UESemicircleView view = new UESemicircleView(context, null);
        ArrayList<UEItemData> now = new ArrayList<>();
        now.add(new UEItemData("A", 100, Color.RED));
        now.add(new UEItemData("B", 250, Color.BLUE));
        ArrayList<UEItemData> before = new ArrayList<>();
        before.add(new UEItemData("A", 200, Color.RED));
        view.setNames("2023", "2019");
        view.setData(now, before, false);
        assertEquals(350f, view.primaryTotal, 0f);
        assertEquals(200f, view.secondaryTotal, 0f);
        assertEquals("2023", view.topLabel);
        assertEquals("2019", view.bottomLabel);
        assertEquals(-1f, view.animationProgress, 0f);

        final UEItemData[] touched = new UEItemData[1];
        view.setOnUESemicircleViewClickListener(data -> touched[0] = data);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 240);
        // A point of the outer ring on the left end (angle 0 -> first party).
        float x = view.centerX - (view.outerRadius + view.innerRadius) / 2f;
        float y = view.centerY - 1f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        assertTrue(view.onTouchEvent(down));
        assertEquals("A", touched[0].getName());
        // Right end -> last party.
        x = view.centerX + (view.outerRadius + view.innerRadius) / 2f;
        down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        assertTrue(view.onTouchEvent(down));
        assertEquals("B", touched[0].getName());
        // The centre is outside the ring.
        touched[0] = null;
        down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.centerX, view.centerY - 1f, 0);
        assertFalse(view.onTouchEvent(down));
        assertNull(touched[0]);

        context.setContentView(view, new FrameLayout.LayoutParams(400, 240));
        view.setData(now, before, true);
        runAnimation();
        assertFalse(view.animating);
        assertEquals(1f, view.animationProgress, 0.001f);
    }

    @Test
    public void graphPointMovesTowardsItsTarget() {
        UEGraphPoint point = new UEGraphPoint(0, 10, "ene");
        point.setTarget(30);
        point.update(0.5f);
        assertEquals(20f, point.getYValue(), 0f);
        point.update(1f);
        assertEquals(30f, point.getYValue(), 0f);
        assertEquals(30f, point.getYTarget(), 0f);
        assertEquals("ene", point.getXName());
    }
}
