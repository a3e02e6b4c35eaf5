/*
 * Shows one finished image, loaded either from a "url" extra through Glide or from a bitmap held
 * by the loadpopup instance, and lets the user save it to external storage or share it. Save and
 * the four share buttons all capture what Imgoutput currently draws rather than the source file,
 * write it to a timestamped file, and then either hand it to the media scanner or send it through
 * a FileProvider URI. Each of those buttons first checks write permission and only requests it
 * when it is missing. The "from" extra read in onCreate is shared by share and saveBitmap to pick
 * the file extension, and issingle decides whether an interstitial ad is requested with each save
 * or share.
 */
package valbevio.com.myapplication;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.sv.muharrammix.loadintertialads;
import valbevio.com.myapplication.Data.loadpopup;

public class ActivityOutput extends AppCompatActivity {
    @BindView(R.id.Imgback)
    ImageView Imgback;
    @BindView(R.id.Imgoutput)
    ImageView Imgoutput;
    @BindView(R.id.TvTitle)
    TextView TvTitle;

    /**
     * Replaced in onCreate by the "from" extra, so it becomes null when the caller omits that
     * extra; the value "4" gives saved and shared files a .gif name.
     */
    String from = "1";
    /**
     * Set only when no "url" extra is given; save and share read the image back from Imgoutput,
     * not from this field.
     */
    Bitmap bitmap;

    @BindView(R.id.bannerads)
    RelativeLayout bannerads;


    @BindView(R.id.home)
    ImageView home;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);

        ButterKnife.bind(this);
        // Everything below, setads included, sits in one try, so a missing view, extra or ad
        // container is only logged and the screen keeps whatever was set before the failure.
        try {

            Intent intent = getIntent();
            from = intent.getStringExtra("from");
            // A "url" extra takes priority; without it the image comes from the bitmap already
            // held by the loadpopup instance.
            if (intent.hasExtra("url")) {
                GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(Imgoutput);
                String url = getIntent().getExtras().getString("url");
                // DiskCacheStrategy.SOURCE keeps the downloaded original in Glide's disk cache, so
                // reopening the same URL can be served from disk.
                Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageViewTarget);
            } else {
                // If the shared instance holds no bitmap, null is passed and the view simply shows
                // nothing.
                bitmap = loadpopup.getInstance().bitmap;
                Imgoutput.setImageBitmap(bitmap);
            }

            // A missing "name" extra yields null, which TextView shows as empty text.
            TvTitle.setText(getIntent().getStringExtra("name"));
            setads();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.Imgback)
    void callonback() {
        onBackPressed();
    }

    @OnClick(R.id.home)
    void callhome() {

        // CLEAR_TOP clears the activities above an existing HomeActivity in the task, this one
        // included, instead of stacking another screen on top.
        Intent i = new Intent(this, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("noads", "");
        startActivity(i);
    }

    /**
     * Builds the banner in code: a BANNER-size AdView with the ad unit id from string resources,
     * loaded and then added to banner_container so it fills it. A layout without banner_container
     * gives null here, addView then throws, and onCreate's catch logs it.
     */
    void setads() {
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        adContainer.addView(adView, params);
    }

    @OnClick(R.id.Slshare)
    public void Imgshare() {
        isshare = true;
        // Without permission the tap only asks for it; onRequestPermissionsResult never calls
        // share, so the share runs on the next tap once permission is granted.
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            share("1");
        }
    }

    boolean isshare = false;

    // task: "1" chooser, "2" WhatsApp, "3" Facebook, "4" Instagram
    void share(final String task) {
        // Unless issingle is set, an interstitial is requested; its callback is empty, so the
        // share below goes ahead at once without waiting for the ad.
        if (!issingle) {
            loadintertialads.getInstance().loadintertialads(ActivityOutput.this, new loadintertialads.MyCallback() {
                @Override
                public void callbackCall() {
                }
            });
        }
        // The stamp has one-second resolution, eight date digits, an underscore and six time
        // digits; two shares in the same second get the same name and the second write replaces
        // the first file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());

        try {
            // The drawing cache is enabled only around the capture; a view that has no size yet
            // gives a null cache, and createBitmap then throws into the outer catch.
            Imgoutput.setDrawingCacheEnabled(true);
            Bitmap b = Bitmap.createBitmap(Imgoutput.getDrawingCache());
            Imgoutput.setDrawingCacheEnabled(false);
            // Files go to "Share Images/sent" under the external storage root; mkdirs also returns
            // false when the folder exists, and its result is ignored, so a folder that cannot be
            // made only shows up as a FileOutputStream failure.
            File root = new File(Environment.getExternalStorageDirectory() + File.separator + "Share Images"
                    + File.separator + "sent" + File.separator);
            root.mkdirs();
            File imageFile = null;
            if (from.equals("4")) {
                imageFile = new File(root, "tempImg" + currentDateandTime + ".gif");

            } else {
                imageFile = new File(root, "tempImg" + currentDateandTime + ".jpg");

            }
            // try-with-resources closes the stream even if compress throws; any failure here skips
            // the sharing below through the outer catch.
            try (FileOutputStream fOut = new FileOutputStream(imageFile)) {
                b.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                fOut.flush();
            }
            // Each branch wraps the file in a content URI from the FileProvider whose authority is
            // the package name plus ".provider", which must match a declared provider or
            // getUriForFile throws into that branch's catch. A task other than "1" to "4" still
            // writes the file but sends nothing.
            if (task.equals("1")) {
                try {
                    Uri uri = FileProvider.getUriForFile(ActivityOutput.this, getPackageName() + ".provider", imageFile);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/png");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                    // The chooser offers every app that accepts image/png; the text extra adds the
                    // store listing address built from getPackageName().
                    startActivity(Intent.createChooser(shareIntent, "Share File"));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (task.equals("2")) {
                // setPackage limits the intent to one app, so when that app is absent
                // startActivity throws and the toast tells the user; the chooser branch above only
                // logs.
                try {
                    Uri uri = FileProvider.getUriForFile(ActivityOutput.this, getPackageName() + ".provider", imageFile);
                    Intent imageshare = new Intent(Intent.ACTION_SEND);
                    imageshare.setType("image/png");
                    imageshare.putExtra(Intent.EXTRA_TEXT, "Share File");
                    imageshare.setPackage("com.whatsapp");
                    imageshare.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(imageshare);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityOutput.this, "Whatsapp App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }

            } else if (task.equals("3")) {
                // Same flow as task "2" with a different target package.
                try {
                    Uri uri = FileProvider.getUriForFile(ActivityOutput.this, getPackageName() + ".provider", imageFile);
                    Intent imageshare = new Intent(Intent.ACTION_SEND);
                    imageshare.setType("image/png");
                    imageshare.putExtra(Intent.EXTRA_TEXT, "Share File");
                    imageshare.setPackage("com.facebook.katana");
                    imageshare.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(imageshare);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityOutput.this, "Facebook App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }

            } else if (task.equals("4")) {
                // Same flow as task "2" with a different target package.
                try {

                    Uri uri = FileProvider.getUriForFile(ActivityOutput.this, getPackageName() + ".provider", imageFile);
                    Intent imageshare = new Intent(Intent.ACTION_SEND);
                    imageshare.setType("image/png");
                    imageshare.putExtra(Intent.EXTRA_TEXT, "Share File");
                    imageshare.setPackage("com.instagram.android");
                    imageshare.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(imageshare);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityOutput.this, "Instagram App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }

            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.Sldownload)
    public void saveBitmap() {
        // Without permission the tap only requests it; the save needs another tap once permission
        // is granted.
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(ActivityOutput.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                    }
                });
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String currentDateandTime = sdf.format(new Date());
            try {

                Imgoutput.setDrawingCacheEnabled(true);
                Bitmap b = Bitmap.createBitmap(Imgoutput.getDrawingCache());
                Imgoutput.setDrawingCacheEnabled(false);
                // The folder is named after the "name" extra under Muharram at the storage root;
                // string concatenation turns a missing extra into a folder literally named "null".
                String path = Environment.getExternalStorageDirectory().toString() + "/Muharram/" + getIntent().getStringExtra("name");
                File root = new File(path);
                root.mkdirs();
                File imageFile = null;
                if (from.equals("4")) {
                    imageFile = new File(root, "Muharram" + currentDateandTime + ".gif");
                } else {
                    imageFile = new File(root, "Muharram" + currentDateandTime + ".jpg");
                }
                try (FileOutputStream fOut = new FileOutputStream(imageFile)) {
                    b.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                    fOut.flush();
                }
                // Scanning the new file lets gallery apps list it; the listener is empty, so
                // nothing waits for the scan, and the toast reports the folder path rather than
                // the file name.
                MediaScannerConnection.scanFile(ActivityOutput.this, new String[]{imageFile.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });
                Toast.makeText(ActivityOutput.this, "Download Completed at " + path, Toast.LENGTH_SHORT).show();
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When true, share and saveBitmap skip the interstitial request.
     */
    boolean issingle = false;

    /**
     * Same pattern as Imgshare; the task code passed to share picks the target app.
     */
    @OnClick(R.id.Slwhtsup)
    void callwhtup() {
        isshare = true;
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            share("2");
        }
    }

    @OnClick(R.id.Slfb)
    void callfb() {
        isshare = true;
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            share("3");
        }
    }

    @OnClick(R.id.Slinsta)
    void callinsta() {
        isshare = true;
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            share("4");
        }
    }

    /**
     * checkCallingOrSelfPermission reports this app's own grant; below API 23 such a permission is
     * granted at install, so this is true whenever the manifest declares it.
     */
    private boolean checkWriteExternalPermission() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int res = checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Below API 23 nothing is requested, since runtime requests only exist from there on; request
     * code 1 is the one onRequestPermissionsResult checks.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(PERMISSIONS, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // The dialog shows for a denial and also for any request code other than 1; an empty
            // grantResults, which the system sends when the request is interrupted, throws on
            // index 0 and is only logged, so no dialog appears.
            if (requestCode != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder dialog;
                // Theme_Material_Dialog_Alert exists from API 21, so older devices fall back to
                // the default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    dialog = new AlertDialog.Builder(this);
                }
                dialog.setTitle("Permission alert")
                        .setMessage("If you don't give permission you can't save or share it.")
                        .setPositiveButton("Give Permission", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This reruns the same request, so each new denial brings this
                                // dialog back.
                                requestPermission();
                            }
                        })
                        .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (from.equals("4") || from.equals("5")) {
                onBackPressed();
            } else {
                onBackPressed();
            }
        }
        // Back is consumed above; other keys, such as volume, keep their usual handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
