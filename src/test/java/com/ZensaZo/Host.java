package com.ZensaZo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part, which Robolectric leaves out (test side, a stand-in): media info so that
 * MediaPlayer.create answers, and a surface holder whose canvas draws on a bitmap and counts frames.
 */
public class Host {
	/** A SurfaceView whose holder is a BitmapHolder. */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {
		private final BitmapHolder holder = new BitmapHolder();

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/** Draws each frame on one bitmap of the screen's size; stops the drawing at stopAt frames. */
	public static class BitmapHolder extends ShadowSurfaceView.FakeSurfaceHolder {
		Bitmap bitmap;
		int frames;
		int stopAt = Integer.MAX_VALUE;
		DrawRunning drawing;

		@Override
		public Canvas lockCanvas(Rect dirty) {
			if (bitmap == null) {
				bitmap = Bitmap.createBitmap(Game.w, Game.h, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(bitmap);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			if (++frames >= stopAt) {
				drawing.stopDrawing();
			}
			notifyAll();
		}

		/** Waits, letting the frame lock go, until the drawing thread has drawn up to frame n. */
		synchronized void awaitFrame(int n) throws InterruptedException {
			while (frames < n) {
				wait();
			}
		}
	}

	final Game game;
	final DrawRunning drawing;
	final BitmapHolder holder;

	/** Launches Game as the host does, with media info for every sound. */
	Host() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		game = Robolectric.buildActivity(Game.class).setup().get();
		drawing = game.gameView.drawRunning;
		holder = (BitmapHolder) game.gameView.getHolder();
		holder.drawing = drawing;
	}

	/** Draws n frames on this thread. */
	void step(int n) {
		holder.stopAt = holder.frames + n;
		drawing.running = true;
		drawing.run();
	}

	/** Runs the real drawing thread from surfaceCreated for n frames, then ends the surface. */
	void runThread(int n) throws InterruptedException {
		holder.stopAt = holder.frames + n;
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		holder.awaitFrame(holder.stopAt);
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
	}

	/** A press on the game view. */
	void tap() {
		game.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	/** Takes the cat away, so that none falls and the world scrolls on. */
	void removeCat() {
		drawing.catNewAnimationDraws.clear();
		drawing.catNewBuffers.clear();
	}

	/** The cat sprite now in the list. */
	NewCatDraw cat() {
		return drawing.catNewAnimationDraws.get(0);
	}

	/** Runs the UI thread's queued messages. */
	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
