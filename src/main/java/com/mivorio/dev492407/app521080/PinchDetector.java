package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Keeps the previous and current two-pointer events and derives the span vectors, focus, time and
 * pressure figures from them.
 */
public final class PinchDetector {
	private float pointerDistance;
	private float spanLength;
	Context context;
	PinchListener listener;

	float spanSlop;
	float minSpan;

	private MotionEvent prevMotion;
	MotionEvent prevEvent;
	float spanDelta;
	float focusX;
	float focusY;
	private float spanVectorX;
	private float spanVectorY;
	private float deltaX;
	private float deltaY;
	long timeDelta;
	float pressureSum;
	float pressureDelta;
	boolean inProgress;

	boolean quickScaling;

	float edgeSlop;

	public PinchDetector(Context context, PinchListener listener) {
		ViewConfiguration configuration = ViewConfiguration.get(context);

		this.context = context;
		this.listener = listener;

		this.edgeSlop = configuration.getScaledEdgeSlop();

	}

	static float getSpanX(MotionEvent event) {
		// Needs a second pointer; getX(1) fails on a single-pointer event.
		return event.getRawX() - event.getX() + event.getX(1);
	}

	static float getSpanY(MotionEvent event) {
		return event.getRawY() - event.getY() + event.getY(1);
	}

	/**
	 * Recycles both held events so their pooled objects are returned, and clears the progress
	 * flags.
	 */
	final void reset() {
		if(this.prevEvent != null) {
			this.prevEvent.recycle();
			this.prevEvent = null;
		}

		if(this.prevMotion != null) {
			this.prevMotion.recycle();
			this.prevMotion = null;
		}

		this.quickScaling = false;
		this.inProgress = false;
	}

	/**
	 * -1 marks a stale cache; update() sets it and the length is computed once per update.
	 * Example: vector (3,4) gives 5.
	 */
	public final float getSpanLength() {
		if(spanLength == -1) {
			float dx = this.spanVectorX;
			float dy = this.spanVectorY;
			this.spanLength = (float)Math.sqrt(dx * dx + dy * dy);
		}

		return spanLength;
	}

	/**
	 * Uses the previous event's pointer vector, not the current one, also cached on -1.
	 */
	public final float getPointerDistance() {
		if(pointerDistance == -1) {
			float dx = this.deltaX;
			float dy = this.deltaY;
			this.pointerDistance = (float)Math.sqrt(dx * dx + dy * dy);
		}

		return this.pointerDistance;
	}

	/**
	 * prevEvent must already be set and both events must have at least two pointers, or this
	 * throws.
	 */
	final void update(MotionEvent events) {
		if(prevMotion != null) {
			prevMotion.recycle();
		}
		// A copy is kept because the caller's event may be recycled after dispatch.
		prevMotion = MotionEvent.obtain(events);
		pointerDistance = spanLength = spanDelta = -1;
		MotionEvent prevEvent = this.prevEvent;
		float prevFingerDiffX = prevEvent.getX(0);
		float prevFingerDiffY = prevEvent.getY(0);
		float prevFingerDiffX_ = prevEvent.getX(1);
		float prevFingerDiffY_ = prevEvent.getY(1);

		float currFingerDiffX = events.getX(0);
		float currFingerDiffY = events.getY(0);
		float currFingerDiffX_ = events.getX(1);
		float currFingerDiffY_ = events.getY(1);

		float cvx = currFingerDiffX_ - currFingerDiffX;
		float cvy = currFingerDiffY_ - currFingerDiffY;
		float pvx = prevFingerDiffX_ - prevFingerDiffX;
		float pvy = prevFingerDiffY_ - prevFingerDiffY;
		deltaX = pvx;
		deltaY = pvy;
		spanVectorX = cvx;
		spanVectorY = cvy;

		// Focus is the midpoint of the two current pointers, e.g. (0,0) and (10,20) give (5,10).
		this.focusX = currFingerDiffX + cvx * 0.5F;
		this.focusY = currFingerDiffY + cvy * 0.5F;
		
		timeDelta = events.getEventTime() - prevEvent.getEventTime();
		pressureSum = events.getPressure(0) + events.getPressure(1);
		// Holds the previous pressure sum, not a difference.
		pressureDelta = prevEvent.getPressure(0) + prevEvent.getPressure(1);
		
	}
}
