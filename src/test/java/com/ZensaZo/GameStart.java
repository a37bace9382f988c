package com.ZensaZo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start (not one of the tests): launches Game under Robolectric as the host, lets the
 * drawing thread run, writes the surface to target/game.png and prints the run's figures. With no
 * taps the cat runs to the first gap and falls.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() throws Exception {
		Host host = new Host();
		host.runThread(Integer.getInteger("frames", 300));
		try (OutputStream out = new FileOutputStream(new File("target", "game.png"))) {
			host.holder.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		host.idle();
		DrawRunning d = host.drawing;
		System.out.println("frames " + host.holder.frames + ", score " + d.score + ", high score " + d.high_score
				+ ", houses passed " + (d.houseNum - 8) + (d.canDoDraw ? "" : ", the cat fell: game over")
				+ "; the surface is in target/game.png");
	}
}
