package com.ZensaZo;

import android.graphics.Bitmap;

/**
 * The ninja cat in one state (type is a DrawRunning.CAT_TYPE_*). Here drawTime is DrawRunning's own
 * count of frames in the state, so moving between frames leaves it alone.
 */
public class NewCatDraw extends AnimationDraw {
	// The spin climbs while 1 and comes down once 2.
	public int upOrDown = 1;

	public NewCatDraw(float x, float y, Bitmap[] frames, long duration, boolean repeat, int type) {
		super(x, y, frames, duration, repeat, type);
	}

	public NewCatDraw(float x, float y, Bitmap[] frames, long duration, boolean repeat, int type, int drawTime) {
		this(x, y, frames, duration, repeat, type);
		this.drawTime = drawTime;
	}

	@Override
	protected void countMove() {
	}
}
