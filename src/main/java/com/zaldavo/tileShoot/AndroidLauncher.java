/*
 * Android activity that hosts the libGDX game in a full-screen layout, adds ads unless the player
 * is ad-free, plays an intro video first and answers the game's callbacks for sharing, rating,
 * sign-in, achievements, leaderboards and ads. onCreate builds the game view and the root layout,
 * then swaps in the video layout; when the video ends or fails, setMenuscreen restores the root
 * layout and videoDone becomes 1. Settings.checkAddFree decides whether the banner is built and
 * whether interstitials are shown. The game reaches this class through the StartActivs methods,
 * and those that touch views post their work to the UI thread.
 */
package com.zaldavo.tileShoot;

import android.Manifest;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class AndroidLauncher extends BaseGames implements
        TileShoot.StartActivs {


    /**
     * Root view holding the game view and, when ads are on, the banner; kept in a field so
     * setMenuscreen can restore it after the intro video has replaced the content.
     */
    RelativeLayout layout;
    AdView adView;
    public Random rand;
    /**
     * 0 while the intro video is pending, set to 1 once it completes or cannot be played.
     */
    public int videoDone = 0;
    /**
     * Created on every start, even when ad-free; showBigAd alone decides whether it is displayed.
     */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        videoDone = 0;
        rand=new Random();

        // useWakelock keeps the screen on during play, and useImmersiveMode asks libGDX to hide
        // the system bars.
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useWakelock = true;
        config.useImmersiveMode=true;
        layout = new RelativeLayout(this);

        // Window features must be requested before any setContentView call, so this has to stay
        // ahead of the layout steps below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // The same flag set is reapplied in onWindowFocusChanged, so a change here should be
        // mirrored there.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


        TileShoot game=new TileShoot();
        // Registers this activity as the game's listener, which is how the game reaches share, ads
        // and sign-in below.
        game.setListener(this);

        View gameView =  initializeForView(game, config);

        verifyPermissions();

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");


        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The first interstitial is requested at startup so one can be ready by the first
        // showBigAd call.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Requests the next ad as soon as one is dismissed, so later showBigAd calls have
                // something to show.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        layout.addView(gameView);
        Settings.load();
        // The banner and its listener exist only in this branch, so adView stays null for an
        // ad-free player.
        if (Settings.checkAddFree() == false) {

            adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adView.setBackgroundColor(Color.TRANSPARENT);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The banner is made visible only once an ad has actually loaded.
                    adView.setVisibility(View.VISIBLE);
                }
            });
            // Children of a RelativeLayout overlap, so the bottom-aligned, centred banner sits
            // over the game view rather than shrinking it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            layout.addView(adView, params);
        }

        setContentView(layout);

        // Play the intro video first; the game layout is shown when it ends or fails
        try {
            // Replaces the game layout with the video layout; the game layout stays in the layout
            // field for setMenuscreen.
            setContentView(R.layout.main);


            VideoView video = findViewById(R.id.videoview);

            Uri videoUri = Uri.parse("android.resource://" + this.getPackageName()
                    + "/" + R.raw.intro);
            // The controller is attached with visibility GONE, so no playback controls appear over
            // the intro.
            MediaController ctrl = new MediaController(this);
            ctrl.setVisibility(View.GONE);
            video.setMediaController(ctrl);
            video.setVideoURI(videoUri);
            video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Runs when playback finishes: the game layout comes back first, then
                    // videoDone is set.
                    setMenuscreen();
                    videoDone = 1;
                }
            });

            video.start();
        } catch (Exception e) {
            // Any exception while setting up or starting the video skips the intro and shows the
            // game layout at once.
            setMenuscreen();
            videoDone = 1;
        }


    }

    @Override
    public void onWindowFocusChanged(boolean hasfocus) {
        super.onWindowFocusChanged(hasfocus);
        // Reapplies the immersive flags whenever the window regains focus, so the bars hide again
        // after dialogs or other windows.
        if (hasfocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Puts the game layout back as the content and, when a games client exists, anchors its popups
     * to that layout.
     */
    public void setMenuscreen() {

        setContentView(layout);
        if (mGamesClient != null) {
            mGamesClient.setViewForPopups(layout);
        }
    }

    @Override
    public void adFree() {
        // libGDX runs game code on its own GL thread, so the view change is posted to the Android
        // UI thread.
        AndroidLauncher.this.runOnUiThread(new Runnable() {

            public void run() {
                adView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void share() {

        final Context context = getContext();

        // labelRes is the resource id of the app label, which getString turns into the share
        // subject.
        final int applicationNameId = context.getApplicationInfo().labelRes;

        final String appPackageName = context.getPackageName();
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getString(applicationNameId));


            // Three independent draws, each able to overwrite the last: draws 0.3, 0.85 and 0.95
            // pass every test and end on the score challenge, while 0.5, 0.5, 0.5 keep this
            // default.
            String shareText = "\nDon't play this game, you might get hooked :P \n\n";

            if (rand.nextFloat() < 0.4F) {
                shareText = "\nDon't play this game, you might like it :) \n\n";
            }

            if (rand.nextFloat() > 0.8F) {
                shareText = "\nWhen you just wanna take a break and shoot some tiles \n\n";
            }

            if (rand.nextFloat() > 0.9F) {
                shareText = "\nCan you beat my score of "
                        + Settings.highscores3[0] + " at this game\n\n";
            }

            // The store listing address for this package is appended to whichever text was chosen.
            shareText = shareText + "https://play.google.com/store/apps/details?id="
                    + appPackageName;


            i.putExtra(Intent.EXTRA_TEXT, shareText);
            // The chooser reports the pick to MBroadcastReceiver, which makes the game ad-free.
            PendingIntent picked = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, MBroadcastReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            // Passing the broadcast's IntentSender makes the system deliver the chosen target to
            // the receiver after the user picks one.
            Intent chooser = Intent.createChooser(i, "Share with:", picked.getIntentSender());
            // Any exception while building or launching the share sheet is caught, so sharing then
            // simply does nothing.
            startActivity(chooser);

        } catch (Exception e) {

        }
    }

    @Override
    public void rateOtherApp() {
        // Tries the market scheme first, which opens an installed store app.
        Uri uri = Uri.parse("market://details?id=com.example.bugup");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.example.bugup")));
        }

    }

    @Override
    public void rateThisApp() {
        // Same market-then-web launch as rateOtherApp, pointed at this game's own listing.
        Uri uri = Uri.parse("market://details?id=com.example.tileShoot");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.example.tileShoot")));
        }

    }

    @Override
    public void signInA() {
        signIn(RC_SIGN_IN);
        // Set after sign-in is started; showWelcome is read elsewhere.
        showWelcome = true;
    }

    @Override
    public void signOutA() {
        signOut();
    }

    @Override
    public void seeAchievements() {
        showAchievements();
    }

    @Override
    public void seeLeaderboard() {
        showLeaderboard();
    }

    @Override
    public void updateAchievements(int achievement) {
        if (mGamesClient != null) {
            // Popups are anchored to the game layout before each achievement update, so they
            // appear over the current content.
            mGamesClient.setViewForPopups(layout);

        }

        // achievement indexes GamesHelper.achievementID and must be within its bounds; indices 2
        // and 7 pass 1 as the second argument, every other index passes 0.
        if (achievement == 2 || achievement == 7)
            updateAccomplishments(GamesHelper.achievementID[achievement], 1);
        else
            updateAccomplishments(GamesHelper.achievementID[achievement], 0);

    }

    @Override
    public void updateScore(int score) {
        updateLeaderboards(GamesHelper.leaderBoardID, score);
    }

    @Override
    public boolean isSignedInA() {
        return isSignedIn();
    }

    @Override
    public void showBigAd() {
        // Checked on the calling thread before posting, so an ad-free player causes no UI work at
        // all.
        if (Settings.checkAddFree() == false) {

            AndroidLauncher.this.runOnUiThread(new Runnable() {

                public void run() {
                    // If no interstitial has finished loading, the call does nothing; the request
                    // is not queued for later.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            });

        }

    }

    /**
     * Requests only write access, but does so when either read or write is missing.
     */
    public void verifyPermissions() {

        int writePermission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        String[] PERMISSION = { Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (writePermission != PackageManager.PERMISSION_GRANTED
                || readPermission != PackageManager.PERMISSION_GRANTED) {

            // Request code 1 identifies this request in any permission result callback.
            ActivityCompat.requestPermissions(this,PERMISSION,1);

        }

    }


}
