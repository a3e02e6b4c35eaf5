/*
 * Runs the app's first screen: a slider and two grids of app links filled from Constants' static
 * lists, plus an exit overlay toggled by the back key. onCreate binds views, asks for storage
 * write permission on API 23 and up, prepares a connectivity receiver and starts the list load,
 * whose callback builds the slider and grids. The receiver is registered in onResume and removed
 * in onPause. connectionCallback records connectivity in the static isonline flag and shows a
 * popup when offline. Leaving goes through the exit overlay: Yes passes through the interstitial
 * ad helper before finish, and No only hides it.
 */
package valbevio.com.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import ir.apend.slider.model.Slide;
import ir.apend.slider.ui.Slider;

import java.util.ArrayList;
import java.util.List;

import valbevio.com.myapplication.Connection.NetworkChangeReceiver;
import com.sv.muharrammix.loadintertialads;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Rest.Constants;
import valbevio.com.myapplication.Rest.Model;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.Rvapplist)
    RecyclerView Rvapplist;
    @BindView(R.id.Rvexitlist)
    RecyclerView Rvexitlist;
    @BindView(R.id.btnhome)
    CardView btnhome;

    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.no)
    Button no;
    @BindView(R.id.exitpopup)
    RelativeLayout exitpopup;
    /**
     * Ties the permission result back to requestPermission; any value works as long as both sides
     * use this constant.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;
    NetworkChangeReceiver receiver;
    IntentFilter intentFilter;
    /**
     * Static, so the value belongs to the class rather than to this screen and persists across
     * MainActivity instances in the same process.
     */
    public static boolean isonline = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        requestPermission();
        setconnection();
        setlist();

        // The overlay is hidden before the ad helper is asked, and finish runs only from the
        // helper's callback.
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exitpopup.setVisibility(View.GONE);
                loadintertialads.getInstance().loadintertialads(MainActivity.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                        finish();
                    }
                });
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                exitpopup.setVisibility(View.GONE);


            }
        });
    }

    /**
     * Shows a progress popup for a fixed 3000 ms, then hides it and opens AdActivity; the delay is
     * a timer, not tied to any loading work.
     */
    @OnClick(R.id.btnhome)
    void callhome(View view) {

        loadpopup.getInstance().showprogress1(this);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadpopup.getInstance().hideprogress();
                Intent i = new Intent(MainActivity.this, AdActivity.class);
                startActivity(i);
            }
        }, 3000);

    }

    /**
     * Opens a fixed store listing through ACTION_VIEW, so the system picks the app that handles
     * the URL; the exit overlay is hidden first so it is not showing on return.
     */
    @OnClick(R.id.imgnative)
    void callintentads1(View view) {
        exitpopup.setVisibility(View.GONE);
        String url = "https://play.google.com/store/apps/details?id=com.birthday.songmaker";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Only builds the filter and receiver; registration waits for onResume, which follows
     * onCreate, so both fields are set by then.
     */
    void setconnection() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver(this);
    }

    void setlist() {

        // The callback hides this popup first, whatever isfail says, so a failed load does not
        // leave it on screen.
        loadpopup.getInstance().showprogress(this);

        Constants.getapplist(new Constants.MyCallback() {
            @Override
            public void callbackCall(boolean isfail) {
                loadpopup.getInstance().hideprogress();
                // The slider list gates all three views: if it is empty, nothing is shown even
                // when applist or exitlist have entries.
                if (!isfail && Constants.sliderlist != null && Constants.sliderlist.size() > 0) {
                    setSliderViews();
                    app_category adapter = new app_category(MainActivity.this, Constants.applist);
                    Rvapplist.setHasFixedSize(true);
                    // Three columns per row, so for example seven apps fill rows of 3, 3 and 1.
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 3);
                    Rvapplist.setLayoutManager(layoutManager);
                    Rvapplist.setAdapter(adapter);

                    app_category adapter1 = new app_category(MainActivity.this, Constants.exitlist);
                    Rvexitlist.setHasFixedSize(true);
                    // A separate GridLayoutManager is needed because one layout manager cannot be
                    // attached to two RecyclerViews at once.
                    RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(MainActivity.this, 3);
                    Rvexitlist.setLayoutManager(layoutManager1);
                    Rvexitlist.setAdapter(adapter1);
                }
            }
        });
    }

    /**
     * Gives each Slide its list index as id, so a click at position i maps back to the same
     * sliderlist entry for its target URL. The corner radius comes from a dimension resource,
     * already converted to pixels.
     */
    private void setSliderViews() {

        List<Slide> slideList = new ArrayList<>();

        for (int i = 0; i < Constants.sliderlist.size(); i++) {
            slideList.add(new Slide(i, Constants.sliderlist.get(i).getImg(), getResources().getDimensionPixelSize(R.dimen.slider_image_corner)));
        }

        slider.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String url = Constants.sliderlist.get(i).getImgurl();
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse(url));
                startActivity(i1);
            }
        });
        slider.addSlides(slideList);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back press flips the overlay, so the first press shows it and the next hides it,
        // and back alone never closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitpopup.getVisibility() == View.VISIBLE) {
                exitpopup.setVisibility(View.GONE);
            } else {
                exitpopup.setVisibility(View.VISIBLE);
            }
        }
        // Back is consumed here; other keys, such as volume, keep their usual handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:
                try {
                    // grantResults can be empty when the request is interrupted, so this read is
                    // wrapped to avoid an index failure.
                    int res = grantResults[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:

                break;
        }
    }

    private void requestPermission() {
        try {
            // Runtime permission requests exist only from API 23; on older versions the permission
            // is granted at install and nothing is asked.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Connectivity broadcasts reach this screen only while it is in the foreground.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registered again on resume, so the screen holds one registration at a time.
        unregisterReceiver(receiver);

    }

    /**
     * Only a lost connection shows a popup; a restored connection just sets isonline back to true
     * without dismissing anything here.
     */
    public void connectionCallback(boolean isconnected) {

        if (isconnected) {
            isonline = true;
        } else {
            isonline = false;

            loadpopup.getInstance().showconnectionpopup(this);
        }

    }

    /**
     * A non-static inner class, so it can start activities and load images through the enclosing
     * MainActivity. The same class serves both the app grid and the exit grid, given different
     * lists.
     */
    public class app_category extends RecyclerView.Adapter<app_category.SingleItemRowHolder> {
        private ArrayList<Model> itemsList;
        private Context mContext;

        public app_category(Context context, ArrayList<Model> itemsList) {
            this.itemsList = itemsList;
            this.mContext = context;
        }

        @Override
        public app_category.SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_item, null);
            app_category.SingleItemRowHolder mh = new app_category.SingleItemRowHolder(v);
            return mh;
        }

        @Override
        public void onBindViewHolder(final app_category.SingleItemRowHolder holder, final int i) {

            try {

                holder.tv_appname.setText(itemsList.get(i).getImgname());

                // The listener captures the bound position i and reads the URL when tapped, so it
                // uses whatever item sits at that index at that moment.
                holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = itemsList.get(i).getImgurl();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                });

                // This Glide target plays animated GIF drawables as well as showing still images
                // in the icon.
                GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.iv_icon);

                // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, so a later bind
                // of the same URL decodes from cache instead of fetching it again.
                Glide.with(MainActivity.this)
                        .load(itemsList.get(i).getImg())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imageViewTarget);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of failing.
            return (null != itemsList ? itemsList.size() : 0);
        }

        /**
         * Looks up both child views once per inflated row, so binding only sets their contents.
         */
        public class SingleItemRowHolder extends RecyclerView.ViewHolder {

            public TextView tv_appname;
            protected ImageView iv_icon;

            public SingleItemRowHolder(View view) {
                super(view);

                this.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                this.tv_appname = (TextView) view.findViewById(R.id.tv_appname);
            }
        }

    }
}
