/*
 * Shows a menu screen with a banner ad, whose four buttons each open a content screen only after a
 * shared interstitial ad helper calls back. onCreate inflates the layout and binds views through
 * ButterKnife before building the banner, because setads adds it into the bound LlBanner. Each
 * click handler passes an anonymous callback to the helper's singleton, and the startActivity
 * inside that callback runs only when the helper invokes it. Every onResume clears Glide's memory
 * cache on the main thread and its disk cache on a background thread.
 */
package valbevio.com.myapplication;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sv.muharrammix.Sms;
import com.sv.muharrammix.Wallpaper;

import valbevio.com.myapplication.Activity.MuharramGif.ActivityGif;
import valbevio.com.myapplication.Activity.MuharramVs.ActivityListVideo;
import com.sv.muharrammix.loadintertialads;

public class HomeActivity extends AppCompatActivity {

    private RelativeLayout adView1;
    private LinearLayout nativeAdContainer1;
    private static String POPUP_CONSTANT = "mPopup";
    private static String POPUP_FORCE_SHOW_ICON = "setForceShowIcon";

    @BindView(R.id.LlBanner)
    LinearLayout LlBanner;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        setads();
    }

    /**
     * The on-screen back image behaves like the hardware back key, which by default finishes this
     * screen.
     */
    @OnClick(R.id.Imgback)
    void callonback() {
       onBackPressed();
    }


    @OnClick(R.id.videostatus)
    void callvideostatus(View view) {
        // If the helper never invokes callbackCall, the click has no visible effect.
        loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
            @Override
            public void callbackCall() {
                Intent i = new Intent(HomeActivity.this, ActivityListVideo.class);
                i.putExtra("name", "Muharram Video status");
                i.putExtra("para", "birthday");
                // pos is sent as the String "0", not an int, so the receiving screen must read it
                // with getStringExtra.
                i.putExtra("pos", "0");
                startActivity(i);
            }
        });
    }

    @OnClick(R.id.sms)
    void callsms(View view) {
        loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
            @Override
            public void callbackCall() {
                Intent i = new Intent(HomeActivity.this, Sms.class);

                startActivity(i);
            }
        });
    }

    @OnClick(R.id.wallpaper)
    void callwall(View view) {
        loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
            @Override
            public void callbackCall() {
                Intent i = new Intent(HomeActivity.this, Wallpaper.class);
                startActivity(i);
            }
        });

    }

    @OnClick(R.id.gif)
    void callgif(View view) {
        loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
            @Override
            public void callbackCall() {
                Intent i = new Intent(HomeActivity.this, ActivityGif.class);
                startActivity(i);
            }
        });
    }
    /**
     * Builds a standard-size banner in code and takes its ad unit id from string resources. The
     * view is added to LlBanner at full width and height right away, and the ad fills it once the
     * request started by loadAd returns.
     */
    void setads(){

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LlBanner.addView(adView, params);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only Resources.NotFoundException is caught at this level; Clear_GlideCaches catches its
        // own exceptions.
        try {
            Clear_GlideCaches();

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Glide requires clearMemory on the main thread and clearDiskCache off it, so the two calls go
     * through a main-thread Handler post and a background executor.
     */
    public void Clear_GlideCaches() {
        try {
            // The Handler is created in onResume on the main thread, so it posts to the main
            // looper, and even with a 0 ms delay the clear runs after onResume returns.
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.get(HomeActivity.this).clearMemory();
                }
            }, 0);
            // Runs on AsyncTask's shared serial executor, so it queues behind any other AsyncTask
            // work in the app.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Glide.get(HomeActivity.this).clearDiskCache();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
