package com.ZensaZo;

import android.graphics.Bitmap;

/** A coin slot: coins_type 1 silver, 2 gold, 3 and 4 the upper coins of a column, 0, 5 and 6 eaten or blank. */
public class CoinsDraw extends AnimationDraw {
	public int coins_type;

	public CoinsDraw(float x, float y, Bitmap[] frames, long duration, boolean repeat, int coins_type) {
		super(x, y, frames, duration, repeat, coins_type);
		this.coins_type = coins_type;
	}
}
