package valbevio.com.myapplication;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void privacy() {
        Activityweb a = Robolectric.buildActivity(Activityweb.class).setup().get();
        assertEquals("Privacy Policy", ((TextView) a.findViewById(R.id.TvTitle)).getText().toString());
    }
}
