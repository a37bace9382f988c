/*
 * Checks nextFrame on a two-frame sprite: a one-shot sprite runs out and returns null, a repeating
 * one wraps to its first frame, and a long duration holds the frame. A last case checks that
 * NewCatDraw keeps its drawTime.
 */
package com.ZensaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frame rules that effects, heads and the cat rest on. */
@RunWith(RobolectricTestRunner.class)
public class AnimationDrawTest {
	private final Bitmap one = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
	private final Bitmap two = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
	private final Bitmap[] frames = { one, two };

	@Test
	public void framesMoveOnAfterTheDurationAndCountOrEnd() {
		// A duration of -1 makes now - lastMove > -1 true on every call, so each call moves on.
		// The third call finds frame at 2 with no repeat and returns null, so drawTime stops at 2.
		AnimationDraw once = new AnimationDraw(0, 0, frames, -1, false, 5);
		assertSame(one, once.nextFrame());
		assertSame(two, once.nextFrame());
		assertNull(once.nextFrame()); // a star or explosion is removed
		assertEquals(2, once.drawTime);

		AnimationDraw repeating = new AnimationDraw(0, 0, frames, -1, true, 7);
		repeating.nextFrame();
		repeating.nextFrame();
		assertSame(one, repeating.nextFrame());

		// No 60000 ms gap passes within the test, so the same frame comes back and drawTime stays
		// 0.
		AnimationDraw slow = new AnimationDraw(0, 0, frames, 60000, true, 7);
		slow.nextFrame();
		assertSame(one, slow.nextFrame());
		assertEquals(0, slow.drawTime);

		// The constructor seeds drawTime with 26, and the empty countMove keeps it there as frames
		// move.
		NewCatDraw cat = new NewCatDraw(0, 0, frames, -1, true, DrawRunning.CAT_TYPE_CAT_JUMP, 26);
		cat.nextFrame();
		assertEquals(26, cat.drawTime); // DrawRunning counts the cat's frames itself
	}
}
