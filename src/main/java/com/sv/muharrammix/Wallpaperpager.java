/*
 * Shows a swipeable gallery of image URLs and lets the current image be shared or saved as a file.
 * onCreate reads a JSON list of URLs and a start index from the "data" preferences. It builds the
 * pager adapter over that list and loads the start image into two extra views. iv_blur is
 * repainted from the Blurview helper's output as pages scroll. The share and download buttons read
 * their bitmap back from iv_gone and write it to external storage. Successful loads in both the
 * activity and the adapter set the imageload flag that gates sharing, and every second page
 * selection asks the loadintertialads singleton for an interstitial.
 */
package com.sv.muharrammix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Wallpaperpager extends AppCompatActivity {
    ViewPager wallpager;
    ImageView iv_gone;
    ImageView iv_blur;
    RelativeLayout rl_pb,rl_back,rl_left_wall,rl_right_wall,rl_share_wall,rl_download_wall;
    /**
     * Replaced in onCreate by the list parsed from preferences; the adapter receives that same
     * list object, so both index the same URLs.
     */
    ArrayList<String> al_wall=new ArrayList<>();
    Blurview bv=new Blurview();
    /**
     * Starts false and is only ever set to true: by the first load in onCreate, by onPageSelected,
     * or by any pager page. Once any image arrives, sharing stays allowed.
     */
    boolean imageload=false;
    Animation zoomin;
    AdView mAdView;
    AdRequest adRequest;
    /**
     * Counts onPageSelected calls since the last interstitial request, cycling 1, 2 and back to 0.
     */
    int j=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaperpager);
        rl_pb=(RelativeLayout)findViewById(R.id.rl_pb);
        rl_back=(RelativeLayout)findViewById(R.id.rl_back);
        wallpager=(ViewPager)findViewById(R.id.wallpager);
        rl_left_wall=(RelativeLayout)findViewById(R.id.rl_left_wall);
        rl_right_wall=(RelativeLayout)findViewById(R.id.rl_right_wall);
        rl_share_wall=(RelativeLayout)findViewById(R.id.rl_share_wall);
        rl_download_wall=(RelativeLayout)findViewById(R.id.rl_download_wall);
        iv_gone=(ImageView)findViewById(R.id.iv_hide_wall);
        iv_blur=(ImageView)findViewById(R.id.iv_blur);
        zoomin= AnimationUtils.loadAnimation(this,R.anim.zoomout);
        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));
        mAdView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Both values come from the private "data" store, with po defaulting to 0 and the list to
        // an empty string. The code below assumes the parsed list has an entry at index po.
        SharedPreferences appSharedPrefs = getSharedPreferences("data", MODE_PRIVATE);
        Gson gson = new Gson();
        int po = appSharedPrefs.getInt("po", 0);
        String json = appSharedPrefs.getString("wall", "");
        // The anonymous TypeToken subclass keeps the ArrayList<String> generic type at run time,
        // so Gson builds a list of strings.
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        al_wall= gson.fromJson(json, type);
        wallpager.setAdapter(new ViewPagerAdapter(Wallpaperpager.this,al_wall));
        // ViewPager ignores setCurrentItem while it has no adapter, so the adapter must be set
        // first.
        wallpager.setCurrentItem(po);
        // Loads the starting image into iv_blur before any scroll. On success the bitmap goes
        // through getResizedBitmap with 1000 and fastblur with 1.0f and 50, and the result
        // replaces the view's image.
        Picasso.with(this)
                .load(al_wall.get(po))
                .into(iv_blur, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        imageload=true;
                        iv_blur.setDrawingCacheEnabled(true);
                        // The cast assumes the drawable Picasso put into the view is a
                        // BitmapDrawable.
                        Bitmap bitmap = ((BitmapDrawable) iv_blur.getDrawable()).getBitmap();
                        Bitmap converetdImage = bv.getResizedBitmap(bitmap, 1000);
                        Bitmap blurbmp = bv.fastblur(converetdImage, 1.0f, 50);
                        iv_blur.setImageBitmap(blurbmp);
                    }

                    @Override
                    public void onError() {

                    }
                });
        // Share and download read their bitmap from iv_gone rather than from the pager page, so it
        // needs the start image too.
        Picasso.with(this)
                .load(al_wall.get(po))
                .into(iv_gone, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {

                    }
                });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rl_left_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the target to the valid range, so on the first page pos-1 (that
                // is, -1) leaves it where it is; the right button likewise stops at the last page.
                int pos= wallpager.getCurrentItem();
                wallpager.setCurrentItem(pos-1);
            }
        });
        rl_right_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos= wallpager.getCurrentItem();
                wallpager.setCurrentItem(pos+1);
            }
        });
        rl_share_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before any image has loaded are ignored without feedback.
                if(imageload) {
                    // The file name carries the current time only to the second, so two shares
                    // within one second write to the same file.
                    SimpleDateFormat pictureFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                    String date = pictureFormat.format(new Date());
                    // Stays disabled after a tap until onResume or a failed share re-enables it,
                    // which stops repeat taps while the chooser opens.
                    rl_share_wall.setEnabled(false);
                    try {
                        iv_gone.setDrawingCacheEnabled(true);
                        Bitmap bitmap = ((BitmapDrawable) iv_gone.getDrawable()).getBitmap();
                        File root = new File(Environment.getExternalStorageDirectory()
                                + File.separator
                                + "ganesh Images" + File.separator + "sent" + File.separator);
                        // The mkdirs result is ignored; it is false when the folder already
                        // exists, and a real failure surfaces as an exception from
                        // FileOutputStream below.
                        root.mkdirs();
                        File imageFile = new File(root, "ganesh" + date + ".jpg");
                        try (OutputStream outputStream = new FileOutputStream(imageFile)) {
                            // Try-with-resources closes the stream even if compress throws.
                            // Bitmap.compress ignores the quality argument for PNG, so 90 here and
                            // 100 in the download handler give the same output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                            outputStream.flush();
                        }
                        // The authority string must equal the one declared for the app's
                        // FileProvider, or getUriForFile throws and control lands in the catch
                        // below.
                        Uri uri = FileProvider.getUriForFile(Wallpaperpager.this,Wallpaperpager.this.getPackageName()+".provider",imageFile);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("image/png");
                        startActivity(shareIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Nothing was shared, so the button is armed again for another try.
                        rl_share_wall.setEnabled(true);
                        Toast.makeText(Wallpaperpager.this, "Error occured. Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        rl_download_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike share, download has no imageload check. If iv_gone has no drawable yet,
                // the cast gives null and getBitmap throws a NullPointerException, which the catch
                // turns into the error toast.
                SimpleDateFormat pictureFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String date = pictureFormat.format(new Date());
                try {
                    iv_gone.setDrawingCacheEnabled(true);
                    Bitmap bitmap = ((BitmapDrawable) iv_gone.getDrawable()).getBitmap();
                    // Saved images go to a folder at the external storage root, separate from the
                    // subfolder used for shared copies.
                    File root = new File(Environment.getExternalStorageDirectory() + File.separator +
                            "Ganesh Images" + File.separator);
                    root.mkdirs();
                    File imageFile = new File(root, "Ganesh" + date + ".jpg");
                    try (OutputStream fOut = new FileOutputStream(imageFile)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                    }
                    Toast.makeText(Wallpaperpager.this, "Image Saved", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(Wallpaperpager.this, "Error occured. Please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        wallpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This fires many times per drag, and each call starts a new Picasso request for
                // iv_blur; Picasso cancels an earlier pending request for the same view. position
                // is the first page being displayed, so during a forward swipe it keeps the old
                // index until the new page settles.
                Picasso.with(Wallpaperpager.this)
                        .load(al_wall.get(position))
                        .into(iv_blur, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                iv_blur.setDrawingCacheEnabled(true);
                                Bitmap bitmap = ((BitmapDrawable) iv_blur.getDrawable()).getBitmap();
                                // These arguments, 100 for getResizedBitmap and 100 for fastblur,
                                // differ from the 1000 and 50 used for the starting image in
                                // onCreate.
                                Bitmap converetdImage = bv.getResizedBitmap(bitmap, 100);
                                Bitmap blurbmp = bv.fastblur(converetdImage, 1.0f, 100);
                                iv_blur.setImageBitmap(blurbmp);
                            }

                            @Override
                            public void onError() {

                            }
                        });
            }

            @Override
            public void onPageSelected(int position) {
                // Only the settled page refreshes iv_gone, so until this load succeeds, share and
                // download still read the previous image.
                String url=al_wall.get(position);
                Picasso.with(Wallpaperpager.this)
                        .load(url)
                        .into(iv_gone, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                imageload=true;
                            }

                            @Override
                            public void onError() {

                            }
                        });
                // The first selection leaves j at 1; the second makes it 2, triggers the request
                // below and resets it. The callback is empty, so paging goes on unchanged whether
                // the ad closes or fails.
                j=j+1;
                // show an interstitial on every second page change
                if (j==2)
                {
                    loadintertialads.getInstance().loadintertialads(Wallpaperpager.this, new loadintertialads.MyCallback() {
                        @Override
                        public void callbackCall() {
                        }
                    });
                    j=0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the button starts enabled.
        rl_share_wall.setEnabled(true);
    }

    /**
     * Inflates one page per URL and loads its image under a progress overlay.
     */
    public class ViewPagerAdapter extends PagerAdapter
    {
        private Activity activity;
        private LayoutInflater inflater=null;
        /**
         * Holds the same list object the activity passed in.
         */
        private ArrayList<String> data;
        Context context;
        public Resources res;

        public ViewPagerAdapter(Activity activity, ArrayList<String> jsonListValues) {
            this.activity = activity;
            this.context=activity;
            this.data = jsonListValues;
        }

        @Override
        public int getCount() {
            // A list of size 0 reports 1 page; size 5 reports 5.
            return data.size()<=0?1:data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page's root view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the pager expects instantiateItem to add the view
            // itself, done below with addView.
            View itemView = inflater.inflate(R.layout.wallpaper_pager, container, false);
            ImageView imageinpager=(ImageView)itemView.findViewById(R.id.wallpaper_full_pager);

            final RelativeLayout rl_progress_custom=(RelativeLayout)itemView.findViewById(R.id.rl_progressbar_pager);
            // The overlay stays up if the load fails, since onError does nothing.
            rl_progress_custom.setVisibility(View.VISIBLE);
            String url=data.get(position);
            Picasso.with(context)
                    .load(url)
                    .into(imageinpager, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // A page load also enables sharing, even before iv_gone has its image.
                            imageload=true;
                            rl_progress_custom.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                        }
                    });
            container.addView(itemView);
            return itemView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the root view that instantiateItem returned as the page key.
            container.removeView((View) object);
        }
    }
}
