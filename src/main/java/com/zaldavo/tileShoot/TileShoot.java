package com.zaldavo.tileShoot;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The libGDX game: loads the assets, then shows the main menu. The screens reach the
 * Android side (ads, sharing, rating, game services) through activity.
 */
public class TileShoot extends Game {
	public SpriteBatch batcher;
	public StartActivs activity;

	public interface StartActivs {
		public void adFree();
		public void share();
		public void rateOtherApp();
		public void rateThisApp();
		public void signInA();
		public void signOutA();
		public void seeAchievements();
		public void seeLeaderboard();
		public void updateAchievements(int achievement);
		public void updateScore(int score);
		public boolean isSignedInA();
		public void showBigAd();
	}

	public void setListener(StartActivs listener) {
		activity = listener;
	}

	/** AndroidLauncher has loaded the settings before the game starts. */
	@Override
	public void create() {
		Assets.load();
		batcher = new SpriteBatch();
		setScreen(new MainMenuScreen(this));
	}

	@Override
	public void dispose() {
		super.dispose();
		Assets.disposes();
	}
}
