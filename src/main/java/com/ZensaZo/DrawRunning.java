/*
 * Runs a side-scrolling game's drawing loop on its own thread and holds the game state that loop
 * reads and changes. The constructor loads sounds and scaled bitmaps and calls initCoin, which
 * builds the coin and house layouts from string-array resources and queues the first sprites. run
 * then locks the surface over and over and calls doDraw, which draws the HUD and calls drawBgCat,
 * drawHouse, drawCatNew, drawCoin and drawXiaoguo in that order; these share offSpeed, cat_type,
 * cat_y, score, houseNum, coinNum and canDoDraw. New sprites are queued through the add methods
 * into buffer lists under a lock on this and merged at the start of the matching draw pass. Game
 * events reach the UI as setState messages to the Handler, and saveState copies the scalar fields
 * into a Bundle.
 */
package com.ZensaZo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Runnable drawn on a worker thread; other code flips the public fields (cat_type, running,
 * pasueButtonState, catBg_type) and the loop reacts on its next frame.
 */
public class DrawRunning implements Runnable {
	
	//背景猫头的绘制类型
	public int catBg_type = 1;
	/**
	 * drawBgTime, cat_under_foot and ninjaCatJumpTime are copied out by saveState; the drawing
	 * code here neither reads nor changes them.
	 */
	public int drawBgTime = 0;
	public int cat_under_foot = 1;
	public int ninjaCatJumpTime = 0;
	public String[] arr;
	public String[] coin_arr;
	
	//忍者猫的状态-----------------------------------------------------------------------------
	public int cat_type = 1;
	/**
	 * Sprite states. cat_type holds the state the game is asked to enter, while NewCatDraw.type
	 * holds the state of the sprite on screen; drawCatNew compares the two each frame and swaps in
	 * a new sprite when they differ.
	 */
	public static int CAT_TYPE_CAT_RUN = 1;
	public static int CAT_TYPE_CAT_JUMP = 2;
	public static int CAT_TYPE_CAT_FALL = 3;
	public static int CAT_TYPE_CAT_HUAXING = 4;
	public static int CAT_TYPE_CAT_ROTE = 5;
	public static int CAT_TYPE_CAT_CHUGOU = 6;
	//猫位置
	public float cat_x;
	/**
	 * Mirrors the y of the live cat sprite each frame; drawCoin tests coin hits against it, and
	 * the thrown item starts 26 units above it.
	 */
	public float cat_y = 190;
	
	//背景和房屋移动速度
	public float offSpeed = 4*Game.beishu;
	
	//金币---------------------------------------------------------------------------------
	private String[] coinState;//当前金币的样子
	/**
	 * One int per character of the mission resource, filled by initCoin; drawHouse reads it at
	 * index houseNum to pick the next house type (0, 1 or 2).
	 */
	private int[] houseState;//当前房子的样子
	//金币
	public float coinPoint = 24;
	/**
	 * coinPoint, housePoint and the two offsets below are read only by saveState (the two offsets)
	 * or not at all in the drawing code.
	 */
	public float housePoint = -155;
	public float nowCoinOffset = 0;
	/**
	 * Index into coinState of the layout slot most recently spawned; drawCoin increments it before
	 * each read, so the next slot after 25 is 26.
	 */
	public int coinNum = 25;
	public float nowHouseOffset = 0;
	/**
	 * Count of houses placed so far; drawHouse increments it before reading houseState, so the
	 * value doubles as progress for the banner marker and for the speed-up checks.
	 */
	public int houseNum = 0;
	/**
	 * Single-frame arrays so they can be handed to CoinsDraw, which takes a frame array.
	 */
	public Bitmap[] sliver_coin;
	public Bitmap[] gold_coin;
	private Bitmap background;
	private Bitmap[] background_cat_body;//身体
	private Bitmap[] background_cat_hand;//手
	private Bitmap[] background_cat_head1;//第一个头
	private Bitmap[] background_cat_head2;//失败的头
	private Bitmap[] background_cat_head3;//加速的头
	private Bitmap[] background_cat_head4;
	public Bitmap[] ninjaCat;
	public Bitmap[] catFall;//猫坠落
	public Bitmap[] ninjaCat_Fly;//滑行图像
	public Bitmap[] ninjaCat_Rote;//旋转的忍者猫
	public Bitmap[] explote;//图像爆炸
	public Bitmap[] star_s;//星星图片
	public Bitmap[] star_g ;
	private Bitmap[] number_bitmap;
	private Bitmap[] high_number_bitmap;
	public Bitmap[] ninjaCatJump;//忍者猫跳一下
	private SurfaceHolder surfaceHolder;
	
	//房子
	public Bitmap[] houseBitmaps;
	public Bitmap[] houseHightBitmaps;
	public Bitmap[] piChuaiZiJump;//皮揣子
	//进度条
	private Bitmap[] banner;	
	public Bitmap[] speed_up;
	//背景猫和效果动画
	private List <AnimationDraw> animationDraws = null;
	/**
	 * Pending queue for animationDraws; addAnimationDraw appends here under the lock on this, and
	 * drawBgCat or drawXiaoguo moves the entries into animationDraws before iterating. Adding
	 * straight to the live list while it is being iterated would throw
	 * ConcurrentModificationException.
	 */
	private List <AnimationDraw> buffers = null;
	
	//忍者猫
	public List <NewCatDraw> catNewAnimationDraws =null;
	/**
	 * Same queue-then-merge pattern as buffers, for cat sprites; drawCatNew replaces the current
	 * sprite by queuing a new one here and removing the old one through its iterator.
	 */
	public List <NewCatDraw> catNewBuffers = null;
	//房子
	public List <HouseDraw> houseAnimationDraws =null;
	public List <HouseDraw> houseBuffers = null;
	//金币
	public List <CoinsDraw> coinsAnimationDraws =null;
	public List <CoinsDraw> coinsBuffers = null;
	/**
	 * Receives the Message built by setState; its handling of the Bundle keys lives with whoever
	 * created it.
	 */
	private Handler mHandler;
	private Context gameContext;
	public SoundPool soundPool;
	/**
	 * Maps the small sound numbers used by play (1 to 10) to the sample ids returned by
	 * SoundPool.load.
	 */
	public HashMap<Integer, Integer> soundPoolMap;
	/**
	 * Looping background music; PlayBgSound replaces it with a fresh player each time it starts.
	 */
	MediaPlayer BigSound ;
	/**
	 * Score raised by drawCoin; doDraw copies it into high_score whenever it is larger.
	 */
	public int score = 0;
	public int high_score = 0;
	/**
	 * Set true on every house recycle and cleared by whichever speed check fires first, so at most
	 * one of the catBg_type changes happens per recycle.
	 */
	boolean  isSuDuUp = false;
	//判断gameview活动的精灵移动
	public boolean canDoDraw = true;
	//绘制线程是否运行
	public boolean running;
	//暂停按钮是否按下
	public boolean pasueButtonState = false;
		/**
		 * Music stream volume read once at construction and passed unchanged to every
		 * SoundPool.play call.
		 */
		int streamVolume;
	    /**
	     * Builds every resource the loop needs before the thread starts. The order matters:
	     * houseBitmaps, houseHightBitmaps, sliver_coin, gold_coin and the sound map must exist
	     * before initCoin, because initCoin puts them into new sprites and plays sound 10.
	     */
	    public DrawRunning(SurfaceHolder surfaceHolder, Handler mHandler,Context gameContext){
	    	this.surfaceHolder=surfaceHolder;
	    	animationDraws = new ArrayList<AnimationDraw>();
	    	buffers = new ArrayList<AnimationDraw>();
	    	catNewAnimationDraws =  new ArrayList<NewCatDraw>();
	    	catNewBuffers = new ArrayList<NewCatDraw>();
	    	houseAnimationDraws =  new ArrayList<HouseDraw>();
	    	houseBuffers = new ArrayList<HouseDraw>();
	    	coinsAnimationDraws =  new ArrayList<CoinsDraw>();
	    	coinsBuffers = new ArrayList<CoinsDraw>();
	    	this.mHandler = mHandler;
	    	this.gameContext = gameContext;
	    	// The pool allows up to 200 streams at once; each sample below is loaded with priority
	    	// 1 and registered under a fixed number that play() uses.
	    	this.soundPool=new SoundPool(200, AudioManager.STREAM_MUSIC, 200);//最多200个声音同时播放
	    	this.soundPoolMap=new HashMap<Integer, Integer>();
	    	BigSound =  MediaPlayer.create(gameContext, R.raw.snd_gamebg);
	    	this.BigSound.setVolume(1, 1);//控制背景音乐左右声道
	    	AudioManager mgr = (AudioManager)gameContext.getSystemService(Context.AUDIO_SERVICE);  
	    	streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);  
	    	// Keys 1 to 10 are the only ones play() can use; drawCoin uses 1 and 2, drawCatNew
	    	// uses 6 and 7, drawXiaoguo uses 8, drawHouse uses 9 and initCoin uses 10.
	    	soundPoolMap.put(1,soundPool.load(gameContext, R.raw.snd_silvercoin, 1));//将声音和HashMap对应存放
	    	soundPoolMap.put(2, soundPool.load(gameContext, R.raw.snd_goldcoin, 1));
	    	soundPoolMap.put(3, soundPool.load(gameContext, R.raw.snd_run, 1));
	    	soundPoolMap.put(4, soundPool.load(gameContext, R.raw.snd_ropeup, 1));
	    	soundPoolMap.put(5, soundPool.load(gameContext, R.raw.snd_jumpdown, 1));
	    	soundPoolMap.put(6, soundPool.load(gameContext, R.raw.snd_shoot, 1));
	    	soundPoolMap.put(7, soundPool.load(gameContext, R.raw.snd_gameover, 1));
	    	soundPoolMap.put(8, soundPool.load(gameContext, R.raw.snd_ropecatch, 1));
	    	soundPoolMap.put(9, soundPool.load(gameContext, R.raw.snd_speedup, 1));
	    	soundPoolMap.put(10, soundPool.load(gameContext, R.raw.snd_btn, 1));
	    	//展示房子
	    	this.houseBitmaps = new Bitmap[1];   
	    	// House bitmap 160 x 118 scaled units; drawHouse uses it for type 1 (standable) houses
	    	// and as an invisible placeholder for type 0 gaps.
	    	houseBitmaps[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.house1),
					(int) (160*Game.beishu), (int) (118*Game.beishu), true);

			// Tall house is 160 scaled units wide and the full screen height Game.h; type 2 houses
			// use it and drawXiaoguo tests thrown items against them.
			this.houseHightBitmaps = new Bitmap[1];   
			houseHightBitmaps[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.house2),
					(int) (160*Game.beishu), Game.h, true);
			piChuaiZiJump = new Bitmap[1];   
			piChuaiZiJump[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.pichuaizi),
					(int) (30*Game.beishu), (int) (30*Game.beishu), true);
			
			//金币
			this.sliver_coin = new Bitmap[1];   
	    	sliver_coin[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.coin_s),
					(int) (20*Game.beishu), (int) (20*Game.beishu), true);
	    	this.gold_coin= new Bitmap[1];   
	    	gold_coin[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.coin_g),
					(int) (20*Game.beishu), (int) (20*Game.beishu), true);
			//初始化
			coinNum = 0;
			// coinNum is 0 during this call and set to 25 right after it, so recycling in drawCoin
			// continues from slot 26 of the layout.
			initCoin();
			// The new value replaces whatever initCoin left, so coinNum always starts at 25 here.
			coinNum = 25;
			// houseState is created inside initCoin, so this log line depends on the call above
			// having run.
			Log.e("state_1[0]", "="+this.houseState.length);
			//绘制背景
			this.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.bg_game),
					Game.w, Game.h, true);
			//猫身体
			this.background_cat_body= new Bitmap[1];   
	    	// Background cat parts: body, hand and four head variants, all placed by
	    	// addAnimationDraw calls further down and swapped by drawBgCat according to
	    	// catBg_type.
	    	background_cat_body[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_body),
					(int) (262*Game.beishu),(int) (300*Game.beishu), true);
			//手
	    	this.background_cat_hand= new Bitmap[1];   
	    	background_cat_hand[0]  = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.image212),
					(int) (126*Game.beishu), (int) (118*Game.beishu), true);
			//头 1 2 3 4
	    	this.background_cat_head1= new Bitmap[1];   
	    	background_cat_head1[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.head_1), 
					(int) (150*Game.beishu), (int) (116*Game.beishu), true);
	    	
	    	this.background_cat_head2= new Bitmap[1];   
	    	background_cat_head2[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.head_2),
					(int) (150*Game.beishu), (int) (116*Game.beishu), true);
	    	
	    	this.background_cat_head3= new Bitmap[1];   
	    	background_cat_head3[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.head_3),
					(int) (150*Game.beishu), (int) (116*Game.beishu), true);
			
	    	// Five frames alternating head_4 and head_1, so the type 8 head animation in drawBgCat
	    	// flips between the two images.
	    	this.background_cat_head4= new Bitmap[5];   
	    	background_cat_head4[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.head_4),
					(int) (150*Game.beishu), (int) (116*Game.beishu), true);
	    	background_cat_head4[1]  = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.head_1), 
					(int) (150*Game.beishu), (int) (116*Game.beishu), true);
	    	background_cat_head4[2]  = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.head_4),
					(int) (150*Game.beishu), (int) (116*Game.beishu), true);
	    	background_cat_head4[3]  = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.head_1), 
					(int) (150*Game.beishu), (int) (116*Game.beishu), true);
	    	background_cat_head4[4]  = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.head_4),
					(int) (150*Game.beishu), (int) (116*Game.beishu), true);
			//忍者猫
			this.ninjaCat= new Bitmap[5];   
	    	// Five running frames, 60 x 52 scaled units; drawCatNew uses them for the
	    	// CAT_TYPE_CAT_RUN sprite.
	    	ninjaCat[0] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat1), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat[1]  =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat2), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat[2]  =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat3), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat[3]  =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat4), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat[4]  =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat5), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
			//下坠猫
			this.catFall= new Bitmap[2];   
	    	catFall[0] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fall1), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	catFall[1]  =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fall2), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);	
			//滑行猫
			this.ninjaCat_Fly= new Bitmap[18];   
	    	// Eighteen entries with each of nine images stored twice in a row, so every image
	    	// stays on screen for two frames of the sprite's cycle.
	    	ninjaCat_Fly[0] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly1), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[1] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly1), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[2] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly2), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[3] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly2), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[4] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly3), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[5] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly3), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[6] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly4), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[7] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly4), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[8] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly5), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[9] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly5), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[10] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly6), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[11] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly6), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[12] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly7), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[13] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly7), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[14] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly8), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[15] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly8), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[16] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly9), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	ninjaCat_Fly[17] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_fly9), 
	        		(int) (60*Game.beishu), (int) (52*Game.beishu), true);
	    	//旋转的忍者猫
			this.ninjaCat_Rote= new Bitmap[8];   
	    	ninjaCat_Rote[0] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_rote1), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	ninjaCat_Rote[1] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_rote2), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	ninjaCat_Rote[2] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_rote3), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	ninjaCat_Rote[3] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_rote4), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	ninjaCat_Rote[4] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_rote5), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	ninjaCat_Rote[5] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_rote6), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	ninjaCat_Rote[6] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_rote7), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	ninjaCat_Rote[7] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_rote8), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);

			//爆炸
			this.explote= new Bitmap[4];
	    	explote[0] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.explote_1), 
	        		(int) (50*Game.beishu), (int) (36*Game.beishu), true);
	    	explote[1] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.explote_2), 
	        		(int) (50*Game.beishu), (int) (36*Game.beishu), true);
	    	explote[2] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.explote_3), 
	        		(int) (50*Game.beishu), (int) (36*Game.beishu), true);
	    	explote[3] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.explote_4), 
	        		(int) (50*Game.beishu), (int) (36*Game.beishu), true);	
			//金币加分动画
			this.star_s= new Bitmap[4];
	    	star_s[0] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.star_s1), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	star_s[1]=   Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.star_s2), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	star_s[2] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.star_s3), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	star_s[3]=   Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.star_s4), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);	
			this.star_g= new Bitmap[4];
	    	star_g[0] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.star_g1), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	star_g[1]=   Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.star_g2), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	star_g[2] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.star_g3), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);
	    	star_g[3]=   Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.star_g4), 
	        		(int) (40*Game.beishu), (int) (40*Game.beishu), true);				
			//母版绘制
			addAnimationDraw(new AnimationDraw(110*Game.beishu, 60*Game.beishu, background_cat_body, 100, true, 5));
			// Background cat layers queued in the constructor as types 5, 6 and 7; drawBgCat draws
			// these types and swaps the type 7 head when catBg_type changes.
			addAnimationDraw(new AnimationDraw(112*Game.beishu, 62*Game.beishu, background_cat_hand, 100, true, 6));
			addAnimationDraw(new AnimationDraw(194*Game.beishu, 98*Game.beishu, background_cat_head1, 100, true, 7));
			//数字-------------------------------------------------------------------------------------
			this.number_bitmap=new Bitmap[10];
			// Digit bitmaps are used at their resource size, while doDraw places them at positions
			// scaled by Game.beishu.
			number_bitmap[0] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.number0);
			number_bitmap[1] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.number1);
			number_bitmap[2] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.number2);
			number_bitmap[3] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.number3);
			number_bitmap[4] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.number4);
			number_bitmap[5] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.number5);
			number_bitmap[6] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.number6);
			number_bitmap[7] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.number7);
			number_bitmap[8] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.number8);
			number_bitmap[9] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.number9);
			this.high_number_bitmap=new Bitmap[10];
			high_number_bitmap[0] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.high_number0);
			high_number_bitmap[1] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.high_number1);
			high_number_bitmap[2] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.high_number2);
			high_number_bitmap[3] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.high_number3);
			high_number_bitmap[4] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.high_number4);
			high_number_bitmap[5] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.high_number5);
			high_number_bitmap[6] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.high_number6);
			high_number_bitmap[7] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.high_number7);
			high_number_bitmap[8] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.high_number8);
			high_number_bitmap[9] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.high_number9);
			//跳起的忍者猫
			this.ninjaCatJump= new Bitmap[1];   
			ninjaCatJump[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.cat_jump),
					(int) (52*Game.beishu), (int) (52*Game.beishu), true);
			//初始化已出现的房子数
			houseNum = 8;
			// Progress bar 480 scaled units wide, plus a small marker that doDraw moves along it
			// by houseNum.
			this.banner= new Bitmap[2];
	    	banner[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.banner),
					(int) (480*Game.beishu), (int) (30*Game.beishu), true);
	    	// Marker image for the progress bar; doDraw sets its x to 2 + houseNum * 0.8 scaled
	    	// units.
	    	this.banner[1]= Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
	        		gameContext.getResources(), R.drawable.banner_cat),
					(int) (30*Game.beishu), (int) (26*Game.beishu), true);
	    	// Speed-up banner frame, unscaled; drawHouse queues it as animation type 16, which
	    	// drawXiaoguo scrolls and draws.
	    	this.speed_up= new Bitmap[1];
	    	speed_up[0] = BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.speed_up);
			
		}
	    /**
	     * A new MediaPlayer is created on every call, because a stopped MediaPlayer cannot start
	     * again without prepare(). Restarting after StopBgSound depends on this. The old player,
	     * the constructor's or a stopped one, is released once the new one is in BigSound, so none
	     * is left behind and none plays on. A new player is not playing, so the isPlaying check
	     * passes, and create() returns null if the resource cannot be prepared.
	     */
	    public void PlayBgSound(){
	        	MediaPlayer old = BigSound;
	        	BigSound =  MediaPlayer.create(gameContext, R.raw.snd_gamebg);
	        	if(old!=null){
	        		old.release();
	        	}
	        	if(BigSound!=null){
	        		BigSound.setVolume(0.8f, 0.8f);
	        		if(!BigSound.isPlaying()){
	        			BigSound.setLooping(true);           //设置是否在循环播放
	        			BigSound.start();
	        		}
	        	}
	    }
	    /**
	     * Stops the player only while it is playing; a stopped player cannot be started again,
	     * which is why PlayBgSound builds a new one.
	     */
	    public void StopBgSound(){
	    	if(BigSound!=null&&BigSound.isPlaying()){
	    		BigSound.stop();
	    	}
	    }
	    /**
	     * Looks up the sample by its number in soundPoolMap; a number with no entry gives null,
	     * and unboxing that throws NullPointerException. uLoop is passed as the loop count (0
	     * means play once).
	     */
	    public void play(int sound, int uLoop) {//播放函数
	        	this.soundPool.play(this.soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1.0f);
	    }
	    /**
	     * There is no sleep in the loop, so every per-frame step below (offSpeed, drawTime counts,
	     * jump heights) is measured in frames, not time.
	     */
	    public void run() {
	        // running is set by other code before the thread starts and cleared by stopDrawing;
	        // the loop checks it once per frame, so the frame in progress always finishes.
	        while (running) {
	            Canvas c = null;
	            synchronized (surfaceHolder) {
	                try {
	                    // Holding the surfaceHolder lock through the whole frame means setState
	                    // and saveState, which lock the same object, wait until the frame is
	                    // drawn.
	                    c = surfaceHolder.lockCanvas(null);
	                    doDraw(c);
	                } finally { 
	                    // do this in a finally so that if an exception is thrown
	                    // during the above, we don't leave the Surface in an
	                    // inconsistent state
	                    if (c != null) {
	                        surfaceHolder.unlockCanvasAndPost(c);
	                    }
	                }
	            }
	        }
	    }
	    
	    /**
	     * Draws one frame in a fixed layer order: background, coin icon, score, background cat,
	     * high score, houses, cat, coins, effects, then the progress bar, so later calls paint
	     * over earlier ones.
	     */
	    private void doDraw(Canvas canvas) {
	    		//暂停按钮
	    		if(pasueButtonState){
	    			// Sends the mode 5 message and clears the flag in the same frame, so one press
	    			// yields one message.
	    			setState(5,"");
	    			pasueButtonState = false;
	    		}
	    		
	            // The background is drawn at the origin and scaled to Game.w x Game.h, so it
	            // covers the whole frame and hides the previous one.
	            canvas.drawBitmap(background,0, 0, null);

			//钱币个数
			canvas.drawBitmap(gold_coin[0], 10*Game.beishu,20*Game.beishu, null);
				// Each decimal digit of score is drawn from number_bitmap, 15 scaled units apart
				// from x = 35; a score of 120 puts its digits at 35, 50 and 65.
				String s = score+"";
				for(int i = 0;i<s.length();i++){
					String t = s.substring(i, i+1);
					if("0".equals(t)){
						canvas.drawBitmap(number_bitmap[0], 35*Game.beishu+i*15*Game.beishu,23*Game.beishu, null);
					}else if("1".equals(t)){
						canvas.drawBitmap(number_bitmap[1], 35*Game.beishu+i*15*Game.beishu,23*Game.beishu, null);
					}else if("2".equals(t)){
						canvas.drawBitmap(number_bitmap[2], 35*Game.beishu+i*15*Game.beishu,23*Game.beishu, null);
					}else if("3".equals(t)){
						canvas.drawBitmap(number_bitmap[3], 35*Game.beishu+i*15*Game.beishu,23*Game.beishu, null);
					}else if("4".equals(t)){
						canvas.drawBitmap(number_bitmap[4], 35*Game.beishu+i*15*Game.beishu,23*Game.beishu, null);
					}else if("5".equals(t)){
						canvas.drawBitmap(number_bitmap[5], 35*Game.beishu+i*15*Game.beishu,23*Game.beishu, null);
					}else if("6".equals(t)){
						canvas.drawBitmap(number_bitmap[6], 35*Game.beishu+i*15*Game.beishu,23*Game.beishu, null);
					}else if("7".equals(t)){
						canvas.drawBitmap(number_bitmap[7], 35*Game.beishu+i*15*Game.beishu,23*Game.beishu, null);
					}else if("8".equals(t)){
						canvas.drawBitmap(number_bitmap[8], 35*Game.beishu+i*15*Game.beishu,23*Game.beishu, null);
					}else if("9".equals(t)){
						canvas.drawBitmap(number_bitmap[9], 35*Game.beishu+i*15*Game.beishu,23*Game.beishu, null);
					}
				}
			//高分
			if(score>high_score){
				// high_score is raised before it is drawn, so it never shows less than the current
				// score.
				high_score = score;
			} 
				// The high score digits are drawn 10 scaled units apart from x = 150 at y = 135;
				// with 905 they sit at 150, 160 and 170.
				String p = high_score+"";
				// drawBgCat runs before the high score digits so the digits are painted over the
				// background cat.
				drawBgCat(canvas);

				for(int i =0; i<p.length();i++){
					String t = p.substring(i,i+1);
					if("0".equals(t)){
						canvas.drawBitmap(high_number_bitmap[0], 150*Game.beishu+i*10*Game.beishu,135*Game.beishu, null);
					}else if("1".equals(t)){
						canvas.drawBitmap(high_number_bitmap[1], 150*Game.beishu+i*10*Game.beishu,135*Game.beishu, null);
					}else if("2".equals(t)){
						canvas.drawBitmap(high_number_bitmap[2], 150*Game.beishu+i*10*Game.beishu,135*Game.beishu, null);
					}else if("3".equals(t)){
						canvas.drawBitmap(high_number_bitmap[3], 150*Game.beishu+i*10*Game.beishu,135*Game.beishu, null);
					}else if("4".equals(t)){
						canvas.drawBitmap(high_number_bitmap[4], 150*Game.beishu+i*10*Game.beishu,135*Game.beishu, null);
					}else if("5".equals(t)){
						canvas.drawBitmap(high_number_bitmap[5], 150*Game.beishu+i*10*Game.beishu,135*Game.beishu, null);
					}else if("6".equals(t)){
						canvas.drawBitmap(high_number_bitmap[6], 150*Game.beishu+i*10*Game.beishu,135*Game.beishu, null);
					}else if("7".equals(t)){
						canvas.drawBitmap(high_number_bitmap[7], 150*Game.beishu+i*10*Game.beishu,135*Game.beishu, null);
					}else if("8".equals(t)){
						canvas.drawBitmap(high_number_bitmap[8], 150*Game.beishu+i*10*Game.beishu,135*Game.beishu, null);
					}else if("9".equals(t)){
						canvas.drawBitmap(high_number_bitmap[9], 150*Game.beishu+i*10*Game.beishu,135*Game.beishu, null);
					}
				}
            // Houses, then cat, coins and effects; drawCatNew reads houseAnimationDraws for
            // landing checks, and drawCoin reads cat_y set by drawCatNew in the same frame.
            drawHouse(canvas);
            drawCatNew(canvas);
            drawCoin(canvas);
            drawXiaoguo(canvas);
            canvas.drawBitmap(banner[0],2*Game.beishu,290*Game.beishu,null);
            // The marker's x grows with houseNum: at houseNum 8 it is at 8.4 scaled units and at
            // 100 it is at 82.
            canvas.drawBitmap(banner[1],2*Game.beishu+houseNum*0.8f*Game.beishu,292*Game.beishu,null);
	    }
	    /**
	     * Advances the cat sprite as a state machine on its NewCatDraw.type, compares it with
	     * cat_type, and on a change queues a new sprite in the new state and removes the current
	     * one. Falling off a gap ends the game: the fall sprite is queued, scrolling stops through
	     * canDoDraw, sound 7 plays and setState(3) is sent.
	     */
	    public void drawCatNew(Canvas canvas) {
	    	// 新加入的猫,加入到队列中
	        synchronized (this) {
	            // Queued sprites join the live list here; a sprite queued during this pass is not
	            // drawn until the next frame.
	            if (!catNewBuffers.isEmpty()) {
	            	catNewAnimationDraws.addAll(catNewBuffers);
	            	catNewBuffers.clear();
	            }
	        }
	        // Removal happens through the iterator so the list can shrink while it is being
	        // walked.
	        if (!catNewAnimationDraws.isEmpty()) {
	            Iterator<NewCatDraw> NewCatDrawIt = catNewAnimationDraws.iterator();
	            while (NewCatDrawIt.hasNext()) {
	            	NewCatDraw newCat = NewCatDrawIt.next();
	                Bitmap bitmap = newCat.nextFrame();
	                // Running sprite: it stays at its y and only checks for a requested jump or
	                // for missing ground under it.
	                if(newCat.type==CAT_TYPE_CAT_RUN){
	                	// Run sprites are created at y = 216 scaled units, which is the ground
	                	// height the landing checks below use.
	                	cat_y  = newCat.y;
	                	// The jump sprite starts at x = 125, the same x every cat sprite uses, so
	                	// only y carries over between states.
	                	if(cat_type == CAT_TYPE_CAT_JUMP){
	                		//跳跃图像
	                		addNewCatAnimationDraw(new NewCatDraw(125*Game.beishu,newCat.y, ninjaCatJump, 10, true, CAT_TYPE_CAT_JUMP));
	                		NewCatDrawIt.remove();
	                		continue;
	                	}else{
				            	// Ground exists when the sprite's x lies strictly between house.x
				            	// + 20 and house.x + 145 of any type 1 house; types 0 and 2 never
				            	// hold the cat.
				            	boolean isDown = true;
				            	for(int i = 0;i<houseAnimationDraws.size();i++){
					            		HouseDraw newhousepanduan = houseAnimationDraws.get(i);
					            		// With x = 125, a house at x = 40 gives the range 60 to
					            		// 185, so the cat stands; a house at x = 110 gives 130 to
					            		// 255, so it does not.
					            		if(newCat.x>(newhousepanduan.x+20*Game.beishu)&&newCat.x<(newhousepanduan.x+145*Game.beishu)
					            				&&newhousepanduan.house_type==1){
					            			isDown = false;
					            		}
				            	}
				            	//脚下没有房子就掉下去
				            	if(isDown){
				                	// The fall sprite begins at the run height, and the FALL
				                	// branch below keeps it there for 24 frames before it drops.
				                	addNewCatAnimationDraw(new NewCatDraw(125*Game.beishu,newCat.y, catFall, 50, true, CAT_TYPE_CAT_FALL));
				                	// catBg_type 4 makes drawBgCat swap in the head_2 head on its
				                	// next pass.
				                	this.catBg_type = 4;
				                	// Clearing canDoDraw stops houses and coins from moving, so
				                	// the scene freezes behind the falling cat.
				                	canDoDraw = false;
				                	// Mode 3 builds the game-over Bundle; the music stops and
				                	// sound 7 plays right after.
				                	setState(3,"");
				                	StopBgSound();
				                	play(7,0);
				                	NewCatDrawIt.remove();
				                	continue;
				            	}
	                	}
	                }else if(newCat.type==CAT_TYPE_CAT_JUMP){
	                	
	                	 // While the requested state is JUMP or CHUGOU the sprite follows a fixed
	                	 // arc; any other request except HUAXING leaves y unchanged this frame.
	                	 if(cat_type==CAT_TYPE_CAT_JUMP||cat_type==CAT_TYPE_CAT_CHUGOU){
	                		 
	                		// drawTime counts frames of this sprite; the arc is split by its value
	                		// after the increment.
	                		newCat.drawTime++;
		                	// Frames 1 to 7 rise 6 each (42), frames 8 to 19 rise 3 each (36),
		                	// frames 20 to 22 hold, frames 23 to 29 sink 3 each (21), then 6 per
		                	// frame. From 216 the peak is 138 and frame 29 ends at 159.
		                	if(newCat.drawTime<8){
		                		newCat.y=newCat.y-6*Game.beishu;
		                		cat_y  = newCat.y;
		                	}else if(newCat.drawTime>=8&&newCat.drawTime<20){
		                		newCat.y=newCat.y-3*Game.beishu;
		                		cat_y  = newCat.y;
		                	}else if(newCat.drawTime<20&&newCat.drawTime<23){
		                		
		                	}else if(newCat.drawTime>=23&&newCat.drawTime<30){
		                		newCat.y=newCat.y+3*Game.beishu;
		                		cat_y  = newCat.y;
		                	}else if(newCat.drawTime>=30){
		                		newCat.y=newCat.y+6*Game.beishu;
		                		cat_y  = newCat.y;
		                	}
	                	 }else if(cat_type == CAT_TYPE_CAT_HUAXING){
	                		 addNewCatAnimationDraw(new NewCatDraw(125*Game.beishu,newCat.y, ninjaCat_Fly, 10, true, CAT_TYPE_CAT_HUAXING));
	                		 NewCatDrawIt.remove();
	                		 continue;
	                	 }
	            		// The landing check starts only once the sprite is below the ground height
	            		// of 216 scaled units.
	            		if(newCat.y>(216*Game.beishu)){
	            			// Same ground test as the running branch: any type 1 house whose x +
	            			// 20 to x + 145 range holds the sprite's x.
	            			boolean isDown = true;
			            	for(int i = 0;i<houseAnimationDraws.size();i++){
			            		
			            		HouseDraw newhousepanduan = houseAnimationDraws.get(i);
			            		if(newCat.x>(newhousepanduan.x+20*Game.beishu)&&newCat.x<(newhousepanduan.x+145*Game.beishu)
			            				&&newhousepanduan.house_type==1){
			            			isDown = false;
			            		}
			            	}
			            	
			            	//脚下没有房子就掉下去
			            	if(isDown){
			            		// Without ground the sprite keeps dropping until it passes 280
			            		// scaled units; only then does the game-over path run.
			            		if(newCat.y>280*Game.beishu){
			            			cat_type = CAT_TYPE_CAT_FALL;
				                	setState(3,"");
				                	StopBgSound();
				                	play(7,0);
				                	addNewCatAnimationDraw(new NewCatDraw(125*Game.beishu,newCat.y, catFall, 50, true, CAT_TYPE_CAT_FALL));
				                	catBg_type = 4;
				                	NewCatDrawIt.remove();
				                	canDoDraw = false;
				                	continue;
				                	
			            		}
			            		
			            	}else{
			            		// Landing resets the requested state to RUN and snaps the new
			            		// sprite to exactly 216, whatever y the jump reached.
			            		cat_type = CAT_TYPE_CAT_RUN;
			            		addNewCatAnimationDraw(new NewCatDraw(125*Game.beishu,216*Game.beishu, ninjaCat, 50, true, CAT_TYPE_CAT_RUN));
			            		NewCatDrawIt.remove();
			            		continue;
				            }
	                	}
	                }else if(newCat.type==CAT_TYPE_CAT_HUAXING){
	                	// Slide: frames 1 to 11 move down 3 each and frames 12 to 22 move back up
	                	// 3 each, a net change of 0, then the sprite becomes the spinning ROTE
	                	// sprite.
	                	newCat.drawTime++;
	                	if(newCat.drawTime<12){
	                		newCat.y=newCat.y+3*Game.beishu;
	                		cat_y = newCat.y;
	                	}else{
	                		if(newCat.drawTime>=12&&newCat.drawTime<23){
	                			newCat.y=newCat.y-3*Game.beishu;
	                			cat_y = newCat.y;
	                		}else{
	                			// cat_type is set to ROTE here as well as on the new sprite, so
	                			// the next pass does not read a stale HUAXING request.
	                			cat_type = CAT_TYPE_CAT_ROTE;
			                	addNewCatAnimationDraw(new NewCatDraw(125*Game.beishu,newCat.y, ninjaCat_Rote, 50, true, CAT_TYPE_CAT_ROTE));
			                	NewCatDrawIt.remove();
			                	continue;
	                		}
	                	
	                	}
	                }else if(newCat.type==CAT_TYPE_CAT_ROTE){
	                	// drawTime here counts spin frames; the throw below is accepted only once
	                	// it reaches 20.
	                	newCat.drawTime++;
	                	// While upOrDown is 1 the sprite rises 8 per frame until it is above y =
	                	// 50, then upOrDown becomes 2 and it falls 6 per frame.
	                	if(newCat.upOrDown == 1){
	                		newCat.y=newCat.y-8*Game.beishu;
	                		cat_y =  newCat.y;
		                	// From 216 it takes 21 rises of 8 (216 - 168 = 48) to pass 50, after
		                	// which the descent starts on the next frame.
		                	if(newCat.y<50*Game.beishu){
		                		newCat.upOrDown = 2;
		                		}
		                	}else{
		                		// Once upOrDown is 2 the sprite falls 6 per frame until the
		                		// landing check below ends the spin.
		                		newCat.y=newCat.y+6*Game.beishu;
		                		cat_y =  newCat.y;
		                	}
	                	// The landing check uses cat_y, which was set from newCat.y just above, so
	                	// it matches the sprite's current position.
	                	if(cat_y>216*Game.beishu){
	                			boolean isDown = true;
				            	for(int i = 0;i<houseAnimationDraws.size();i++){
				            		
				            		HouseDraw newhousepanduan = houseAnimationDraws.get(i);
				            		if(newCat.x>(newhousepanduan.x+20*Game.beishu)&&newCat.x<(newhousepanduan.x+145*Game.beishu)
				            				&&newhousepanduan.house_type==1){
				            			isDown = false;
				            		}
				            	}
				            	
				            	//脚下没有房子就掉下去
				            	if(isDown){
				            		if(newCat.y>280*Game.beishu){
				            			cat_type = CAT_TYPE_CAT_FALL;
					                	setState(3,"");
					                	StopBgSound();
					                	play(7,0);
					                	addNewCatAnimationDraw(new NewCatDraw(125*Game.beishu,newCat.y, catFall, 50, true, CAT_TYPE_CAT_FALL));
					                	catBg_type = 4;
					                	NewCatDrawIt.remove();
					                	canDoDraw = false;
					                	continue;
				            		}
				            	}else{
				            		cat_type = CAT_TYPE_CAT_RUN;
				            		addNewCatAnimationDraw(new NewCatDraw(125*Game.beishu,216*Game.beishu, ninjaCat, 50, true, CAT_TYPE_CAT_RUN));
				            		NewCatDrawIt.remove();
				            		continue;
					            }
	                		}
	                	// A CHUGOU request throws only after 20 spin frames; before that the else
	                	// branch resets cat_type to ROTE, so the request has to be made again
	                	// later.
	                	if(cat_type == CAT_TYPE_CAT_CHUGOU&&newCat.drawTime>=20){
	                			//扔皮揣子
	                			play(6,0);
		                		// Queues the thrown item as effect type 1, starting 26 above the
		                		// cat; drawXiaoguo moves it and tests it against tall houses.
		                		addAnimationDraw(new AnimationDraw(125*Game.beishu,cat_y-26*Game.beishu, piChuaiZiJump[0], -1, 1));
		            			// After the throw the cat goes back to the JUMP sprite, passing 26
		            			// as the extra NewCatDraw argument.
		            			addNewCatAnimationDraw(new NewCatDraw(125*Game.beishu,newCat.y, ninjaCatJump, 10, true, CAT_TYPE_CAT_JUMP,26));
		            			NewCatDrawIt.remove();
		            			continue;
	                	}else{
	                		// Any request other than CHUGOU that arrives during the spin is
	                		// overwritten here, so the spin ends only by landing or by the
	                		// game-over path.
	                		cat_type = CAT_TYPE_CAT_ROTE;
	                	}
	                		
	                }else if(newCat.type==CAT_TYPE_CAT_FALL){
	                	// Fall: for frames 1 to 24 y moves up 2 but is clamped at 216, then it
	                	// drops 6 per frame. A fall from the run height stays at 216 for 24
	                	// frames; one from y = 290 rises to 242 first.
	                	newCat.drawTime++;
	                	if(newCat.drawTime<25){
	                		newCat.y=newCat.y-2*Game.beishu;
	                		if( newCat.y<216*Game.beishu){
	                			newCat.y = 216*Game.beishu;
	                		}
	                			
	                	}else{
	                		newCat.y=newCat.y+6*Game.beishu;
	                	}
	                }
	                // A null frame from nextFrame means the sprite has finished and it is dropped
	                // from the list.
	                if (bitmap == null) {
	                	NewCatDrawIt.remove();
	                } else {
	                    // Cat frames are drawn centred on (x, y), unlike houses and coins, which
	                    // are drawn from their top-left corner.
	                    canvas.drawBitmap(bitmap, newCat.getX() - bitmap.getWidth() / 2,
	                    		newCat.getY() - bitmap.getHeight() / 2, null);
	                }
	            }
	        }
	    }
	    /**
	    *创建房子信息并且对各种属性、状态进行控制
	    */
	    public void drawHouse(Canvas canvas) {
	    	// 新加入的房子,加入到队列中
	        synchronized (this) {
	            // Houses queued by initCoin or by the recycling below join the live list here, one
	            // frame after they were created.
	            if (!houseBuffers.isEmpty()) {
	            	houseAnimationDraws.addAll(houseBuffers);
	            	houseBuffers.clear();
	            }
	        }
	        // Houses scroll left by offSpeed each frame while canDoDraw is true; one that moves
	        // past -140 scaled units is replaced by a new one 960 units further right, which keeps
	        // 8 houses 120 units apart in rotation.
	        if (!houseAnimationDraws.isEmpty()) {        	
	            // An index loop is used because items are removed while walking; each removal is
	            // followed by houseIndex-- so the next item is not skipped.
	            for(int houseIndex = 0;houseIndex<houseAnimationDraws.size();houseIndex++){
	            	HouseDraw house = houseAnimationDraws.get(houseIndex);
	                Bitmap bitmap = house.nextFrame();
	                // canDoDraw is false while initCoin runs and after a fall, which stops the
	                // scroll.
	                if(canDoDraw){//静止时不移动
	    	                house.x-=offSpeed;	
	                }
	                // A null frame drops the house without placing a replacement.
	                if (bitmap == null) {
	                	houseAnimationDraws.remove(houseIndex);
	                	houseIndex--;
	                } else {
	                	if(house.x<=-140*Game.beishu){
	                		// houseNum is incremented before use and never wrapped. houseState must
	                		// hold an entry for every house the run can reach.
	                		houseNum++;
	                		// Each recycle sets the flag, and whichever of the two checks below
	                		// fires first clears it. At houseNum 450, a multiple of both 25 and
	                		// 90, only the 25 branch runs, so there is no speed-up.
	                		isSuDuUp = true;
	                		// Every 25th house sets catBg_type 2, which drawBgCat turns into the
	                		// alternating head_4 / head_1 head.
	                		if(houseNum%25==0&&isSuDuUp){
	                			catBg_type = 2;
	                			isSuDuUp = false;
	                		}
	                		// Every 90th house (not also a multiple of 25) adds 1 scaled unit to
	                		// offSpeed, so starting from 4 the scroll goes 5 after house 90 and 6
	                		// after house 180, and houses and coins both move faster.
	                		if(houseNum%90==0&&isSuDuUp){
	                			isSuDuUp = false;
	                			catBg_type = 3;
	                			//速度加快
	                			offSpeed = offSpeed+1*Game.beishu;
	                			// Besides the sound, an effect of type 16 is queued at x = 550;
	                			// drawXiaoguo scrolls it left by offSpeed and draws it.
	                			play(9,0);
	    	    	            addAnimationDraw(new AnimationDraw(550*Game.beishu,130*Game.beishu, speed_up,  20, true, 16));
	    	                }
	                		//将房子移除，并重新生成--------------------------------------------------------------------
		                	if(houseState[houseNum]==1){
	                        	// Type 1 houses sit at y = 230, low enough for the cat to stand
	                        	// on.
	                        	Log.e("hou1", "hou1");
	    	                	Log.d("house.x", "="+house.x);
	    	                	// The new x is the old x plus 960 (8 houses times 120): a house
	    	                	// recycled at x = -141 comes back at 819.
	    	                	addHouseAnimationDraw(new HouseDraw(house.x+960*Game.beishu,230*Game.beishu,houseBitmaps,50, true, 1));
	                		    houseAnimationDraws.remove(houseIndex);
	                		    houseIndex--;
	                		}else if(houseState[houseNum]==2){
	                        	Log.e("hou2", "hou2");
	    	                	Log.d("house.x", "="+house.x);
	                        	// Type 2 uses the tall bitmap at y = 25; drawXiaoguo tests thrown
	                        	// items against these.
	                        	addHouseAnimationDraw(new HouseDraw(house.x+960*Game.beishu,25*Game.beishu,houseHightBitmaps,50, true, 2));
	                		    houseAnimationDraws.remove(houseIndex);
	                		    houseIndex--;
	                		}else if(houseState[houseNum]==0){
	                        	Log.e("no", "no");
	    	                	Log.d("house.x", "="+house.x);
	                        	// Type 0 is a gap: the house is placed to keep the 120 spacing,
	                        	// but it is not drawn and does not hold the cat.
	                        	addHouseAnimationDraw(new HouseDraw(house.x+960*Game.beishu,25*Game.beishu,houseBitmaps,50, true, 0));
	                		    houseAnimationDraws.remove(houseIndex);
	                		    houseIndex--;
	                		}else{
	                			// A houseState value other than 0, 1 or 2 only removes the house,
	                			// so the row loses one slot for the rest of the run.
	                			Log.e("wrong", "wrong");
	                			houseAnimationDraws.remove(houseIndex);
	                		    houseIndex--;
	                		}
	                		
	                	}else{
	                		// Type 0 gaps are skipped here, so only types 1 and 2 appear.
	                		if(house.house_type!=0){
		                        canvas.drawBitmap(bitmap,house.getX(),house.getY(),null);
	                		}
	                	}
	                }
	            }
	        }
	    }
	    /**绘制金币，处理猫吃到金币，并为移出屏幕的金币生成新金币
	    */
	    public void drawCoin(Canvas canvas) {

	        // Queued coins join the live list first, so a coin queued by a recycle this frame
	        // starts moving on the next frame.
	        synchronized (this) {
	            if (!coinsBuffers.isEmpty()) {
	            	coinsAnimationDraws.addAll(coinsBuffers);
	            	coinsBuffers.clear();
	            }
	        }
	        // Scrolls coins with the houses, scores hits against the cat and replaces coins that
	        // leave the screen with the next slot from coinState, 750 scaled units further right.
	        if (!coinsAnimationDraws.isEmpty()) {
	            // Index loop with coinlistNum-- after each removal, so the item that shifts into
	            // the removed slot is still visited.
	            for(int coinlistNum = 0;coinlistNum<coinsAnimationDraws.size();coinlistNum++){
	            	CoinsDraw coin = coinsAnimationDraws.get(coinlistNum);
	                Bitmap bitmap = coin.nextFrame();
	                // Coins stop together with houses when canDoDraw is false, so their spacing
	                // relative to the houses stays fixed.
	                if(canDoDraw){//在静止的时候不能让其动
	                	coin.x-=offSpeed;
	                }
	                // A null frame drops the coin without placing a replacement.
	                if (bitmap == null) {
	                	coinsAnimationDraws.remove(coinlistNum);
	                	coinlistNum--;
	                } else {
	                	// Types 0, 5 and 6 are placeholders or coins already taken, so they stay
	                	// in the list for spacing but are not drawn.
	                	if(coin.coins_type == 1||coin.coins_type == 2||coin.coins_type == 3||coin.coins_type == 4)
	                	canvas.drawBitmap(bitmap,coin.x,coin.y,null);//只绘制未被吃掉的金币
	                	//猫碰到金币
		                if( coin.x>(80*Game.beishu)&&coin.x<(130*Game.beishu)&&
		                		coin.y>(cat_y-36*Game.beishu)&&coin.y<(cat_y+26*Game.beishu)){
	                		// Types 1 and 3 are silver and give 15 points; 2 and 4 are gold and
	                		// give 20. Types 1 and 2 play a sound and become 0; types 3 and 4
	                		// become 5 and 6 with no sound, so a column of four coins plays one
	                		// sound per kind.
	                		if(coin.coins_type == 1){
	                			// Setting the type to 0 below means the same coin cannot score
	                			// again in later frames while it is still inside the hit box.
	                			score = score+15;
	                    		play(1,0);
	                    		addAnimationDraw(new AnimationDraw(75*Game.beishu,coin.y-(10*Game.beishu), star_s,  20, false, 5));
	                    		coin.coins_type = 0;
	                    	}else if(coin.coins_type == 2){
	                    		score = score+20;
	                    		play(2,0);
	                    		addAnimationDraw(new AnimationDraw(75*Game.beishu,coin.y-(10*Game.beishu), star_g,  20, false, 5));
	                    		coin.coins_type = 0;
	                    	}else if(coin.coins_type == 3){
	                    		score = score+15;
	                    		addAnimationDraw(new AnimationDraw(75*Game.beishu,coin.y-(10*Game.beishu), star_s,  20, false, 5));
	                    		// Column coins move to 5 or 6 rather than 0 so that they still
	                    		// stay out of the recycle test below.
	                    		coin.coins_type = 5;
	                    	}else if(coin.coins_type == 4){
	                    		score = score+20;
	                    		addAnimationDraw(new AnimationDraw(75*Game.beishu,coin.y-(10*Game.beishu), star_g,  20, false, 5));
	                    		coin.coins_type = 6;
	                    	}
	                    		
	                	}
	                	// Only types 0, 1 and 2 recycle at x <= -85 scaled units; column members
	                	// (3 to 6) do not, so a column spawned from one slot advances coinNum only
	                	// once, through its bottom coin.
	                	if (  coin.x<=(-85)*Game.beishu&&(coin.coins_type != 3)
	                			&&(coin.coins_type != 4)
	                			&&(coin.coins_type != 5)
	                			&&(coin.coins_type != 6)) {
	                	
	                    	//将金币移除，并重新生成
	                		coinNum++;
	                		// Each slot spawns at the old x + 750 (30 slots times 25): a coin
	                		// recycled at x = -86 comes back at 664.
	                		if(coinState[coinNum].equals("1")){
	                			// Digits 1 to 6 give silver and letters a to f give gold, at
	                			// heights 205, 187, 169, 151, 133 and 115 scaled units, 18 apart.
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,205*Game.beishu, sliver_coin, 50, true, 1));
	                		}else if(coinState[coinNum].equals("2")){
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,187*Game.beishu, sliver_coin, 50, true,1));
	                		}else if(coinState[coinNum].equals("3")){
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,169*Game.beishu, sliver_coin, 50, true,1));
	                		}else if(coinState[coinNum].equals("4")){
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,151*Game.beishu, sliver_coin, 50, true,1));
	                		}else if(coinState[coinNum].equals("5")){
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,133*Game.beishu, sliver_coin, 50, true,1));
	                		}else if(coinState[coinNum].equals("6")){
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,115*Game.beishu, sliver_coin, 50, true,1));
	                		}else if(coinState[coinNum].equals("a")){
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,205*Game.beishu, gold_coin, 50, true,2));
	                		}else if(coinState[coinNum].equals("b")){
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,187*Game.beishu, gold_coin, 50, true,2));
	                		}else if(coinState[coinNum].equals("c")){
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,169*Game.beishu, gold_coin, 50, true,2));
	                		}else if(coinState[coinNum].equals("d")){
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,151*Game.beishu, gold_coin, 50, true,2));
	                		}else if(coinState[coinNum].equals("e")){
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,133*Game.beishu, gold_coin, 50, true,2));
	                		}else if(coinState[coinNum].equals("f")){
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,115*Game.beishu,gold_coin, 50, true,2));
	                		}else if(coinState[coinNum].equals("Z")){
	                			//一列金币
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,187*Game.beishu, gold_coin, 50, true,2));
	                			// Z spawns four gold coins from 187 to 133; the bottom one is type
	                			// 2 so it drives recycling, and the other three are type 4.
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,169*Game.beishu, gold_coin, 50, true,4));
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,151*Game.beishu, gold_coin, 50, true,4));
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,133*Game.beishu, gold_coin, 50, true,4));
	                			
	                		}else if(coinState[coinNum].equals("M")){
	                			//一列银币
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,187*Game.beishu, sliver_coin, 50, true,1));
	                			// M is the silver version of Z: a type 1 bottom coin and three
	                			// type 3 coins above it.
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,169*Game.beishu, sliver_coin, 50, true,3));
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,151*Game.beishu, sliver_coin, 50, true,3));
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,133*Game.beishu, sliver_coin, 50, true,3));
	                		}else{
	                			//空位，不显示的金币
	                			addCoinAnimationDraw(new CoinsDraw(coin.x+750*Game.beishu,170*Game.beishu, gold_coin, 50, true,0));
	                		}
	                		// The old coin is removed after its replacement is queued; the
	                		// replacement enters the list at the start of the next drawCoin call.
	                		coinsAnimationDraws.remove(coinlistNum);
	                		coinlistNum--;
	                	}
	                }
	            }
	        }
	    }
		/**
		 * Draws the background cat layers (types 5 to 10) and swaps the head sprite on catBg_type:
		 * 2 gives head type 8, 3 gives type 9, and 4 gives type 10. Types 8 and 9 go back to the
		 * plain head on their own; type 10 waits for catBg_type 1.
		 */
		public void drawBgCat(Canvas canvas) {
	        synchronized (this) {
	            // drawBgCat and drawXiaoguo share animationDraws and buffers, so whichever runs
	            // first in a frame merges the queue.
	            if (!buffers.isEmpty()) {
	            	animationDraws.addAll(buffers);
	            	buffers.clear();
	            }
	        }
	        // Both passes walk the whole list and call nextFrame on every entry, each drawing only
	        // its own types.
	        if (!animationDraws.isEmpty()) {
	            Iterator<AnimationDraw> AnimationDrawIt = animationDraws.iterator();
	            while (AnimationDrawIt.hasNext()) {
	                AnimationDraw animation = AnimationDrawIt.next();
	                // A null frame removes the animation, in this pass or in drawXiaoguo,
	                // whichever reaches it first.
	                Bitmap bitmap = animation.nextFrame();
	                if (bitmap == null) {
	                	AnimationDrawIt.remove();
	                } else {
	                    // Only background cat types are drawn here; the effect types are drawn by
	                    // drawXiaoguo.
	                    if(animation.type==5||animation.type==6||animation.type==7||animation.type==8||animation.type==9||animation.type==10)
	                    canvas.drawBitmap(bitmap, animation.getX(), animation.getY(), null);
	                    // Swaps the head by queuing the new head and removing the old one, so the
	                    // new head is drawn from the next frame on.
	                    if(animation.type==7){
	                    	// catBg_type is set by drawHouse (2 and 3) and by drawCatNew (4).
	                    	if(catBg_type == 2){
		                		addAnimationDraw(new AnimationDraw(194*Game.beishu,98*Game.beishu, background_cat_head4, 150, true, 8));
		                		AnimationDrawIt.remove();
		                		
		                	}else if(catBg_type == 3){
		                		addAnimationDraw(new AnimationDraw(194*Game.beishu,98*Game.beishu, background_cat_head3, 50, true, 9));
		                		AnimationDrawIt.remove();
		                		
		                	}else if(catBg_type == 4){
		                		addAnimationDraw(new AnimationDraw(194*Game.beishu,98*Game.beishu, background_cat_head2, 10, true, 10));
		                		AnimationDrawIt.remove();
		                	}
	                    }else if(animation.type==8){
	                    	// The type 8 head gives way to type 9 or 10 if one is asked for;
	                    	// otherwise it returns to the plain head once its drawTime passes 41.
	                    	if(catBg_type == 3){
		                		addAnimationDraw(new AnimationDraw(194*Game.beishu,98*Game.beishu, background_cat_head3, 50, true, 9));
		                		AnimationDrawIt.remove();
		                	}else if(catBg_type == 4){
		                		addAnimationDraw(new AnimationDraw(194*Game.beishu,98*Game.beishu, background_cat_head2, 10, true, 10));
		                		AnimationDrawIt.remove();
		                	}else{
		                		// Resetting catBg_type to 1 here means the next 25th house can
		                		// trigger type 8 again.
		                		if(animation.drawTime>41){
		                			this.catBg_type =1;
		                			addAnimationDraw(new AnimationDraw(194*Game.beishu,98*Game.beishu, background_cat_head1, 50, true, 7));
			                		AnimationDrawIt.remove();
		                		}
		                	}
	                    }else if(animation.type==9){
	                    	if(catBg_type == 4){
		                		addAnimationDraw(new AnimationDraw(194*Game.beishu,98*Game.beishu, background_cat_head2, 10, true, 10));
		                		AnimationDrawIt.remove();
		                	}else{
		                		// The type 9 head lasts until its drawTime passes 81, unless a
		                		// fall (catBg_type 4) replaces it first.
		                		if(animation.drawTime>81){
		                			this.catBg_type =1;
		                			addAnimationDraw(new AnimationDraw(194*Game.beishu,98*Game.beishu, background_cat_head1, 50, true, 7));
			                		AnimationDrawIt.remove();
		                		}
		                	}
	                    }else if(animation.type==10){
	                    	// The type 10 head stays until some other code sets catBg_type back to
	                    	// 1; the assignment here leaves it at 1.
	                    	if(catBg_type == 1){
	                    		this.catBg_type =1;
		                		addAnimationDraw(new AnimationDraw(194*Game.beishu,98*Game.beishu, background_cat_head1, 50, true, 7));
		                		AnimationDrawIt.remove();
		                	}
	                    }
	                }
	            }
	        }
		}
	    /******
	     * 绘制皮揣子、爆炸和加速等效果
	     * @param canvas
	     */
		public void drawXiaoguo(Canvas canvas) {
	        // Same queue merge as drawBgCat; anything queued after the earlier pass this frame is
	        // picked up here.
	        synchronized (this) {
	            if (!buffers.isEmpty()) {
	            	animationDraws.addAll(buffers);
	            	buffers.clear();
	            }
	        }
	        // Moves and draws the effect types (1, 2, 3, 4 and 16); type 1 is the thrown item,
	        // which can hit a tall house.
	        if (!animationDraws.isEmpty()) {
	            Iterator<AnimationDraw> AnimationDrawIt = animationDraws.iterator();
	            while (AnimationDrawIt.hasNext()) {
	                AnimationDraw animation = AnimationDrawIt.next();
	                Bitmap bitmap = animation.nextFrame();
	                if (bitmap == null) {
	                	AnimationDrawIt.remove();
	                } else {
		            // Type 1: while drawTime is below 16 the item moves 12 right and 12 up per
		            // frame, 192 in each direction in total. drawTime is incremented only in that
		            // branch, so after that it moves back 12 left and 12 down per frame.
		            if(animation.type ==1){
	                	if(animation.drawTime<16){
	                    	animation.drawTime++;//累加
	                    	animation.x = animation.x+12*Game.beishu;
	                    	animation.y = animation.y-12*Game.beishu;
	                    	
	                	}else if(animation.drawTime>=16&&animation.drawTime<26){
	                		animation.x = animation.x-12*Game.beishu;
	                    	animation.y = animation.y+12*Game.beishu;
	                		
	                	}else{
	                		// The remove-and-continue branch handles a drawTime above 25.
	                		AnimationDrawIt.remove();
	                		continue;
	                	}
                		// Tests the item against every house on each frame it is moving.
                		for(int i = 0;i<houseAnimationDraws.size();i++){
				            		HouseDraw newhousepanduan = houseAnimationDraws.get(i);
				            		// A hit needs a type 2 house, the item's x strictly between
				            		// house.x + 20 and house.x + 120, and its y strictly between
				            		// 30 and 80 scaled units.
				            		if(animation.x>(newhousepanduan.x+20*Game.beishu)&&animation.x<(newhousepanduan.x+120*Game.beishu)
				            				&&animation.y>30*Game.beishu&&animation.y<80*Game.beishu
				            				&&newhousepanduan.house_type == 2){
		                		// On a hit the item is replaced by a type 2 copy at the hit point;
		                		// that copy scrolls with offSpeed.
		                		addAnimationDraw(new AnimationDraw(animation.x,animation.y, piChuaiZiJump[0], -1, 2));
		            			play(8,0);
		            			// Explosion offsets of 5 and 16 are applied without Game.beishu,
		            			// unlike the other positions.
		            			addAnimationDraw(new AnimationDraw(animation.x-5,animation.y-16, explote,  100, false, 3));
		            			//爆炸的同时将飞镖删除
			                	cat_type = CAT_TYPE_CAT_HUAXING;
		                		// Setting cat_type to HUAXING makes drawCatNew turn the current
		                		// JUMP sprite into a slide on its next pass.
		                		AnimationDrawIt.remove();
				            	}
                		}
	                }else if(animation.type ==2){
	                    // Types 2, 3 and 16 are fixed in the scene, so they move left at the same
	                    // offSpeed as houses and coins. They scroll even while canDoDraw is false.
	                    animation.x = animation.x-offSpeed;
	                }else if(animation.type ==3){
	                    animation.x = animation.x-offSpeed;
	                }else if(animation.type ==16){
	                    animation.x = animation.x-offSpeed;
	                }
	                // Type 4 is drawn but not moved by this method.
	                if(animation.type ==1||animation.type ==2||animation.type ==3||animation.type ==4||animation.type ==16){
	                canvas.drawBitmap(bitmap, animation.getX(), animation.getY(), null);
	                }

	            }
		        }
		    }
		}
	    /**
	     * All four add methods only append to a pending list under the lock on this; the item
	     * takes part in drawing from the next merge, so these can be called from inside the draw
	     * loop or from another thread.
	     */
	    public void addAnimationDraw(AnimationDraw bomb) {
	        synchronized (this) {
	            buffers.add(bomb);
	        }
	    }
	    public void addNewCatAnimationDraw(NewCatDraw newCat) {
	        synchronized (this) {
		    	catNewBuffers.add(newCat);
	        }
	    }
	    public void addHouseAnimationDraw(HouseDraw house) {
	        synchronized (this) {
		    	houseBuffers.add(house);
	        }
	    }
	    public void addCoinAnimationDraw(CoinsDraw coins) {
	        synchronized (this) {
		    	coinsBuffers.add(coins);
	        }
	    }
	    
	    /**
	     * Clears the loop flag; run exits after the frame in progress and releases its canvas.
	     */
	    public void stopDrawing(){
		    running = false;
	    }
	    
	    /**
	     * 更新 Handler, 统一通过 Handler 来通知UI界面.
	     *
	     * @param mode 游戏的模式
	     * @param message 也就是传来的内容
	     */
	    public void setState(int mode, CharSequence message) {
	    	
	        // Uses the surfaceHolder lock, so a message sent from outside the draw thread waits
	        // until the current frame is done.
	        synchronized (surfaceHolder) {
	        	// Mode 1 sends a message with an empty Bundle.
	        	if(mode==1){

	            	// Each mode builds a fresh Bundle; the receiver tells modes apart by the keys
	            	// and values set below.
	            	Message msg = mHandler.obtainMessage();
	                Bundle b = new Bundle();
	                msg.setData(b);
	                mHandler.sendMessage(msg);
	        	}else if(mode ==2){
	        		Message msg = mHandler.obtainMessage();
	        		Bundle b = new Bundle();
	        		b.putInt("dialog", 4);
	        		msg.setData(b);
	        		mHandler.sendMessage(msg);
	        	}else if(mode ==3){
	        		// Mode 3 is sent by drawCatNew when the cat falls: type 3, dialog 0, next 4
	        		// and playagain 0, plus the hasCtach string.
	        		Message msg = mHandler.obtainMessage();
	        		Bundle b = new Bundle();
	        		b.putString("hasCtach","win");
	        		b.putInt("type", 3);
	        		b.putInt("dialog", 0);
	        		b.putInt("next", 4);
	        		b.putInt("playagain", 0);
	        		msg.setData(b);
	        		mHandler.sendMessage(msg);
	        	}else if(mode==4){
	        		Message msg = mHandler.obtainMessage();
	        		Bundle b = new Bundle();
	        		b.putInt("type", 4);
	        		b.putInt("dialog", 0);
	        		b.putInt("next", 0);
	        		b.putInt("playagain", 0);
	        		msg.setData(b);
	        		mHandler.sendMessage(msg);
	        	}else if(mode==5){
	        		
	        		// Mode 5 is sent from doDraw when the pause flag is set.
	        		Log.d("sendMessage", "5");
	        		Message msg = mHandler.obtainMessage();
	        		Bundle b = new Bundle();
	        		b.putInt("type", 5);
	        		b.putInt("dialog", 0);
	        		b.putInt("next", 0);
	        		b.putInt("playagain", 0);
	        		msg.setData(b);
	        		mHandler.sendMessage(msg);
	        	}
	        }
	   
	    }
	    /** 
	    * 初始化金币和房子的绘制信息，并将状态字符串拆分为单个字符的数组
	    */
		public void initCoin() {
			// Stops the scroll while both sprite lists are rebuilt; it is turned back on at the
			// end of the method.
			canDoDraw = false;
			// Reads the house layout (mission) and the coin layout (coinString) as arrays of
			// strings.
			this.arr=this.gameContext.getResources().getStringArray(R.array.mission); 
			this.coin_arr = this.gameContext.getResources().getStringArray(R.array.coinString);
				int t=0;
				// The array size comes from the first string's length, so every string in
				// coinString must be at least as long as the first or the copy runs past the end.
				// With 4 strings of 30 characters the array has 120 slots.
				coinState = new String[coin_arr.length*coin_arr[0].length()];
				// Splits the coin strings into single characters in order, so slot 30 is the first
				// character of the second string.
				synchronized (coinState) {
					for(int i =0;i<coin_arr.length;i++){
						for(int j=0;j<coin_arr[i].length();j++){
							coinState[t]=coin_arr[i].substring(j, j+1);
							t++;
						}
					}		
					// Clears the live coins, but coins still waiting in coinsBuffers are kept and
					// merge with the new ones.
					synchronized (this.coinsAnimationDraws) {
						this.coinsAnimationDraws.clear();
					}
					// Places the first 30 slots 25 scaled units apart from x = -60, so slot 0 is
					// at -60 and slot 29 at 665, and drawCoin's +750 keeps the same spacing.
					for(int i =0;i<30;i++){

							// Same character codes and heights as the recycling in drawCoin, with
							// an unknown character becoming an invisible type 0 slot.
							if(coinState[i].equals("1")){
								//最低点205
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,205*Game.beishu, sliver_coin, 50, true,1));
		            		}else if(coinState[i].equals("2")){
		            			// Heights step by 18 scaled units from 205 down to 115 for codes 1
		            			// to 6 and a to f.
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,187*Game.beishu, sliver_coin, 50, true,1));
		            		}else if(coinState[i].equals("3")){
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,169*Game.beishu, sliver_coin, 50, true,1));
		            		}else if(coinState[i].equals("4")){
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,151*Game.beishu, sliver_coin, 50, true,1));
		            		}else if(coinState[i].equals("5")){
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,133*Game.beishu, sliver_coin, 50, true,1));
		            		}else if(coinState[i].equals("6")){
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,115*Game.beishu, sliver_coin, 50, true,1));
		            		}else if(coinState[i].equals("a")){
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,205*Game.beishu, gold_coin, 50, true,2));
		            		}else if(coinState[i].equals("b")){
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,187*Game.beishu, gold_coin, 50, true,2));
		            		}else if(coinState[i].equals("c")){
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,169*Game.beishu, gold_coin, 50, true,2));
		            		}else if(coinState[i].equals("d")){
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,151*Game.beishu, gold_coin, 50, true,2));
		            		}else if(coinState[i].equals("e")){
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,133*Game.beishu,gold_coin, 50, true,2));
		            		}else if(coinState[i].equals("f")){
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,115*Game.beishu,gold_coin, 50, true,2));
		            		}else if(coinState[i].equals("Z")){
		                			//一列金币
		                			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,187*Game.beishu, gold_coin, 50, true,2));
		                			// Column coins above the bottom one get types 4 (gold) and 3
		                			// (silver), so drawCoin recycles only the bottom coin.
		                			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,169*Game.beishu, gold_coin, 50, true,4));
		                			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,151*Game.beishu, gold_coin, 50, true,4));
		                			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,133*Game.beishu, gold_coin, 50, true,4));
		                			
		            		}else if(coinState[i].equals("M")){
		                			//一列银币
		                			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,187*Game.beishu, sliver_coin, 50, true,1));
		                			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,169*Game.beishu, sliver_coin, 50, true,3));
		                			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,151*Game.beishu, sliver_coin, 50, true,3));
		                			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,133*Game.beishu, sliver_coin, 50, true,3));
		                			
		            		}else{
		            			//空位，不显示的金币
		            			addCoinAnimationDraw(new CoinsDraw(-60*Game.beishu+i*25*Game.beishu,170*Game.beishu, sliver_coin, 50, true,0));
		            		}
							
						}
					//初始化房子状态(获取字符串数组中的值)
						t = 0;
						// Sized from the first mission string as with coinState; each character is
						// parsed with Integer.parseInt, so a non-digit throws
						// NumberFormatException.
						houseState = new int[this.arr.length*this.arr[0].length()];
						for(int i =0;i<this.arr.length;i++){
							for(int j=0;j<this.arr[i].length();j++){
								// Values 0, 1 and 2 select gap, low house and tall house;
								// drawHouse removes a house for any other value without replacing
								// it.
								houseState[t]=Integer.parseInt(this.arr[i].substring(j, j+1));
								t++;
							}
					}
						// Clears the live houses, then places the first 8 from houseState, 120
						// units apart from x = -40 (the last at 800).
						synchronized (this.houseAnimationDraws) {
							this.houseAnimationDraws.clear();
						}
						// Slots 0 to 7 are used here; the constructor then sets houseNum to 8, and
						// drawHouse's first recycle reads slot 9 after its increment.
						for(int i =0;i<8;i++){
							//初始化房子
		                	if(houseState[i]==1){
		                		// Positions match drawHouse: type 1 at y = 230 with the low
		                		// bitmap, type 2 at y = 25 with the tall one, anything else a type
		                		// 0 gap.
		                		addHouseAnimationDraw(new HouseDraw(-40*Game.beishu+i*(120)*Game.beishu,230*Game.beishu,houseBitmaps,50, true, 1));
	                		}else if(houseState[i]==2){
	                        	addHouseAnimationDraw(new HouseDraw(-40*Game.beishu+i*(120)*Game.beishu,25*Game.beishu,houseHightBitmaps,50, true, 2));
	                		}else {
		                		addHouseAnimationDraw(new HouseDraw(-40*Game.beishu+i*(120)*Game.beishu,25*Game.beishu,houseBitmaps,50, true, 0));
	                		}
		                
		            	}
					
					//播放开始音效
						play(10,0);
		        
				}
				// Scrolling resumes once both layouts are queued; the queued sprites enter the
				// live lists on the next draw pass.
				canDoDraw = true;
		}//initCoin()
		/**
	     * 将游戏内的状态保存起来.
	     *
	     * @param map 指向存储的 bundle
	     * @return 传入的 bundle
	     */
	    public Bundle saveState(Bundle map) {
	        // Locks surfaceHolder so the values come from between two frames rather than from the
	        // middle of one.
	        synchronized (surfaceHolder) {
	            // A null Bundle is returned as it came, without writing anything.
	            if (map != null) {
	            	map.putInt("houseNum", houseNum);
	            	map.putInt("score", this.score);
					map.putInt("drawBgTime", this.drawBgTime);
					map.putFloat("offSpeed", this.offSpeed);
					map.putInt("cat_under_foot", this.cat_under_foot);
					map.putInt("ninjaCatJumpTime", this.ninjaCatJumpTime);
				    map.putFloat("cat_y", this.cat_y);
				    map.putFloat("cat_x", this.cat_x);
				    map.putFloat("nowCoinOffset", this.nowCoinOffset);
					map.putFloat("nowHouseOffset", this.nowHouseOffset);
					map.putInt("catBg_type", this.catBg_type);
					map.putInt("coinNum", coinNum);
					map.putInt("cat_type", this.cat_type);
	            }
	            // Only scalar fields are stored; sprite lists, houseState and coinState are not,
	            // so the layouts come from initCoin again.
	            return map;
	        }
	    }
}
