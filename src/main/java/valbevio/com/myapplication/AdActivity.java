/*
 * Shows the Rladview panel and, whichever way the user leaves it, opens ActivityListVideo with the
 * same three extras and finishes itself. Tapping Imgads also opens a store listing address in a
 * viewing app.
 */
package valbevio.com.myapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import valbevio.com.myapplication.Activity.MuharramVs.ActivityListVideo;

public class AdActivity extends AppCompatActivity {
    @BindView(R.id.Rladview)
    RelativeLayout Rladview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Rladview.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.Imgcancelads)
    void callintent(final View view) {
        Intent i = new Intent(this, ActivityListVideo.class);
        i.putExtra("name", "Muharram Video status");
        i.putExtra("para", "birthday");
        i.putExtra("pos", "0");
        startActivity(i);
        finish();
    }

    @OnClick(R.id.Imgads)
    void callintentads(final View view) {
        Intent i1 = new Intent(this, ActivityListVideo.class);
        i1.putExtra("name", "Muharram Video status");
        i1.putExtra("para", "birthday");
        i1.putExtra("pos", "0");
        startActivity(i1);
        finish();
        // finish only marks this activity to close after the method returns, so the view intent
        // below still starts and ends up in front of the list screen.
        String url = "https://play.google.com/store/apps/details?id=com.birthday.songmaker";

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }


    /**
     * Back does not return to the previous screen; it replaces this one with the list screen, so
     * this activity leaves the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, ActivityListVideo.class);
        i.putExtra("name", "Muharram Video status");
        i.putExtra("para", "birthday");
        i.putExtra("pos", "0");
        startActivity(i);
        finish();
    }
}
