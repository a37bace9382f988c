package com.ZensaZo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game's surface: it makes the DrawRunning, runs it on a thread while the surface lives and
 * turns the player's taps into cat_type requests.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	final DrawRunning drawRunning;
	private Thread thread;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		drawRunning = new DrawRunning(getHolder(), ((Game) context).handler, context);
		addRunningCat();
	}

	/** The running cat, where a landing puts it. */
	void addRunningCat() {
		drawRunning.addNewCatAnimationDraw(new NewCatDraw(125 * Game.beishu, 216 * Game.beishu,
				drawRunning.ninjaCat, 50, true, DrawRunning.CAT_TYPE_CAT_RUN));
	}

	/** Starts the drawing thread and the music. */
	void resume() {
		drawRunning.running = true;
		thread = new Thread(drawRunning);
		thread.start();
		drawRunning.PlayBgSound();
	}

	/** Stops the drawing thread, waits for it, and stops the music. */
	void pause() {
		drawRunning.stopDrawing();
		boolean retry = true;
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		drawRunning.StopBgSound();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		resume();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		pause();
	}

	/** A press jumps while running, throws the hook in a jump, and asks for a throw in the spin. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			synchronized (getHolder()) {
				DrawRunning d = drawRunning;
				if (d.cat_type == DrawRunning.CAT_TYPE_CAT_RUN) {
					d.cat_type = DrawRunning.CAT_TYPE_CAT_JUMP;
					d.play(5, 0);
				} else if (d.cat_type == DrawRunning.CAT_TYPE_CAT_JUMP) {
					d.play(6, 0);
					d.addAnimationDraw(new AnimationDraw(125 * Game.beishu, d.cat_y - 26 * Game.beishu,
							d.piChuaiZiJump[0], -1, 1));
					d.cat_type = DrawRunning.CAT_TYPE_CAT_CHUGOU;
				} else if (d.cat_type == DrawRunning.CAT_TYPE_CAT_ROTE) {
					d.cat_type = DrawRunning.CAT_TYPE_CAT_CHUGOU;
				}
			}
		}
		return true;
	}
}
