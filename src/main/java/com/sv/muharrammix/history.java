/*
 * Shows a fixed block of festival history text in an Arial font loaded from assets, with a banner
 * ad and a back button that acts like the system back key.
 */
package com.sv.muharrammix;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class history extends AppCompatActivity
{
    TextView tv_history;
    RelativeLayout rl_back;
    AdView mAdView;
    AdRequest adRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        rl_back=(RelativeLayout)findViewById(R.id.rl_back);
        tv_history=(TextView)findViewById(R.id.tv_history);
        // createFromAsset throws a RuntimeException if fonts/arial.ttf is missing from the assets,
        // so the screen depends on that file being packaged.
        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/arial.ttf");
        tv_history.setTypeface(face);
        // Initializes the Mobile Ads SDK with the ID from the MobileAds string resource before the
        // banner makes its first request.
        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));
        mAdView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Delegates to onBackPressed, so the button finishes this screen the same way the hardware
        // back key does.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The text is built in code, with paragraphs separated by "\n\n", rather than read from a
        // string resource.
        tv_history.setText
                ("Ganesh Chaturthi is celebrated as birth anniversary of Lord Ganesh. On Ganesh Chaturthi, Lord Ganesh is worshipped as the god of wisdom, prosperity and good fortune. It is believed that Lord Ganesh was born during Shukla Paksha of Bhadrapada month. Currently Ganesh Chaturthi day falls in month of August or September in English calendar.\n" +
                        "\n" +
                        "The Ganeshotsav, the festivity of Ganesh Chaturthi, ends after 10 days on Anant Chaturdashi which is also known as Ganesh Visarjan day. On Anant Chaturdashi, devotees immerse idol of Lord Ganesh in water body after a gala street procession.Ganesh Puja is preferred during Madhyahna as it is believed that Lord Ganesh was born during Madhyahna Kala. Madhyahna Kala is equivalent to midday according to Hindu division of the day.\n" +
                        "\n" +
                        "As per Hindu time-keeping, the time duration between sunrise to sunset is divided into five equal parts. These five parts are known as Pratahkala, Sangava, Madhyahna, Aparahna and Sayankal. Ganapati Sthapana and Ganapati Puja on Ganesha Chaturthi are done during Madhyahna part of the day and as per Vedic astrology it is considered the most appropriate time for Ganesha Puja.\n" +
                        "\n" +
                        "During midday, Ganesha devotees perform detailed ritualistic Ganesha Puja which is known as Shodashopachara Ganapati Puja.");
    }
}
