/*
 * Static store of the game's textures, atlas regions, fonts and sounds, all filled by load, which
 * must run before any field is read. load pulls both atlases in synchronously through an
 * AssetManager, builds the object region array with its height ratios and icon regions, then loads
 * backgrounds, three bitmap fonts and seven sounds. playSound plays a sound only while sound is
 * enabled in Settings, and disposes releases what load created.
 */
package com.zaldavo.tileShoot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

/**
 * Static holder for all textures, fonts and sounds. dispose() does nothing; disposes() releases
 * the atlases, the manager, the backgrounds, fonts and sounds.
 */
public class Assets implements Disposable {
	/**
	 * Both atlases are owned by assetManager and read out of it after loading.
	 */
	public static TextureAtlas atlas, icons;
	public static AssetManager assetManager;
	public static final String TEXTURE_ATLAS_OBJECTS = "data/raw-cubes/objects.atlas";
	public static final String ICONS = "data/raw-cubes/icons-obj.pack";
	public static AtlasRegion playIcon, helpIcon, shareIcon,
			returnIcon, settingsIcon, starIcon, bigX, menuIcon,
			pauseIcon, whiteStar,squareIcon,  scoresIcon;

	public static TextureRegion arrow, gameOver, pause, ready, mainMenu,
			pauseMenu, backgroundRegion, logo,bgRegMulti, soundOn,
			soundOff, highScoresRegion;

	public static BitmapFont font, scoreFont, pinkFont;
	public static Texture background, bgMulti;
	/**
	 * Twelve regions indexed by object kind; index 0 ends up as the square icon and 1 to 11 come
	 * from the objects atlas.
	 */
	public static AtlasRegion[] obj;
	/**
	 * Height divided by width for each entry of obj, so a size can be set from a width alone;
	 * index 0 is fixed at 1.
	 */
	public static float[] heightRatio;

	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static Sound brickSound, hbrickSound, explosionSound, endSound,
			clickSound, theendSound,cantSound;

	public static void load() {
		assetManager = new AssetManager();
		assetManager.load(TEXTURE_ATLAS_OBJECTS, TextureAtlas.class);
		assetManager.load(ICONS, TextureAtlas.class);
		// finishLoading blocks until both atlases are ready, so the get calls below never return
		// unloaded assets.
		assetManager.finishLoading();

		atlas = assetManager.get(TEXTURE_ATLAS_OBJECTS);
		icons = assetManager.get(ICONS);

		// Index 0 is temporarily set from the objects atlas and then replaced by the square icon
		// below. Its ratio heightRatio[0] is fixed at 1 to match.
		obj = new AtlasRegion[12];

		heightRatio = new float[12];
		obj[0] = atlas.findRegion("obj9");
		obj[1] = atlas.findRegion("obj1");
		obj[2] = atlas.findRegion("obj2");
		obj[3] = atlas.findRegion("obj3");
		obj[4] = atlas.findRegion("obj4");
		obj[5] = atlas.findRegion("obj5");
		obj[6] = atlas.findRegion("obj6");
		obj[7] = atlas.findRegion("obj7");
		obj[8] = atlas.findRegion("obj8");
		obj[9] = atlas.findRegion("obj9");
		obj[10] = atlas.findRegion("obj10");
		obj[11] = atlas.findRegion("obj11");
		heightRatio[0] = 1;
		// height-to-width ratio of each object region
		for (int i = 1; i < 12; i++)
			heightRatio[i] = (float) atlas.findRegion("obj" + i).originalHeight
					/ atlas.findRegion("obj" + i).originalWidth;
		// Overwrites the placeholder in slot 0 once the ratios are done, matching the fixed ratio
		// of 1 set earlier.
		obj[0] = icons.findRegion("square");
		helpIcon = icons.findRegion("help");
		scoresIcon = icons.findRegion("hiscores");
		menuIcon = icons.findRegion("menu");
		pauseIcon = icons.findRegion("pause");
		playIcon = icons.findRegion("play");
		returnIcon = icons.findRegion("return");
		settingsIcon = icons.findRegion("settings");
		shareIcon = icons.findRegion("share");
		squareIcon = icons.findRegion("square");
		starIcon = icons.findRegion("star");
		bigX = icons.findRegion("bigX");
		whiteStar = icons.findRegion("white-star");


		background = loadTexture("data/background.png");
		// Only the top-left 320 by 480 pixels of the texture are used as the background region.
		backgroundRegion = new TextureRegion(background, 0, 0, 320, 480);
		bgMulti = loadTexture("data/background1.png");
		// The second background uses a 512 by 512 region from its texture.
		bgRegMulti = new TextureRegion(bgMulti, 0, 0, 512, 512);
		font = new BitmapFont(Gdx.files.internal("data/font.fnt"),
				Gdx.files.internal("data/font.png"), false);
		scoreFont = new BitmapFont(Gdx.files.internal("data/font-blue.fnt"),
				Gdx.files.internal("data/font-blue.png"), false);

		pinkFont = new BitmapFont(Gdx.files.internal("data/font-pink.fnt"),
				Gdx.files.internal("data/font-pink.png"), false);


		brickSound = Gdx.audio.newSound(Gdx.files.internal("data/brick.ogg"));
		hbrickSound = Gdx.audio.newSound(Gdx.files.internal("data/hbrick.ogg"));
		explosionSound = Gdx.audio.newSound(Gdx.files
				.internal("data/explosion.ogg"));
		endSound = Gdx.audio
				.newSound(Gdx.files.internal("data/Applause.ogg"));
		clickSound = Gdx.audio.newSound(Gdx.files.internal("data/click.ogg"));
		theendSound = Gdx.audio.newSound(Gdx.files
				.internal("data/endgame.ogg"));
		cantSound = Gdx.audio.newSound(Gdx.files
				.internal("data/noHit.ogg"));

	}

	/**
	 * Plays at full volume; when sound is off in Settings the call is silently ignored.
	 */
	public static void playSound(Sound sound) {
		if (Settings.soundEnabled) {
			sound.play(1);
		}
	}

	@Override
	public void dispose() {

	}

	/**
	 * Every field used here is set by load, so calling this before load fails on the first null;
	 * after it runs the fields still hold disposed objects until load runs again.
	 */
	public static void disposes() {
		atlas.dispose();
		icons.dispose();
		assetManager.dispose();
		background.dispose(); bgMulti.dispose();
		font.dispose(); scoreFont.dispose(); pinkFont.dispose();
		for (Sound sound : new Sound[] {brickSound, hbrickSound, explosionSound, endSound, clickSound, theendSound, cantSound}) sound.dispose();

	}
}
