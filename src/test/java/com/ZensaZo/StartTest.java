/*
 * Starts a run through Host and checks what the surface shows and what the run's state holds. The
 * pixel checks read the holder's bitmap at layout points scaled by beishu. One test scrolls the
 * mission with the cat removed, so it cannot fall. One checks the score from the first coins the
 * cat meets.
 */
package com.ZensaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starting a run, scrolling the mission and collecting coins. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Host host = new Host();
	private final DrawRunning d = host.drawing;
	/**
	 * beishu as Game set it during the launch in Host's constructor.
	 */
	private final float b = Game.beishu;

	private void assertPixel(int rgb, float x, float y) {
		// The alpha byte is masked off, and hex strings make a failed match show readable colours.
		assertEquals(Integer.toHexString(rgb), Integer.toHexString(host.holder.bitmap.getPixel((int) x, (int) y) & 0xffffff));
	}

	@Test
	public void launchShowsTheWorldAndTheRunningCat() throws Exception {
		MediaPlayer made = d.BigSound;
		// Draws 20 frames on the real thread, then surfaceDestroyed stops it.
		host.runThread(20);
		assertEquals(20, host.holder.frames);
		assertPixel(0x87ceeb, 460 * b, 10 * b); // background
		assertPixel(0xf0aa5a, 360 * b, 70 * b); // background cat's body
		assertPixel(0xffcd82, 270 * b, 105 * b); // its head
		// The house starts at (-40 + 240) * b and moves left by offSpeed on each of 20 frames; the
		// +10 lands inside it.
		assertPixel(0x8b4513, (-40 + 240) * b - 20 * d.offSpeed + 10, 260 * b); // low house 2
		assertPixel(0x461e6e, 125 * b, 235 * b); // the running cat
		assertPixel(0xff3c00, 20 * b, 300 * b); // progress marker
		assertPixel(0x5a3c1e, 300 * b, 305 * b); // progress bar
		int coins = 0;
		for (CoinsDraw coin : d.coinsAnimationDraws) {
			// Only silver (1) and gold (2) coins in the middle of the screen are checked, 10 * b
			// in from their corner.
			if (coin.x > 200 * b && coin.x < 400 * b && (coin.coins_type == 1 || coin.coins_type == 2)) {
				assertPixel(coin.coins_type == 1 ? 0xc0c0c0 : 0xffd700, coin.x + 10 * b, coin.y + 10 * b);
				coins++;
			}
		}
		assertTrue(coins > 0);
		assertEquals(8, d.houseAnimationDraws.size());
		assertEquals(DrawRunning.CAT_TYPE_CAT_RUN, host.cat().type);
		assertTrue(shadowOf(d.soundPool).wasResourcePlayed(R.raw.snd_btn));
		// The music played until surfaceDestroyed stopped it.
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(d.BigSound).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(made).getState()); // the constructor's, replaced
	}

	@Test
	public void housesComeBackFromTheMissionAndSpeedUp() {
		// One digit per house slot, so charAt(houseNum) is the type of the newest house.
		String mission = String.join("", host.game.getResources().getStringArray(R.array.mission));
		host.removeCat();
		boolean sawGap = false, sawTall = false;
		while (d.houseNum < 91) {
			int before = d.houseNum;
			host.step(1);
			// houseNum grew, so this frame brought in a house, and houseBuffers.get(0) holds it.
			if (d.houseNum > before) {
				HouseDraw house = d.houseBuffers.get(0);
				assertEquals(mission.charAt(d.houseNum) - '0', house.house_type);
				// Each new house enters between 800 * b and 820 * b.
				assertTrue(house.x > 800 * b && house.x <= 820 * b);
				sawGap |= house.house_type == 0;
				sawTall |= house.house_type == 2;
				if (d.houseNum == 25) {
					assertEquals(2, d.catBg_type); // head_4
				}
				// offSpeed stays 4 * b up to house 89 and becomes 5 * b from house 90.
				assertEquals((d.houseNum < 90 ? 4 : 5) * b, d.offSpeed, 0);
			}
		}
		assertTrue(sawGap && sawTall);
		assertEquals(3, d.catBg_type); // the speed-up head
		assertTrue(shadowOf(d.soundPool).wasResourcePlayed(R.raw.snd_speedup));
	}

	@Test
	public void coinsScoreAndTheHighScoreFollows() {
		host.step(1); // the silver coin of slot 6 meets the cat
		assertEquals(15, d.score);
		assertTrue(shadowOf(d.soundPool).wasResourcePlayed(R.raw.snd_silvercoin));
		// The gold coin adds 20, so the score goes from 15 to 35.
		host.step(2); // then the gold one of slot 8
		assertEquals(35, d.score);
		assertTrue(shadowOf(d.soundPool).wasResourcePlayed(R.raw.snd_goldcoin));
		// One more frame, after which the high score matches 35 and both scores are drawn.
		host.step(1);
		assertEquals(35, d.high_score);
		assertPixel(0x0000d0, 37 * b, 25 * b); // score digit 3
		assertPixel(0xc71585, 52 * b, 25 * b); // then 5
		assertPixel(0x0000d0, 151 * b, 136 * b); // high-score digit 3
		assertPixel(0xc71585, 161 * b, 136 * b); // then 5
	}
}
