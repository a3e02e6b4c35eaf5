package valbevio.com.myapplication.Data;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager whose page changes can be made without the scroll animation, and whose side pages
 * can fade out by their distance from the centre.
 */
public class CustomViewPager extends ViewPager {
    private boolean animationEnabled = true;
    private float fadeFactor = 1.0f;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        setPageTransformer(false, fadeEnabled ? new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setAlpha(Math.max(0f, 1f - fadeFactor * Math.abs(position)));
            }
        } : null);
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, animationEnabled);
    }
}
