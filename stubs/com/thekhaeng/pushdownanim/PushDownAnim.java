/*
 * Stand-in for the PushDownAnim library (com.thekhaeng.pushdownanim), which no registry serves.
 * Written from the app's calls: it sets the click listener on the views and scales them down
 * while they are pressed. Only the members the app calls.
 */
package com.thekhaeng.pushdownanim;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PushDownAnim {

    /** The scale is a number of dp by which the view's width shrinks while pressed. */
    public static final int MODE_STATIC_DP = 1;
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private final View[] views;
    private float scaleDp = 2;
    private long durationPush = 50;
    private long durationRelease = 125;
    private TimeInterpolator interpolatorPush = DEFAULT_INTERPOLATOR;
    private TimeInterpolator interpolatorRelease = DEFAULT_INTERPOLATOR;

    @SuppressLint("ClickableViewAccessibility")
    private PushDownAnim(View... views) {
        this.views = views;
        for (View view : views) {
            // Returns false, so the view still handles the touch and its click happens.
            view.setOnTouchListener((v, event) -> {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    animate(v, pressedScale(v), durationPush, interpolatorPush);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    animate(v, 1f, durationRelease, interpolatorRelease);
                }
                return false;
            });
        }
    }

    public static PushDownAnim setPushDownAnimTo(View... views) {
        return new PushDownAnim(views);
    }

    /** Only MODE_STATIC_DP is used by the app, so mode selects nothing else. */
    public PushDownAnim setScale(int mode, float scale) {
        this.scaleDp = scale;
        return this;
    }

    public PushDownAnim setDurationPush(long duration) {
        this.durationPush = duration;
        return this;
    }

    public PushDownAnim setDurationRelease(long duration) {
        this.durationRelease = duration;
        return this;
    }

    public PushDownAnim setInterpolatorPush(TimeInterpolator interpolator) {
        this.interpolatorPush = interpolator;
        return this;
    }

    public PushDownAnim setInterpolatorRelease(TimeInterpolator interpolator) {
        this.interpolatorRelease = interpolator;
        return this;
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /** Example: a 200 px wide view, 4 dp at density 2 shrinks by 8 px, to 0.96. */
    private float pressedScale(View view) {
        float shrinkPx = scaleDp * view.getResources().getDisplayMetrics().density;
        int width = view.getWidth();
        return width > shrinkPx ? (width - shrinkPx) / width : 1f;
    }

    private static void animate(View view, float scale, long duration, TimeInterpolator interpolator) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).setInterpolator(interpolator);
    }
}
