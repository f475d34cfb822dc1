/*
 * Tracks a two-pointer gesture by holding MotionEvent copies. update copies the new event and,
 * against prevEvent, derives the vector from pointer 0 to pointer 1 now and before, their
 * midpoint, the time gap and the pressure sums. Span lengths are computed lazily from those
 * vectors, with -1 marking a value not yet computed since the last update. reset recycles both
 * held events and clears the progress flags.
 */
package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class PinchDetector {
	private float prevSpanLength;
	private float spanLength;
	Context context;
	PinchListener listener;

	float spanSlop;
	float minSpan;

	private MotionEvent currEvent;
	MotionEvent prevEvent;
	float spanDelta;
	float focusX;
	float focusY;
	private float spanVectorX;
	private float spanVectorY;
	private float prevSpanVectorX;
	private float prevSpanVectorY;
	long timeDelta;
	float pressureSum;
	float prevPressureSum;
	boolean inProgress;

	boolean quickScaling;

	float edgeSlop;

	public PinchDetector(Context context, PinchListener listener) {
		ViewConfiguration configuration = ViewConfiguration.get(context);

		this.context = context;
		this.listener = listener;

		// Edge slop is the platform's scaled value in pixels for this device's density.
		this.edgeSlop = configuration.getScaledEdgeSlop();

	}

	static float getSpanX(MotionEvent event) {
		// Adding rawX minus x for pointer 0 to pointer 1's x shifts pointer 1 into screen
		// coordinates. Example: rawX 150, x 50 and x(1) 80 give 180.
		return event.getRawX() - event.getX() + event.getX(1);
	}

	static float getSpanY(MotionEvent event) {
		return event.getRawY() - event.getY() + event.getY(1);
	}

	/**
	 * Nulling each event after recycling it means a second reset recycles nothing twice.
	 */
	final void reset() {
		if(this.prevEvent != null) {
			this.prevEvent.recycle();
			this.prevEvent = null;
		}

		if(this.currEvent != null) {
			this.currEvent.recycle();
			this.currEvent = null;
		}

		this.quickScaling = false;
		this.inProgress = false;
	}

	/**
	 * The length is computed only while it equals -1, which update sets; a real length is never
	 * negative, so the marker cannot clash with a result. Before any update the field is 0 and 0
	 * is returned. Example: vector (3, 4) gives 5.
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
	 * The previous event's span length, cached on -1 like getSpanLength.
	 */
	public final float getPrevSpanLength() {
		if(prevSpanLength == -1) {
			float dx = this.prevSpanVectorX;
			float dy = this.prevSpanVectorY;
			this.prevSpanLength = (float)Math.sqrt(dx * dx + dy * dy);
		}

		return this.prevSpanLength;
	}

	final void update(MotionEvent event) {
		// MotionEvent.obtain copies the event because the caller's event may be reused after
		// dispatch. The old copy is recycled first so it is not leaked.
		if(currEvent != null) {
			currEvent.recycle();
		}
		currEvent = MotionEvent.obtain(event);
		// Setting -1 forces both span getters to recompute from the new vectors on their next
		// call.
		prevSpanLength = spanLength = spanDelta = -1;
		// prevEvent must be non-null here, and both events must hold at least two pointers, or
		// these reads throw.
		float prevX0 = prevEvent.getX(0);
		float prevY0 = prevEvent.getY(0);
		float prevX1 = prevEvent.getX(1);
		float prevY1 = prevEvent.getY(1);

		float currX0 = event.getX(0);
		float currY0 = event.getY(0);
		float currX1 = event.getX(1);
		float currY1 = event.getY(1);

		float cvx = currX1 - currX0;
		float cvy = currY1 - currY0;
		float pvx = prevX1 - prevX0;
		float pvy = prevY1 - prevY0;
		prevSpanVectorX = pvx;
		prevSpanVectorY = pvy;
		spanVectorX = cvx;
		spanVectorY = cvy;

		// The focus is the midpoint of the two current pointers. Example: pointers at (100, 200)
		// and (300, 400) give cvx 200 and cvy 200, so the focus is (200, 300).
		this.focusX = currX0 + cvx * 0.5F;
		this.focusY = currY0 + cvy * 0.5F;
		
		// The time gap is in milliseconds, taken from the two events' event times.
		timeDelta = event.getEventTime() - prevEvent.getEventTime();
		pressureSum = event.getPressure(0) + event.getPressure(1);
		prevPressureSum = prevEvent.getPressure(0) + prevEvent.getPressure(1);
		
	}
}
