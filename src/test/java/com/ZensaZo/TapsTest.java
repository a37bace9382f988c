package com.ZensaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's taps: jump, throw the hook, throw again from the spin. */
@RunWith(RobolectricTestRunner.class)
public class TapsTest {
	private final Host host = new Host();
	private final DrawRunning d = host.drawing;
	private final float b = Game.beishu;

	/** Steps until the nearest house of the type ahead of the cat is no further right than x. */
	private void stepUntilAhead(int type, float x) {
		while (true) {
			for (HouseDraw house : d.houseAnimationDraws) {
				if (house.house_type == type && house.x > 100 * b && house.x <= x * b) {
					return;
				}
			}
			host.step(1);
		}
	}

	@Test
	public void aTapJumpsOverAGap() {
		host.step(10);
		host.tap();
		assertTrue(shadowOf(d.soundPool).wasResourcePlayed(R.raw.snd_jumpdown));
		float top = d.cat_y;
		for (int i = 0; i < 30; i++) {
			host.step(1);
			top = Math.min(top, d.cat_y);
		}
		assertEquals(138 * b, top, 0.01);
		host.step(12);
		assertEquals(DrawRunning.CAT_TYPE_CAT_RUN, host.cat().type);
		assertEquals(216 * b, host.cat().y, 0);

		stepUntilAhead(0, 125); // the first gap, which the cat falls into without a tap
		host.tap();
		host.step(60);
		assertTrue(d.canDoDraw);
		assertEquals(DrawRunning.CAT_TYPE_CAT_RUN, host.cat().type);
	}

	@Test
	public void theHookCatchesATallHouseAndTheSpinThrowsAgain() {
		stepUntilAhead(0, 125);
		host.tap(); // over the first gap
		host.step(60);
		stepUntilAhead(0, 125);
		host.tap(); // and the second
		stepUntilAhead(2, 180);
		host.tap();
		while (d.cat_y > 140 * b) {
			host.step(1);
		}
		host.tap(); // the hook, near the top of the jump
		assertEquals(DrawRunning.CAT_TYPE_CAT_CHUGOU, d.cat_type);
		assertTrue(shadowOf(d.soundPool).wasResourcePlayed(R.raw.snd_shoot));
		host.step(6);
		assertEquals(DrawRunning.CAT_TYPE_CAT_HUAXING, host.cat().type);
		assertTrue(shadowOf(d.soundPool).wasResourcePlayed(R.raw.snd_ropecatch));
		host.step(24);
		assertEquals(DrawRunning.CAT_TYPE_CAT_ROTE, host.cat().type);

		host.tap(); // too early in the spin: dropped
		host.step(1);
		assertEquals(DrawRunning.CAT_TYPE_CAT_ROTE, d.cat_type);
		while (host.cat().drawTime < 20) {
			host.step(1);
		}
		host.tap();
		host.step(2);
		assertEquals(DrawRunning.CAT_TYPE_CAT_JUMP, host.cat().type);
		assertEquals(27, host.cat().drawTime);
	}
}
