/*
 * Shows Muharram GIF images in a swipeable pager and opens ActivityOutput for the tapped image.
 * onCreate binds the views and adds a banner ad. If the shared Constants.giflist already has
 * items, it also builds the pager at the intent's "position". onResume then calls setViewPager,
 * which asks Constants.getgiflist to refresh that shared list. On success it rebuilds the adapter
 * from the list, and on failure it shows a connection popup. Both paths read the same static list,
 * so whatever was loaded earlier in the app is shown at once.
 */
package valbevio.com.myapplication.Activity.MuharramGif;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import valbevio.com.myapplication.ActivityOutput;
import valbevio.com.myapplication.Adapter.FragmentAdapter;
import valbevio.com.myapplication.Data.CustomViewPager;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Fragment.FragmentViewImage;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.Constants;

/**
 * The title, the item label sent to ActivityOutput and the "from" value "4" are fixed here.
 */
public class ActivityGif extends AppCompatActivity {
    @BindView(R.id.LlBanner)
    LinearLayout LlBanner;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.pager)
    CustomViewPager mPager;
    FragmentViewImage.Callback callback;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        // Binding must run before TvTitle, LlBanner or mPager are touched, or those fields are
        // still null.
        ButterKnife.bind(this);
        TvTitle.setText("Muharram Gif");

        // setads needs LlBanner, so it has to come after ButterKnife.bind.
        setads();
        // With an empty list the pager gets no adapter here; setViewPager fills it once the fetch
        // succeeds.
        if (Constants.giflist.size() > 0) {

            // Sends the tapped image's url with the fixed name and "from" value. An exception from
            // startActivity is printed instead of closing the screen.
            callback = new FragmentViewImage.Callback() {
                @Override
                public void onItemClicked(String url) {
                    try{
                        Intent i=new Intent(ActivityGif.this,ActivityOutput.class);
                        i.putExtra("name","Muharram Gif");
                        i.putExtra("url",url);
                        i.putExtra("from","4");
                        startActivity(i);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            };
            FragmentAdapter adapterViewPager = new FragmentAdapter(getSupportFragmentManager(), this, Constants.giflist, callback,true);
            mPager.setAdapter(adapterViewPager);
            mPager.setAnimationEnabled(true);
            mPager.setFadeEnabled(true);
            mPager.setFadeFactor(1.0f);
            // Defaults to page 0 when the caller passed no "position" extra.
            mPager.setCurrentItem(getIntent().getIntExtra("position",0));

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the one right after onCreate, so the list is refetched
        // each time the screen comes back.
        setViewPager();

    }

    /**
     * The back image in the header acts like the system back button.
     */
    @OnClick(R.id.Imgback)
    void callonback(){

       onBackPressed();
    }
    private void setViewPager(){
        // The progress popup appears only when there is nothing to show yet, so refreshing over
        // existing pages stays silent.
        if (Constants.giflist.size() == 0){
            loadpopup.getInstance().showprogress(ActivityGif.this);
        }
        Constants.getgiflist(new Constants.MyCallback() {
            @Override
            public void callbackCall(boolean isfail) {
                // The popup is hidden before either branch, so it cannot stay up after a failed
                // fetch.
                loadpopup.getInstance().hideprogress();
                // On success the adapter is rebuilt from Constants.giflist. The pager stays on the
                // page the user was on, or opens on the intent's "position" when it had no pages.
                if (!isfail)
                {
                    int current = mPager.getAdapter() == null ? getIntent().getIntExtra("position",0) : mPager.getCurrentItem();
                    callback = new FragmentViewImage.Callback() {
                        @Override
                        public void onItemClicked(String url) {
                            try{
                                Intent i=new Intent(ActivityGif.this,ActivityOutput.class);
                                i.putExtra("name","Muharram Gif");
                                i.putExtra("url",url);
                                i.putExtra("from","4");
                                startActivity(i);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    };
                    FragmentAdapter adapterViewPager = new FragmentAdapter(getSupportFragmentManager(), ActivityGif.this, Constants.giflist, callback,true);
                    mPager.setAdapter(adapterViewPager);
                    mPager.setAnimationEnabled(true);
                    mPager.setFadeEnabled(true);
                    mPager.setFadeFactor(1.0f);
                    mPager.setCurrentItem(current);
                }else{
                    // On failure the pager keeps whatever adapter it already had, or stays empty.
                    loadpopup.getInstance().showconnectionpopup(ActivityGif.this);

                }
            }
        });

    }
    /**
     * Builds a banner AdView in code, using the unit id from string resources, and fills LlBanner
     * with it.
     */
    void setads(){
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        LlBanner.addView(adView,params);


    }
}
