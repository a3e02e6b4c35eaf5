/*
 * The home screen of the app, with three tiles that open the Sms, Wallpaper and history screens.
 * It loads a banner ad, sets the tile font, asks for storage and phone-state permissions if either
 * is missing, and starts a 30-second countdown kept in static fields. A tile tapped while the
 * countdown runs opens its screen at once. A tile tapped after the countdown ends goes through
 * isInternetOn and then an interstitial ad. The screen opens once the ad closes or fails to load,
 * and start_timer begins a new 30-second window.
 */
package com.sv.muharrammix;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.sdsmdg.tastytoast.TastyToast;

public class MainActivity extends AppCompatActivity {

    /**
     * Progress overlay, shown from a qualifying tile tap until the interstitial loads or fails to
     * load.
     */
    RelativeLayout rl_pb;
    LinearLayout rl_sms, rl_wallpaper, rl_history;
    Typeface face;
    TextView tv1, tv_sms, tv_wall;
    ImageView iv_blur;
    Animation zoomin;
    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult;
     * the two only need to match.
     */
    int STORAGE_PERMISSION_CODE = 23;
    Blurview bv = new Blurview();
    AdView mAdView;
    /**
     * Built once in onCreate and reused for the banner and for every interstitial load.
     */
    AdRequest adRequest;
    /**
     * A new ad replaces this on each tile tap that reaches the ad path, and showInterstitial reads
     * this field, so it acts on the most recently created ad.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Static, so the timer and the flag outlive this activity instance and are shared by every
     * instance. onCreate and start_timer cancel the old timer before replacing it, so only one
     * timer writes timer_off.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Tile taps read this to choose between opening a screen directly (false) and going through an
     * interstitial first (true).
     */
    public static boolean timer_off = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        rl_pb = (RelativeLayout) findViewById(R.id.rl_pb);
        rl_sms = (LinearLayout) findViewById(R.id.rl_sms);
        rl_wallpaper = (LinearLayout) findViewById(R.id.rl_wallpaper);
        rl_history = (LinearLayout) findViewById(R.id.rl_history);
        tv_sms = (TextView) findViewById(R.id.tv_sms);
        tv_wall = (TextView) findViewById(R.id.tv_wall);
        iv_blur = (ImageView) findViewById(R.id.iv_blur);


        // The app id comes from string resources and must be passed before the banner loads.
        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));
        mAdView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();


        mAdView.loadAd(adRequest);


        face = Typeface.createFromAsset(getAssets(),
                "fonts/arial.ttf");

        // Both labels share the single Typeface loaded from assets above.
        tv_sms.setTypeface(face);
        tv_wall.setTypeface(face);


        // The timer runs for 30000 ms and ticks every 1000 ms. timer_off stays false for those 30
        // seconds, then onFinish sets it to true. A recreated screen cancels the old screen's timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Kept in the static field so start_timer and a later onCreate can cancel this exact
        // timer.
        countDownTimer = new MyCountDownTimer(30000, 1000);
        countDownTimer.start();


        // The prompt appears only when storage or phone state is missing, and both are requested
        // together.
        if (!isReadStorageAllowed()) {
            requestStoragePermission();
        }
        // While timer_off is false the tap opens Sms immediately. Otherwise, with a network up,
        // the progress shows, an interstitial loads, and Sms opens from onAdClosed or
        // onAdFailedToLoad. If the timer has ended but isInternetOn returns false, the tap neither
        // loads an ad nor opens Sms.
        rl_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer_off) {
                    if (isInternetOn()) {

                        rl_pb.setVisibility(View.VISIBLE);
                        mInterstitialAd = new InterstitialAd(MainActivity.this);
                        mInterstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));

                        mInterstitialAd.loadAd(adRequest);
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // The ad is shown first and the overlay hidden after, so the
                                // overlay covers the screen until the ad appears.
                                showInterstitial();
                                rl_pb.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {
                                // Restarting before navigating means taps in the next 30 seconds
                                // skip the ad path.
                                start_timer();
                                Intent i_sms = new Intent(MainActivity.this, Sms.class);
                                startActivity(i_sms);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {

                                // A failed load still takes the user to Sms, just without an ad,
                                // and restarts the window the same way as a closed ad.
                                rl_pb.setVisibility(View.GONE);
                                start_timer();
                                Intent i_sms = new Intent(MainActivity.this, Sms.class);
                                startActivity(i_sms);
                            }
                        });


                    }
                } else {
                    Intent i_sms = new Intent(MainActivity.this, Sms.class);
                    startActivity(i_sms);
                }

            }
        });

        // Same ad-gated flow as the SMS tile, ending in Wallpaper.
        rl_wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer_off) {
                    if (isInternetOn()) {

                        rl_pb.setVisibility(View.VISIBLE);
                        mInterstitialAd = new InterstitialAd(MainActivity.this);
                        mInterstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));

                        mInterstitialAd.loadAd(adRequest);
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                showInterstitial();
                                rl_pb.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {
                                start_timer();
                                Intent i_wallpaper = new Intent(MainActivity.this, Wallpaper.class);
                                startActivity(i_wallpaper);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {

                                rl_pb.setVisibility(View.GONE);
                                start_timer();
                                Intent i_wallpaper = new Intent(MainActivity.this, Wallpaper.class);
                                startActivity(i_wallpaper);
                            }
                        });


                    }
                } else {
                    Intent i_wallpaper = new Intent(MainActivity.this, Wallpaper.class);
                    startActivity(i_wallpaper);
                }
            }
        });

        // Same ad-gated flow as the SMS tile, ending in history.
        rl_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer_off) {
                    if (isInternetOn()) {


                        rl_pb.setVisibility(View.VISIBLE);
                        mInterstitialAd = new InterstitialAd(MainActivity.this);
                        mInterstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));

                        mInterstitialAd.loadAd(adRequest);
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                showInterstitial();
                                rl_pb.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {
                                start_timer();
                                Intent i_history = new Intent(MainActivity.this, history.class);
                                startActivity(i_history);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                rl_pb.setVisibility(View.GONE);
                                start_timer();
                                Intent i_history = new Intent(MainActivity.this, history.class);
                                startActivity(i_history);
                            }
                        });

                    }
                } else {
                    Intent i_history = new Intent(MainActivity.this, history.class);
                    startActivity(i_history);
                }
            }
        });
    }

    /**
     * True means the 30-second window has run out and the next tile tap takes the ad path.
     */
    public boolean click_out_side() {
        return timer_off;
    }

    /**
     * Clears the flag, cancels the running static timer and starts a fresh 30000 ms timer.
     * Example: an ad closes at t=0, so taps up to about t=30 s open screens directly. This relies
     * on onCreate having set countDownTimer first.
     */
    public void start_timer() {

        timer_off = false;
        countDownTimer.cancel();
        countDownTimer = new MyCountDownTimer(30000, 1000);
        countDownTimer.start();

    }

    /**
     * Inner class whose callbacks write the shared static flag. Each tick holds it at false and
     * the finish sets it to true.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // Example: a timer started at t=0 ticks about once a second, and near t=30 s this
            // runs, so the next tap shows an ad.
            timer_off = true;
            Log.e("time", "off");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timer_off = false;
            Log.e("timer", "on");
        }
    }

    //storage and phone state permission check
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both results must be granted for true. Example: storage granted but phone state denied
        // gives false, and onCreate requests both again.
        int checkperm = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED && checkperm == PackageManager.PERMISSION_GRANTED)
            return true;
        //If permission is not granted returning false
        return false;
    }

    //Requesting permission to read external storage and phone state
    private void requestStoragePermission() {
        // The rationale check leads to no extra step; both permissions are requested under
        // STORAGE_PERMISSION_CODE in every case.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            //If the user has denied the permission previously your code will come to this block
        }
        //And finally ask for the permission
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, STORAGE_PERMISSION_CODE);
    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        //Checking the request code of our request; nothing is done with the result
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }

    /**
     * Checks the mobile and Wi-Fi networks, and treats CONNECTING the same as CONNECTED.
     * The toast appears only when neither is up and at least one reports DISCONNECTED. Any other
     * combination returns false without a toast.
     */
    public final boolean isInternetOn() {
        // Starting at false means any state pair that fits neither branch, such as both UNKNOWN,
        // returns false with no toast.
        boolean isconnected = false;

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // A device without one of the two radios has no network info for it: its state is unknown
        NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Mapping a missing NetworkInfo to UNKNOWN lets the comparisons below run without a null
        // check.
        NetworkInfo.State mobile = mobileInfo == null ? NetworkInfo.State.UNKNOWN : mobileInfo.getState();
        NetworkInfo.State wifi = wifiInfo == null ? NetworkInfo.State.UNKNOWN : wifiInfo.getState();

        // Check for network connections
        if (mobile ==
                NetworkInfo.State.CONNECTED ||
                mobile ==
                        NetworkInfo.State.CONNECTING ||
                wifi ==
                        NetworkInfo.State.CONNECTING ||
                wifi ==
                        NetworkInfo.State.CONNECTED) {

            // Example: mobile DISCONNECTED and Wi-Fi CONNECTED lands here and returns true,
            // because this test runs before the DISCONNECTED test.
            isconnected = true;

        } else if (
                mobile ==
                        NetworkInfo.State.DISCONNECTED ||
                        wifi ==
                                NetworkInfo.State.DISCONNECTED) {

            // Not connected: tell the user

            TastyToast.makeText(getApplicationContext(), "Internet connection is required", 1, 3);

            // Example: Wi-Fi DISCONNECTED with no mobile radio (UNKNOWN) shows the toast and
            // returns false.
            isconnected = false;


        }

        return isconnected;
    }

    /**
     * Called from onAdLoaded, where isLoaded normally passes; the guard keeps show from running on
     * an ad that has not loaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
