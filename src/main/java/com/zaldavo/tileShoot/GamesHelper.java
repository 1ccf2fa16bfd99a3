/*
 * Lists the game-services ids as string resources, with an achievement's number being its position
 * in achievementID; GameScreen sends the numbers 0 to 7.
 */
package com.zaldavo.tileShoot;

/**
 * Game-services ids as string resources. Achievements 2 and 7 are the incremental ones.
 */
public class GamesHelper {
	/**
	 * Order matters: MILESTONE_ACHIEVEMENTS and the 2 and 7 cases in GameScreen refer to entries
	 * by position.
	 */
	public static final int[] achievementID = {
			R.string.achievement_rookie_shooter,
			R.string.achievement_tile_shooter,
			R.string.achievement_super_shooter,
			R.string.achievement_ueber_shooter,
			R.string.achievement_high_stakes_shooter,
			R.string.achievement_tiles_shoot_master,
			R.string.achievement_tiles_shoot_god,
			R.string.achievement_tough_luck };
	public static final int leaderBoardID = R.string.leaderboard_world_wide_scoreboard;
}
