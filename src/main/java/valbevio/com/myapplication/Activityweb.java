/*
 * Shows the privacy policy layout with a fixed title and goes back to the previous screen when the
 * back icon is tapped.
 */
package valbevio.com.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class Activityweb extends AppCompatActivity {
    @BindView(R.id.TvTitle)
    TextView TvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityprivacy);
        // Binding must follow setContentView so TvTitle is found.
        ButterKnife.bind(this);


        TvTitle.setText("Privacy Policy");
    }

    @OnClick(R.id.Imgback)
    void callonback() {
        onBackPressed();

    }


}
