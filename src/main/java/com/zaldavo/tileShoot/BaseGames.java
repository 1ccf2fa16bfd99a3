package com.zaldavo.tileShoot;

import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.games.GamesClient;

/**
 * Game-services side of the activity: holds the Play Games client, signs in on start unless the
 * player signed out, and shows achievements and the leaderboard.
 */
public class BaseGames extends AndroidApplication {
	static final int RC_SIGN_IN = 9001;
	static final int RC_UNUSED = 5001;

	/** Null until the first sign-in starts. */
	public GamesClient mGamesClient;
	/** Set to greet the player once the next sign-in completes. */
	public boolean showWelcome = false;

	@Override
	protected void onStart() {
		super.onStart();
		if (!Settings.doNotSignIn) signIn(RC_SIGN_IN);
	}

	/**
	 * Connects the client; requestCode is the one a sign-in screen would answer with, which the
	 * connection completes without here.
	 */
	public void signIn(int requestCode) {
		if (mGamesClient == null) mGamesClient = new GamesClient(this);
		mGamesClient.connect(new Runnable() {
			public void run() {
				if (showWelcome) {
					Toast.makeText(BaseGames.this, "Welcome!", Toast.LENGTH_SHORT).show();
					showWelcome = false;
				}
			}
		});
	}

	public void signOut() {
		if (mGamesClient != null) mGamesClient.signOut();
	}

	public boolean isSignedIn() {
		return mGamesClient != null && mGamesClient.isConnected();
	}

	public void showAchievements() {
		if (isSignedIn()) startActivityForResult(mGamesClient.getAchievementsIntent(), RC_UNUSED);
		else signIn(RC_SIGN_IN);
	}

	public void showLeaderboard() {
		if (isSignedIn())
			startActivityForResult(mGamesClient.getLeaderboardIntent(getString(GamesHelper.leaderBoardID)), RC_UNUSED);
		else signIn(RC_SIGN_IN);
	}

	/** mode 0 unlocks the achievement, mode 1 increments it by one step. */
	public void updateAccomplishments(int id, int mode) {
		if (!isSignedIn()) return;
		if (mode == 0) mGamesClient.unlockAchievement(getString(id));
		else mGamesClient.incrementAchievement(getString(id), 1);
	}

	public void updateLeaderboards(int id, int score) {
		if (isSignedIn()) mGamesClient.submitScore(getString(id), score);
	}
}
