/*
 * Drives a run on the test thread or the real drawing thread through Host, and answers the dialogs
 * that Game shows. Game over and pause both arrive as handler messages on the main looper, so each
 * test idles that looper before it looks for a dialog. The same DrawRunning carries on after play
 * again and resume.
 */
package com.ZensaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Game over and play again, pause and resume, and saving the run's state. */
@RunWith(RobolectricTestRunner.class)
public class RunStateTest {
	private Host host;
	private DrawRunning d;

	private void launch() {
		host = new Host();
		d = host.drawing;
	}

	private AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private String message() {
		return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
	}

	// A screen smaller than the 480x320 layout (beishu below 1): the cat runs on over the low houses
	// and falls only into the first gap, house 7.
	@Test
	@Config(qualifiers = "w320dp-h213dp-land-mdpi")
	public void aFallEndsTheRunAndPlayAgainKeepsTheHighScore() {
		launch();
		int frames = 0;
		// Each step draws one frame on the test thread; canDoDraw turning false marks the fall.
		while (d.canDoDraw) {
			host.step(1);
			frames++;
		}
		assertTrue(frames > 150);
		// The game-over message waits on the main looper until idle runs it and shows the dialog.
		host.idle();
		assertTrue(dialog().isShowing());
		int high = d.high_score;
		assertTrue(high > 0);
		assertEquals(host.game.getString(R.string.scores, d.score, high), message());

		// The button runs playAgain, which resets the run but not high_score.
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.idle();
		assertEquals(0, d.score);
		assertEquals(8, d.houseNum);
		assertEquals(1, d.catBg_type);
		host.step(1);
		assertEquals(DrawRunning.CAT_TYPE_CAT_RUN, host.cat().type);
		assertEquals(1, d.catNewAnimationDraws.size());
		float x = d.houseAnimationDraws.get(0).x;
		host.step(1);
		// After playAgain, offSpeed is 4 * beishu again, so one frame moves the first house left
		// by exactly that much.
		assertEquals(x - 4 * Game.beishu, d.houseAnimationDraws.get(0).x, 0.001);
		assertEquals(high, d.high_score);
		assertTrue(d.BigSound.isPlaying());
	}

	@Test
	public void pauseFreezesTheRunAndResumeGoesOn() throws Exception {
		launch();
		host.removeCat(); // however many frames pass before the pause
		// surfaceCreated calls resume, which starts the real drawing thread.
		host.game.gameView.surfaceCreated(host.holder);
		host.holder.awaitFrame(5);
		// The click only sets pasueButtonState. The dialog comes from a type 5 message, so the
		// loop idles the looper for up to 5 s until one appears.
		host.game.findViewById(R.id.pause).performClick();
		long end = System.currentTimeMillis() + 5000;
		while (dialog() == null && System.currentTimeMillis() < end) {
			host.idle();
		}
		assertEquals(host.game.getString(R.string.paused), message());
		int frames = host.holder.frames;
		HouseDraw last = d.houseAnimationDraws.get(d.houseAnimationDraws.size() - 1);
		float x = last.x;
		int score = d.score;
		// Once paused, 100 ms without a new frame shows that the thread has stopped.
		Thread.sleep(100);
		assertEquals(frames, host.holder.frames);
		assertFalse(d.BigSound.isPlaying());

		// stopAt is set before resume, so the holder stops drawing five frames later.
		host.holder.stopAt = frames + 5;
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.idle();
		assertTrue(d.BigSound.isPlaying());
		host.holder.awaitFrame(frames + 5);
		host.game.gameView.surfaceDestroyed(host.holder);
		// Five frames at offSpeed each move the last house left by 5 * offSpeed.
		assertEquals(x - 5 * d.offSpeed, last.x, 0.001);
		assertTrue(d.score >= score);
	}

	@Test
	public void saveStateHoldsTheScoreAndHouseNum() {
		launch();
		host.step(30);
		Bundle state = new Bundle();
		host.game.onSaveInstanceState(state);
		assertEquals(d.score, state.getInt("score"));
		assertTrue(d.score > 0);
		// The run starts at houseNum 8, so 9 means one house has come in within 30 frames.
		assertEquals(9, state.getInt("houseNum"));
	}
}
