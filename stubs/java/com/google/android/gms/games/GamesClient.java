/*
 * Stand-in for the Play Games client (sign-in service), which cannot be had here. Signing in
 * succeeds at once for a local player; achievements and scores are kept in memory, and the
 * achievements and leaderboard intents carry them.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class GamesClient {
    private boolean connected;
    private View popupView;
    private final ArrayList<String> unlocked = new ArrayList<>();
    private final HashMap<String, Integer> steps = new HashMap<>();
    private final HashMap<String, Long> bestScores = new HashMap<>();

    public GamesClient(Context context) {
    }

    /** Signs the local player in and then runs onConnected on the main thread. */
    public void connect(final Runnable onConnected) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            onConnected.run();
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public void signOut() {
        connected = false;
    }

    /** Popups, such as an unlocked achievement, show over this view. */
    public void setViewForPopups(View view) {
        popupView = view;
    }

    public void unlockAchievement(String id) {
        if (unlocked.contains(id)) return;
        unlocked.add(id);
        if (popupView != null) popupView.post(() ->
                Toast.makeText(popupView.getContext(), "Achievement unlocked", Toast.LENGTH_SHORT).show());
    }

    public void incrementAchievement(String id, int numSteps) {
        steps.merge(id, numSteps, Integer::sum);
    }

    public void submitScore(String leaderboardId, long score) {
        bestScores.merge(leaderboardId, score, Math::max);
    }

    public Intent getAchievementsIntent() {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS")
                .putStringArrayListExtra("unlocked", new ArrayList<>(unlocked))
                .putExtra("steps", new HashMap<>(steps));
    }

    public Intent getLeaderboardIntent(String leaderboardId) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                .putExtra("leaderboard", leaderboardId)
                .putExtra("score", bestScores.get(leaderboardId));
    }
}
