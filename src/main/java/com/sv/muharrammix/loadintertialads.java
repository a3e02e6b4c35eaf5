/*
 * Requests interstitial ads through one shared instance and reports back through MyCallback when
 * the ad closes or fails, or at once when ads are skipped. loadintertialads creates a fresh
 * InterstitialAd, starts its load, and then calls displayInterstitial. That method either shows
 * the ad at once or puts up a "Showing Ads.." dialog. The AdListener dismisses the dialog on load,
 * failure or open, and shows the ad once it loads. Two static helpers check for network
 * connectivity and offer a dialog that opens system settings.
 */
package com.sv.muharrammix;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class loadintertialads {
    /**
     * While true, no ad is requested and the callback runs immediately.
     */
    public static boolean isPurchase = false;
    /**
     * Created lazily by getInstance without any locking, so callers are expected to use it from a
     * single thread.
     */
    private static loadintertialads mInstance = null;
    /**
     * Only one pending callback is held, so a new request replaces the callback of one still in
     * progress. Each path that runs it then sets it to null, so it fires once per request.
     */
    MyCallback myCallback;
    public InterstitialAd interstitial;
    public boolean ispurchasepopup = true;
    AlertDialog alertDialog;
    /**
     * Built on first use and reused for every later load.
     */
    AdRequest adRequest;
    public int isratepopup = 0;
    int count =0;

    public static loadintertialads getInstance() {
        if (mInstance == null) {
            mInstance = new loadintertialads();
        }
        return mInstance;
    }

    /**
     * Each call makes a new InterstitialAd bound to the given activity, replacing the previous one
     * in the field.
     */
    public void loadintertialads(final Activity context, final MyCallback callback) {
        this.myCallback = callback;
        if (!isPurchase) {
            interstitial = new InterstitialAd(context);
            interstitial.setAdUnitId(context.getResources().getString(R.string.interstial_ad_unit_id));
                if (adRequest == null) {
                    adRequest = new AdRequest.Builder().build();
                }
                // loadAd only starts the request; its outcome arrives later through the listener
                // attached below.
                interstitial.loadAd(adRequest);

            interstitial.setAdListener(new AdListener() {
                // Closes the waiting dialog unless the activity is finishing, then shows the ad.
                // The try keeps any exception from escaping the ad callback.
                public void onAdLoaded() {
                    try {
                        if (!context.isFinishing()) {
                            if (alertDialog != null) {
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            }
                        }
                        if (interstitial != null) {
                            if (interstitial.isLoaded()) {
                                interstitial.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    try {
                        if (!context.isFinishing()) {
                            if (alertDialog != null) {
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (myCallback != null) {
                        myCallback.callbackCall();
                        myCallback = null;
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (myCallback != null) {
                        myCallback.callbackCall();
                        myCallback = null;
                    }
                }

                @Override
                public void onAdOpened() {
                             super.onAdOpened();
                    try {
                        if (!context.isFinishing()) {
                            if (alertDialog != null) {
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // This usually runs before the load finishes, so it takes the dialog branch and the
            // listener shows the ad later.
            displayInterstitial(context, callback);
        } else {
            // myCallback was set to callback at the top of this method, so this runs the caller's
            // callback at once.
            if (myCallback != null) {
                myCallback.callbackCall();
                myCallback = null;
            }
        }
    }

    /**
     * Only replaces an existing ad with a new, unloaded one tied to the given context, and
     * attaches no listener to it.
     */
    public void destroy(Context applicationContext) {
        if (interstitial != null) {
            interstitial = new InterstitialAd(applicationContext);
        }
    }

    /**
     * Shows the ad if it is already loaded; otherwise displays the waiting dialog and leaves its
     * dismissal to the listener. Does nothing when no InterstitialAd exists yet.
     */
    public void displayInterstitial(Activity context, MyCallback myCallback) {
        this.myCallback = myCallback;
        if (interstitial != null) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.progressdialog, null);
                TextView tv_load = (TextView) dialogView.findViewById(R.id.Tvload);
                tv_load.setText("Showing Ads..");
                dialogBuilder.setView(dialogView);
                alertDialog = dialogBuilder.create();
                // Only outside touches are blocked, so the back key can still cancel the dialog.
                alertDialog.setCanceledOnTouchOutside(false);
                // Showing a window for a finishing activity can throw, so the dialog is skipped in
                // that case and the show is wrapped in a try.
                if (!context.isFinishing()) {
                    try {
                        // The transparent background leaves only the inflated progress layout
                        // visible.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public interface MyCallback {
        public void callbackCall();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network the result is null, giving false. It does not contact any server.
     */
    public static boolean hasActiveInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * The positive button starts ACTION_SETTINGS with CLEAR_TOP and CLEAR_TASK added; "No" just
     * cancels the dialog.
     */
    public static void alert(final Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Internet Alert");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("You need to internet connection");
        builder.setPositiveButton("Open Setting", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.show();
    }
}
