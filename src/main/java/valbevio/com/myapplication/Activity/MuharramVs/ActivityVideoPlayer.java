/*
 * Plays a streamed video whose address and title come from the launching intent's "url" and "name"
 * extras, and offers buttons to download it or send it to other apps. Each button first looks for
 * name.mp4 in the root of external storage. If the file is there, the button acts on it at once.
 * If it is not, the button starts a DownloadFileFromURL with a task code from "0" to "4", and that
 * task repeats the same action once the file is saved. The download writes to a ".part" file and
 * renames it only after every byte is written, so the existence check only sees finished files. A
 * banner ad is added on create, and while issingle is false each download or share path also asks
 * loadintertialads to load an interstitial.
 */
package valbevio.com.myapplication.Activity.MuharramVs;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.ShadowLayout;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import com.sv.muharrammix.loadintertialads;
import valbevio.com.myapplication.R;

/**
 * Registered as its own player callback in onCreate. Every BetterVideoCallback method below is
 * empty, so player events change nothing here.
 */
public class ActivityVideoPlayer extends AppCompatActivity implements BetterVideoCallback {
    @BindView(R.id.TvTitle) TextView TvTitle;
    @BindView(R.id.bvp) BetterVideoPlayer bvp;
    @BindView(R.id.tv_currentplay) TextView tv_currentplay;
    @BindView(R.id.sharingpopup) RelativeLayout sharingpopup;
    @BindView(R.id.arc_progress) ArcProgress arc_progress;
    @BindView(R.id.Slwhtsup) ShadowLayout Slwhtsup;
    @BindView(R.id.Slfb) ShadowLayout Slfb;
    @BindView(R.id.Slinsta) ShadowLayout Slinsta;
    @BindView(R.id.Slshare) ShadowLayout Slshare;
    @BindView(R.id.Sldownload) ShadowLayout Sldownload;
    private LinearLayout nativeAdContainer1;
    private RelativeLayout adView1;
    /**
     * Starts false, and while it is false every download, share and post-download path calls
     * loadintertialads before acting.
     */
    boolean issingle=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        TvTitle.setText("Video Status");
        setads();
        bvp.setLoadingStyle(2);
        bvp.setCallback(this);
        // The video streams straight from the "url" extra. The same extra is what
        // DownloadFileFromURL fetches later, so playing and saving use one source.
        bvp.setSource(Uri.parse(getIntent().getStringExtra("url")));
        tv_currentplay.setText(getIntent().getStringExtra("name")+"                                               ");
        bvp.setAutoPlay(true);
        bvp.setLoadingStyle(2);
        bvp.enableSwipeGestures();
    }
    @OnClick(R.id.Imgback)
    void callonback(){
     onBackPressed();
    }
    /**
     * An existing name.mp4 only produces the toast. A missing one is fetched with task "0", which
     * makes onPostExecute show "Download Complete" instead of sharing.
     */
    @OnClick(R.id.Sldownload)
    void calldownload(){
        File file = new File(Environment.getExternalStorageDirectory().toString(), getIntent().getStringExtra("name")+".mp4");
        if (file.exists()) {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                    }
                });
            }

            Toast.makeText(ActivityVideoPlayer.this, "Already downloaded", Toast.LENGTH_SHORT).show();
        } else {
            // Task codes: "0" saves only, "1" opens the general share chooser, and "2", "3" and
            // "4" each target one app package, matching the four share buttons.
            new DownloadFileFromURL().execute(getIntent().getStringExtra("url"),"0");
        }
    }
    /**
     * With the file present, this opens a chooser for any app that accepts video/mp4. The store
     * link for this package goes along as text.
     */
    @OnClick(R.id.Slshare)
    void callshare(){
        File file = new File(Environment.getExternalStorageDirectory().toString(), getIntent().getStringExtra("name")+".mp4");
        if (file.exists()) {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                    }
                });
            }
            // The same location as the File above, built as a string, so the shared file is the
            // one just checked.
            String videoPath = Environment.getExternalStorageDirectory().toString() + "/"+getIntent().getStringExtra("name")+".mp4";
            try {
                File f = new File(videoPath);
                // The authority is packageName + ".provider" and must match a FileProvider
                // declared for this app. getUriForFile throws if the file lies outside that
                // provider's configured paths. Here that exception is only logged.
                Uri uri = FileProvider.getUriForFile(
                        ActivityVideoPlayer.this,
                        getPackageName() + ".provider",
                        f);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("video/mp4");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Video"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            new DownloadFileFromURL().execute(getIntent().getStringExtra("url"),"1");
        }
    }
    /**
     * Same check as callshare, but setPackage limits the intent to one app. If that app is not
     * installed, startActivity throws ActivityNotFoundException, which the catch turns into a
     * toast. The same toast also appears if getUriForFile fails.
     */
    @OnClick(R.id.Slwhtsup)
    void callwhtup(){
        File file = new File(Environment.getExternalStorageDirectory().toString(), getIntent().getStringExtra("name")+".mp4");
        if (file.exists()) {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                    }
                });
            }
            String videoPath = Environment.getExternalStorageDirectory().toString() + "/"+getIntent().getStringExtra("name")+".mp4";
            try {
                File f = new File(videoPath);
                Uri uri = FileProvider.getUriForFile(
                        ActivityVideoPlayer.this,
                        getPackageName() + ".provider",
                        f);
                Intent videoshare = new Intent(Intent.ACTION_SEND);
                videoshare.setType("video/mp4");
                videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                videoshare.setPackage("com.whatsapp");
                videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(videoshare);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivityVideoPlayer.this, "Whatsapp App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        } else {
            new DownloadFileFromURL().execute(getIntent().getStringExtra("url"),"2");
        }
    }
    /**
     * Identical to callwhtup apart from the target package and toast text. Without the file it
     * downloads with task "3".
     */
    @OnClick(R.id.Slfb)
    void callfb(){
        File file = new File(Environment.getExternalStorageDirectory().toString(), getIntent().getStringExtra("name")+".mp4");
        if (file.exists()) {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                    }
                });
            }
            String videoPath = Environment.getExternalStorageDirectory().toString() + "/"+getIntent().getStringExtra("name")+".mp4";
            try {
                File f = new File(videoPath);
                Uri uri = FileProvider.getUriForFile(
                        ActivityVideoPlayer.this,
                        getPackageName() + ".provider",
                        f);
                Intent videoshare = new Intent(Intent.ACTION_SEND);
                videoshare.setType("video/mp4");
                videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                videoshare.setPackage("com.facebook.katana");
                videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(videoshare);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivityVideoPlayer.this, "Facebook App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        } else {
            new DownloadFileFromURL().execute(getIntent().getStringExtra("url"),"3");
        }
    }
    /**
     * Identical to callwhtup apart from the target package and toast text. Without the file it
     * downloads with task "4".
     */
    @OnClick(R.id.Slinsta)
    void callinsta(){
        File file = new File(Environment.getExternalStorageDirectory().toString(), getIntent().getStringExtra("name")+".mp4");
        if (file.exists()) {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                    }
                });
            }
            String videoPath = Environment.getExternalStorageDirectory().toString() + "/"+getIntent().getStringExtra("name")+".mp4";
            try {
                File f = new File(videoPath);
                Uri uri = FileProvider.getUriForFile(
                        ActivityVideoPlayer.this,
                        getPackageName() + ".provider",
                        f);
                Intent videoshare = new Intent(Intent.ACTION_SEND);
                videoshare.setType("video/mp4");
                videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                videoshare.setPackage("com.instagram.android");
                videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(videoshare);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivityVideoPlayer.this, "Instagram App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        } else {
            new DownloadFileFromURL().execute(getIntent().getStringExtra("url"),"4");
        }
    }

    /**
     * The banner is built in code and added to banner_container with MATCH_PARENT in both
     * directions, so it fills that container. It loads with a default AdRequest and the unit id
     * from string resources.
     */
    void setads(){
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        LinearLayout.LayoutParams Param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        adContainer.addView(mAdView,Param);
    }

    /**
     * Empty, as are the callbacks that follow. They exist only to satisfy BetterVideoCallback.
     */
    @Override
    public void onStarted(BetterVideoPlayer player) {

    }

    @Override
    public void onPaused(BetterVideoPlayer player) {

    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {

    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(BetterVideoPlayer player) {

    }

    @Override
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {

    }

    /**
     * The first parameter is the video address and the second is the task code. Progress travels
     * as a percentage string. The result is null on success or the exception text on failure, and
     * onPostExecute checks that result first.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Defaults to "0" and is overwritten from the second parameter in doInBackground.
         * AsyncTask makes that write visible to onPostExecute on the main thread.
         */
        String task="0";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The popup with the progress arc stays visible until onPostExecute hides it. That
            // happens on both success and failure.
            sharingpopup.setVisibility(View.VISIBLE);
            arc_progress.setProgress(0);
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            // The video is written under a temporary name and takes its own name only once whole,
            // so the buttons never find a part of it.
            File part = new File(Environment.getExternalStorageDirectory(), getIntent().getStringExtra("name")+".mp4.part");
            try {
                URL url = new URL(f_url[0]);
                task=f_url[1];
                URLConnection conection = url.openConnection();
                conection.connect();
                // getContentLength returns -1 when the server sends no length, which is why the
                // progress guard below checks for a positive value.
                int lenghtOfFile = conection.getContentLength();
                // openStream opens a fresh connection for the body. The connection above serves
                // only to read the length.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(part);
                byte data[] = new byte[1024];

                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total is a long, so total * 100 cannot overflow int before the division.
                    // Example: 512000 of 1024000 bytes gives 51200000 / 1024000 = 50. A server
                    // that sends no length gives no progress.
                    if (lenghtOfFile > 0) {
                        // The percentage goes out as a string and is parsed back in
                        // onProgressUpdate. Multiplying before dividing keeps whole-number
                        // precision.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                // The rename gives the file the name every button checks, so a later tap finds it
                // and skips downloading.
                part.renameTo(new File(Environment.getExternalStorageDirectory(), getIntent().getStringExtra("name")+".mp4"));
            } catch (Exception e) {
                // Any failure during connect, read or write removes the partial file. Returning
                // the exception text marks the run as failed for onPostExecute.
                part.delete();
                return e.toString();
            }
            return null;
        }
        /**
         * Runs on the main thread for each published value, which is 0 to 100 when the reported
         * length is correct.
         */
        protected void onProgressUpdate(String... progress) {
            arc_progress.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String file_url) {
            sharingpopup.setVisibility(View.GONE);
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(ActivityVideoPlayer.this, new loadintertialads.MyCallback() {

                    @Override
                    public void callbackCall() {

                    }
                });

            }
            String videoPath = Environment.getExternalStorageDirectory().toString() + "/"+getIntent().getStringExtra("name")+".mp4";
            // file_url carries the error of a failed download, which leaves no file to share.
            if (file_url != null) {
                Toast.makeText(ActivityVideoPlayer.this, "Error occured. Please try again later.", Toast.LENGTH_SHORT).show();
            }
            else if (task.equals("1")){
                try {
                    File f = new File(videoPath);
                    Uri uri = FileProvider.getUriForFile(
                            ActivityVideoPlayer.this,
                            getPackageName() + ".provider",
                            f);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("video/mp4");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share Video"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (task.equals("2")){
                try {
                    File f = new File(videoPath);
                    Uri uri = FileProvider.getUriForFile(
                            ActivityVideoPlayer.this,
                            getPackageName() + ".provider",
                            f);
                    Intent videoshare = new Intent(Intent.ACTION_SEND);
                    videoshare.setType("video/mp4");
                    videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                    videoshare.setPackage("com.whatsapp");
                    videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(videoshare);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityVideoPlayer.this, "Whatsapp App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }
            }
            else if (task.equals("3")){
                try {
                    File f = new File(videoPath);
                    Uri uri = FileProvider.getUriForFile(
                            ActivityVideoPlayer.this,
                            getPackageName() + ".provider",
                            f);
                    Intent videoshare = new Intent(Intent.ACTION_SEND);
                    videoshare.setType("video/mp4");
                    videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                    videoshare.setPackage("com.facebook.katana");
                    videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(videoshare);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityVideoPlayer.this, "Facebook App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }
            }
            else if (task.equals("4")){
                try {
                    File f = new File(videoPath);
                    Uri uri = FileProvider.getUriForFile(
                            ActivityVideoPlayer.this,
                            getPackageName() + ".provider",
                            f);
                    Intent videoshare = new Intent(Intent.ACTION_SEND);
                    videoshare.setType("video/mp4");
                    videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                    videoshare.setPackage("com.instagram.android");
                    videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(videoshare);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityVideoPlayer.this, "Instagram App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(ActivityVideoPlayer.this, "Download Complete", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        bvp.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            bvp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
