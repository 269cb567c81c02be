/*
 * Sets up the game at startup. It loads the assets for the platform and takes the virtual
 * resolution from them, then stretches one axis to match the device's aspect ratio. It then builds
 * the camera and sprite batch, restores saved progress and registers textures. Music starts
 * looping, 23 level buttons are laid out on a three-column grid, every screen is created and the
 * splash screen opens. Sizing lives in static fields (w, h, h_ratio, VIRTUAL_WIDTH/HEIGHT) that
 * other classes read, so they hold their initial values until create() has run.
 */
package com.norratra.madgic;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norratra.madgic.game.Nivau;
import com.norratra.madgic.interfaces.IActivityRequestHandler;
import com.norratra.madgic.interfaces.IGoogleServices;
import com.norratra.madgic.other.AssetsHelper;
import com.norratra.madgic.other.Vector2Int;
import com.norratra.madgic.screens.FinishScreen;
import com.norratra.madgic.screens.LevelScreen;
import com.norratra.madgic.screens.MenuScreen;
import com.norratra.madgic.screens.SplashScreen;

import java.util.ArrayList;

public class Madgic extends Game {
	/** Virtual Width of Game */
	public static int VIRTUAL_WIDTH = 240;
	/** Virtual Height of Game */
	public static int VIRTUAL_HEIGHT = 320;
	/** Height of Game */
	public static float h;
	/** Width of Game */
	public static float w; 
	/**
	 * Ratio of the stretched height h to VIRTUAL_HEIGHT; it is 1 in landscape, where h equals
	 * VIRTUAL_HEIGHT.
	 */
	public static float h_ratio;
	/** Is Music Enabled? */
	public static boolean music = false;
	/** Boolean for Event sound */
	public static boolean sound = false;
	/** Boolean for Landscape Mode */
	public static boolean landscape = false;
	/** Name of game */
	public static String GameName = "Madgic";
	/** Reference to Google Play Services Interface */
	public static IGoogleServices googleServices = null;
	/* References to Ads Interface */
	public IActivityRequestHandler AdsHandler=null;
	public static final int HIDEF = 2;
	public static final int SHOWF = 3;
	public static final int HIDE = 0;
	public static final int SHOW = 1;
	public static final int REFRESHF = 4;
	/* References to Levels */
	public int reachedlevel = 0;
	public int currentlevel = 0;
	
	SpriteBatch batch;
	private OrthographicCamera camera;
	public ArrayList<Nivau> levels = null;
	public GameScreen gamescreen;
	public SplashScreen splashscreen;
	public MenuScreen menuscreen;
	public LevelScreen levelscreen;
	public FinishScreen finishscreen;
	public Music mymusic;
	
	/**
	 * The single argument must implement both IActivityRequestHandler and IGoogleServices, or a
	 * cast throws ClassCastException; null passes both casts and leaves both references null.
	 */
	public Madgic(Object ar){
		this.AdsHandler=(IActivityRequestHandler)ar;
		googleServices = (IGoogleServices)ar;
	}
	
	@Override
	public void create() {
		// Load Assets
		Vector2Int WH = new Vector2Int();
		// Android and desktop load assets differently; on any other platform WH keeps its
		// default-constructed value.
		switch (Gdx.app.getType()){
			case Android:
				WH = AssetsHelper.load(landscape);
				break;
			case Desktop:
				WH = AssetsHelper.loadDefaults(landscape);
				break;
			default:
				break;
		}
		// Set Screen Height and Width
		if (landscape){
			// Landscape swaps the asset size's x and y, keeps height fixed and lets width follow
			// the screen: the expression reduces to screenWidth * VIRTUAL_HEIGHT / screenHeight,
			// so a 1920x1080 screen with VIRTUAL_HEIGHT 240 gives w of about 426.7.
			VIRTUAL_WIDTH = WH.y;
			VIRTUAL_HEIGHT = WH.x;
			h = VIRTUAL_HEIGHT;
			w = VIRTUAL_WIDTH + (Gdx.graphics.getWidth()*((float)VIRTUAL_HEIGHT/Gdx.graphics.getHeight()) - VIRTUAL_WIDTH);			
		} else {
			VIRTUAL_WIDTH = WH.x;
			VIRTUAL_HEIGHT = WH.y;
			// Portrait keeps width fixed and stretches height to the screen's aspect: with
			// VIRTUAL_WIDTH 240 on a 1080x1920 screen, h = 1920 * 240 / 1080, about 426.7, so
			// h_ratio is about 1.33 when VIRTUAL_HEIGHT is 320.
			h = VIRTUAL_HEIGHT + (Gdx.graphics.getHeight()*((float)VIRTUAL_WIDTH/Gdx.graphics.getWidth()) - VIRTUAL_HEIGHT);
			w = VIRTUAL_WIDTH;
		}
		h_ratio = h/VIRTUAL_HEIGHT;
		
		// Initialize Sprite Batch
		batch = new SpriteBatch();
		// Initialize Orthographic Camera
		camera = new OrthographicCamera();
		// The camera spans the stretched w by h world with y growing upward, so rows placed below
		// 0.7h run down the screen.
		camera.setToOrtho(false, w, h);
		// Loading level progress
		this.loadscores();
		// Add Assets
		AssetsHelper.add("twitter", "gfx/gui/twitter.png");
		AssetsHelper.add("rate", "gfx/gui/rate.png");
		AssetsHelper.add("tuto1", "gfx/gui/tuto1.png");
		AssetsHelper.add("tuto2", "gfx/gui/tuto2.png");
		AssetsHelper.add("lock", "gfx/gui/lock.png");
		AssetsHelper.add("logo", "gfx/gui/logo.png");
		
		AssetsHelper.add("centerlogo", "gfx/sprites/menuCenter.png");
		AssetsHelper.add("end", "gfx/sprites/end.png");
		AssetsHelper.add("empty", "gfx/sprites/empty.png");
		
		AssetsHelper.add("zhalf", "gfx/sprites/halfz.png");
		AssetsHelper.add("xhalf", "gfx/sprites/halfx.png");
		AssetsHelper.add("yhalf", "gfx/sprites/halfy.png");
		AssetsHelper.add("cube1", "gfx/sprites/cube1.png");
		AssetsHelper.add("cube3", "gfx/sprites/cube3.png");
		AssetsHelper.add("control", "gfx/sprites/control.png");
		AssetsHelper.add("down", "gfx/sprites/down.png");
		AssetsHelper.add("downleft", "gfx/sprites/downleft.png");
		AssetsHelper.add("downright", "gfx/sprites/downright.png");
		AssetsHelper.add("up", "gfx/sprites/up.png");
		AssetsHelper.add("upright", "gfx/sprites/upright.png");
		AssetsHelper.add("upleft", "gfx/sprites/upleft.png");
		
		// Keys level0 to level22 must match the 23 entries built in the level loop below, which
		// fetches each texture by the same key.
		for (int i=0;i<23;i++){
			AssetsHelper.add("level"+i, "gfx/gui/level"+i+".png");
		}
		AssetsHelper.add("division","gfx/splash/division.png");
		
		// Load Music
		mymusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/music.ogg"));
		mymusic.setLooping(true);
		mymusic.play();
		// Levels Making Algorithm: three levels per row, one row lower every three levels.
		levels = new ArrayList<Nivau>();
		int k = 0;
		// Column centres fall at w/6, w/2 and 5w/6 because (i*w/3)%w cycles through 0, w/3 and
		// 2w/3. k is 1 for levels 0-2, 2 for levels 3-5 and so on, so row k sits k lock-heights
		// below 0.7h. The 23 levels fill seven rows and leave two buttons in an eighth.
		for (int i=0;i<23;i++){
			if (i%3==0)k++;
			levels.add(new Nivau(AssetsHelper.get("level"+i),(w/6f + (i*w/3)%w),(h*0.7f-AssetsHelper.get("lock").getHeight()*k),loadfile(i)));
		}
		// Initializing All Screens
		splashscreen = new SplashScreen(this);
		menuscreen = new MenuScreen(this);
		gamescreen = new GameScreen(this);
		levelscreen = new LevelScreen(this);
		finishscreen = new FinishScreen(this);
		// Start Splash Screen
		setScreen(splashscreen);
		// Makes the Android back key reach the input processors instead of leaving the app, so
		// LevelController can act on BACK.
		Gdx.input.setCatchBackKey(true);
	}
	@Override
	public void render() {
		super.render();
	}

	/**
	 * Reads levels/level<no>.txt from the packaged internal files as one string.
	 */
	public String loadfile(int no){
		
		FileHandle handle =  Gdx.files.internal("levels/level"+no+".txt");
		return handle.readString();
	}
	/** Loads Preferences */
	public void loadscores(){
		Preferences prefs=Gdx.app.getPreferences(GameName);
		reachedlevel=prefs.getInteger("reachedlevel", 0);
		// A missing currentlevel falls back to the stored reachedlevel, so on a first run both are
		// 0.
		currentlevel=prefs.getInteger("currentlevel", reachedlevel);
	}
	/** Saves Preferences */
	public void savescores(){
		Preferences prefs=Gdx.app.getPreferences(GameName);
		prefs.putInteger("reachedlevel", reachedlevel);
		prefs.putInteger("currentlevel", currentlevel);
		// The puts are written to storage only once flush is called.
		prefs.flush();
	}
	@Override
	public void dispose(){
		super.dispose();
		// Disposes the menu and game screens, the batch and the music; the camera is only dropped,
		// since OrthographicCamera has no dispose method.
		menuscreen.dispose();
		gamescreen.dispose();
		batch.dispose();
		mymusic.dispose();
		camera = null;
	}
}
