/*
 * Stand-in for the MultiStateAnimation library (com.getkeepsafe.android.multistateanimation),
 * which no registry serves. Written from the app's calls: named sections of drawable frames that
 * play in an ImageView, one frame per frame duration, looping unless the section is one-shot.
 */
package com.getkeepsafe.android.multistateanimation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MultiStateAnimation {

    /** The animation now playing in each view; a newer one on the same view stops the older. */
    private static final Map<ImageView, MultiStateAnimation> PLAYING = new WeakHashMap<>();

    private final ImageView view;
    private final Map<String, SectionBuilder> sections;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SectionBuilder current;
    private int frameIndex;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (PLAYING.get(view) != MultiStateAnimation.this) {
                return;
            }
            frameIndex++;
            if (frameIndex >= current.frames.size()) {
                if (current.oneshot) {
                    return;
                }
                frameIndex = 0;
            }
            view.setImageResource(current.frames.get(frameIndex));
            handler.postDelayed(this, current.frameDuration);
        }
    };

    private MultiStateAnimation(ImageView view, Map<String, SectionBuilder> sections) {
        this.view = view;
        this.sections = sections;
        // Stops once the view leaves its window, e.g. when its screen or dialog closes.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(nextFrame);
            }
        });
    }

    /** Shows the first frame of the section with this id at once, then plays the rest. */
    public void transitionNow(String id) {
        handler.removeCallbacks(nextFrame);
        current = sections.get(id);
        if (current == null || current.frames.isEmpty()) {
            return;
        }
        PLAYING.put(view, this);
        frameIndex = 0;
        view.setImageResource(current.frames.get(0));
        handler.postDelayed(nextFrame, current.frameDuration);
    }

    public static class SectionBuilder {

        private final String id;
        private final List<Integer> frames = new ArrayList<>();
        private boolean oneshot;
        private int frameDuration = 100;

        public SectionBuilder(String id) {
            this.id = id;
        }

        public SectionBuilder addFrame(int drawableResId) {
            frames.add(drawableResId);
            return this;
        }

        public SectionBuilder setOneshot(boolean oneshot) {
            this.oneshot = oneshot;
            return this;
        }

        /** Milliseconds each frame shows. */
        public SectionBuilder setFrameDuration(int frameDuration) {
            this.frameDuration = frameDuration;
            return this;
        }
    }

    public static class Builder {

        private final ImageView view;
        private final Map<String, SectionBuilder> sections = new HashMap<>();

        public Builder(ImageView view) {
            this.view = view;
        }

        public Builder addSection(SectionBuilder section) {
            sections.put(section.id, section);
            return this;
        }

        public MultiStateAnimation build(Context context) {
            return new MultiStateAnimation(view, sections);
        }
    }
}
