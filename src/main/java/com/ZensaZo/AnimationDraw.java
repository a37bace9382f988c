package com.ZensaZo;

import android.graphics.Bitmap;

/**
 * One sprite: a position, a type and frames shown in turn. DrawRunning uses it for the background
 * cat and the effects; HouseDraw, CoinsDraw and NewCatDraw add their own fields.
 */
public class AnimationDraw {
	public float x;
	public float y;
	public int type;
	// Counts the frame moves; DrawRunning swaps heads and removes the thrown item by it.
	public int drawTime = 0;
	private final Bitmap[] frames;
	private final long duration;
	private final boolean repeat;
	private int frame = 0;
	private long lastMove = System.currentTimeMillis();

	public AnimationDraw(float x, float y, Bitmap[] frames, long duration, boolean repeat, int type) {
		this.x = x;
		this.y = y;
		this.frames = frames;
		this.duration = duration;
		this.repeat = repeat;
		this.type = type;
	}

	/** One frame, shown again and again. */
	public AnimationDraw(float x, float y, Bitmap frame, long duration, int type) {
		this(x, y, new Bitmap[] { frame }, duration, true, type);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/**
	 * Returns the frame shown now and moves to the next one once more than duration ms have passed
	 * since the last move (a duration of -1 moves on every call). Past the last frame it starts
	 * again when repeating, else it returns null from then on.
	 */
	public Bitmap nextFrame() {
		if (frame >= frames.length) {
			return null;
		}
		Bitmap shown = frames[frame];
		long now = System.currentTimeMillis();
		if (now - lastMove > duration) {
			lastMove = now;
			countMove();
			frame++;
			if (frame == frames.length && repeat) {
				frame = 0;
			}
		}
		return shown;
	}

	protected void countMove() {
		drawTime++;
	}
}
