package com.ZensaZo;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

/**
 * The launcher activity: it sizes the 480x320 layout to the screen, shows the GameView with its
 * Pause button, and answers DrawRunning's messages: type 3 game over, type 5 pause.
 */
public class Game extends Activity {
	// The scale from the 480x320 layout to the screen, and the screen's size in pixels.
	public static float beishu;
	public static int w;
	public static int h;
	GameView gameView;

	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			int type = msg.getData().getInt("type");
			if (type == 3) {
				gameOver();
			} else if (type == 5) {
				pause();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		w = metrics.widthPixels;
		h = metrics.heightPixels;
		beishu = Math.min(w / 480f, h / 320f);
		setContentView(R.layout.game);
		gameView = findViewById(R.id.game);
		findViewById(R.id.pause).setOnClickListener(v -> gameView.drawRunning.pasueButtonState = true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		gameView.drawRunning.saveState(outState);
	}

	private void gameOver() {
		DrawRunning d = gameView.drawRunning;
		new AlertDialog.Builder(this).setTitle(R.string.game_over)
				.setMessage(getString(R.string.scores, d.score, d.high_score)).setCancelable(false)
				.setPositiveButton(R.string.play_again, (dialog, which) -> playAgain()).show();
	}

	/** A new run in the same DrawRunning, so the high score stays. */
	private void playAgain() {
		DrawRunning d = gameView.drawRunning;
		synchronized (gameView.getHolder()) {
			d.score = 0;
			d.houseNum = 8;
			d.coinNum = 25;
			d.offSpeed = 4 * beishu;
			d.catBg_type = 1;
			d.cat_type = DrawRunning.CAT_TYPE_CAT_RUN;
			d.catNewAnimationDraws.clear();
			d.catNewBuffers.clear();
			gameView.addRunningCat();
			d.initCoin();
			d.PlayBgSound();
		}
	}

	private void pause() {
		gameView.pause();
		new AlertDialog.Builder(this).setMessage(R.string.paused).setCancelable(false)
				.setPositiveButton(R.string.resume, (dialog, which) -> gameView.resume()).show();
	}
}
