package com.ZensaZo;

import android.graphics.Bitmap;

/** A house slot: house_type 0 is a gap, 1 a low house, 2 a tall house. */
public class HouseDraw extends AnimationDraw {
	public int house_type;

	public HouseDraw(float x, float y, Bitmap[] frames, long duration, boolean repeat, int house_type) {
		super(x, y, frames, duration, repeat, house_type);
		this.house_type = house_type;
	}
}
