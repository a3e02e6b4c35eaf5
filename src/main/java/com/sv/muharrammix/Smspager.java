/*
 * Shows a stored list of messages one per page in a swipeable pager, with buttons to step back and
 * forth and to share or copy the current message, and a banner ad at the bottom. onCreate reads
 * the list as Gson JSON and the starting page from the "data" preferences, builds a
 * ViewPagerAdapter over that list, and points every button handler at the pager's current item.
 * The list and the current index are the state all handlers share. Sharing disables its own button
 * until onResume enables it again, and every third page selection requests an interstitial ad
 * through loadintertialads.
 */
package com.sv.muharrammix;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Smspager extends AppCompatActivity {
    ViewPager viewPager;
    RelativeLayout rl_prev_txt, rl_next_txt, rl_share_txt, rl_copy_txt, rl_ab_back;
    ImageView iv_blur;
    /**
     * Counts page selections since the last interstitial request; it reaches 3 only briefly before
     * onPageSelected resets it to 0.
     */
    int j = 0;

    AdView mAdView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smspager);
        viewPager = (ViewPager) findViewById(R.id.vp_sms);
        rl_prev_txt = (RelativeLayout) findViewById(R.id.rl_left_txt);
        rl_next_txt = (RelativeLayout) findViewById(R.id.rl_right_txt);
        rl_share_txt = (RelativeLayout) findViewById(R.id.rl_share_txt);
        rl_copy_txt = (RelativeLayout) findViewById(R.id.rl_copy_txt);
        rl_ab_back = (RelativeLayout) findViewById(R.id.rl_back);
        iv_blur = (ImageView) findViewById(R.id.iv_blur);

        MobileAds.initialize(this,getResources().getString(R.string.MobileAds));
        mAdView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        SharedPreferences appSharedPrefs = getSharedPreferences("data", MODE_PRIVATE);
        Gson gson = new Gson();
        // The default of 0 opens the first page when no position was saved; ViewPager clamps an
        // out-of-range index to a valid page.
        int position = appSharedPrefs.getInt("smsposition", 0);
        String json = appSharedPrefs.getString("MySms", "");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ModelClass objects rather than generic maps.
        Type type = new TypeToken<ArrayList<ModelClass>>() {
        }.getType();
        ArrayList<ModelClass> stored = gson.fromJson(json, type);
        // Nothing stored parses as null: the pager then has no messages.
        final ArrayList<ModelClass> sms_list = stored != null ? stored : new ArrayList<ModelClass>();

        Resources res = getResources();
        viewPager.setAdapter(new ViewPagerAdapter(this, sms_list, res));
        viewPager.setCurrentItem(position);

        rl_ab_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rl_prev_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem();
                // On the first page pos - 1 is -1, which ViewPager clamps to 0, so the button does
                // nothing there; the same clamping makes next do nothing on the last page.
                viewPager.setCurrentItem(pos - 1);
            }
        });
        rl_next_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });

        rl_share_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem();
                // An empty pager still reports current item 0, so sms_list.get(0) would throw
                // without this check.
                if (sms_list.isEmpty()) {
                    return;
                }
                ModelClass temp = sms_list.get(pos);
                String smsshare = temp.getMessage();
                // Blank messages are not offered to the share chooser.
                if (smsshare.equals("") || smsshare.length() == 0) {
                    return;
                }
                shareText(smsshare);

            }
        });

        rl_copy_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem();
                if (sms_list.isEmpty()) {
                    return;
                }
                ModelClass temp = sms_list.get(pos);
                String smsshare = temp.getMessage();
                // Unlike share, this path copies the text even when the message is blank.
                Toast.makeText(Smspager.this, "Message copied..", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(smsshare);
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // show an interstitial ad on every third page change
                j = j + 1;
                if (j == 3) {
                    // The callback given here is empty, so nothing follows the ad step and the
                    // pager stays on the page just selected.
                    loadintertialads.getInstance().loadintertialads(Smspager.this, new loadintertialads.MyCallback() {
                        public void callbackCall() {

                        }
                    });
                    // Resetting starts the next cycle: selections 4 and 5 raise j to 1 and 2, and
                    // selection 6 requests the next ad.
                    j = 0;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Opens the system chooser for a plain-text ACTION_SEND intent. The share button is disabled
     * first, so further taps cannot open more choosers; onResume enables it again when the user
     * returns.
     */
    public void shareText(String text) {
        rl_share_txt.setEnabled(false);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sharingIntent, "Share Text Using"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        rl_share_txt.setEnabled(true);
    }

    /**
     * Supplies one page per ModelClass in the list; each page is a fresh inflation of the
     * sms_pager layout showing that message's text, and the page view itself is the key object
     * handed back to the pager.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private Activity activity;
        private ArrayList<ModelClass> data;
        Context context;
        private LayoutInflater inflater = null;
        public Resources res;
        ModelClass tempValues = null;
        ModelClass state;

        public ViewPagerAdapter(Activity a, ArrayList<ModelClass> d, Resources resLocal) {
            activity = a;
            context = a;
            data = d;
            res = resLocal;

        }

        @Override
        public int getCount() {
            // One page per message; an empty list has none.
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view as its key, so an identity check matches each
            // page to its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the view is added to the container below; a
            // PagerAdapter has to add its own page views.
            View itemView = inflater.inflate(R.layout.sms_pager, container, false);
            TextView textsms = (TextView) itemView.findViewById(R.id.tv_sms_pager);

            tempValues = data.get(position);

            textsms.setText(tempValues.getMessage());

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the page view, so removing it undoes the addView done in
            // instantiateItem.
            container.removeView((View) object);
        }
    }
}
