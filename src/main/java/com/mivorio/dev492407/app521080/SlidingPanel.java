/*
 * A layout that keeps a shown flag. On show it slides in from one own height below, and on hide it
 * slides down out of place. The flag is saved in the view's saved state, so a restored panel comes
 * back shown or gone at once, with no animation.
 */
package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides in from below when shown and slides out, then goes, when hidden. Its shown
 * state is kept across a restore.
 */
public class SlidingPanel extends LinearLayout {
	private boolean shown = true;

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	boolean isPanelShown() {
		return shown;
	}

	/**
	 * Shows or hides the panel at once.
	 */
	void setShown(boolean shown) {
		this.shown = shown;
		// Stops any slide still running before the visibility is set at once.
		clearAnimation();
		setVisibility(shown ? VISIBLE : GONE);
	}

	void show() {
		if (!shown) {
			setShown(true);
			startAnimation(slide(1F, 0F));
		}
	}

	void hide() {
		if (shown) {
			// The flag turns false before the slide starts, so isPanelShown reports hidden at once
			// while the panel is still moving.
			shown = false;
			Animation slideOut = slide(0F, 1F);
			slideOut.setAnimationListener(new SlidingPanelHideListener(this));
			startAnimation(slideOut);
		}
	}

	private static Animation slide(float fromY, float toY) {
		// Y values are fractions of the panel's own height: 0 is its laid-out place and 1 is one
		// full height lower.
		Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		slide.setDuration(300);
		return slide;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.shown = shown;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		// Goes through setShown so the restored flag sets the visibility at once, with no slide.
		setShown(saved.shown);
	}

	static final class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SlidingPanelSavedStateCreator();
		boolean shown;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel source, byte unused) {
			super(source);
			shown = source.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(shown ? 1 : 0);
		}
	}
}
