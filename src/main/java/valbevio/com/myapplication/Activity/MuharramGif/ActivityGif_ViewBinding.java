/*
 * Connects ActivityGif's annotated fields and its back-button handler to views in the inflated
 * layout, and later releases them. The single-argument constructor searches the window's decor
 * view, so it only works after setContentView. Each lookup is required: a missing id or a view of
 * the wrong type throws. unbind clears every field it set and may be called only once.
 */
package valbevio.com.myapplication.Activity.MuharramGif;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbevio.com.myapplication.Data.CustomViewPager;
import valbevio.com.myapplication.R;

public class ActivityGif_ViewBinding implements Unbinder {
  private ActivityGif target;

  /**
   * Keeps the back view so unbind can detach its click listener.
   */
  private View view2131361812;

  @UiThread
  public ActivityGif_ViewBinding(ActivityGif target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGif_ViewBinding(final ActivityGif target, View source) {
    this.target = target;

    View view;
    // The field name strings only appear in the exception message when a lookup fails.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CustomViewPager.class);
    target.LlBanner = Utils.findRequiredViewAsType(source, R.id.LlBanner, "field 'LlBanner'", LinearLayout.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    view2131361812 = view;
    // The debouncing listener passes a click on Imgback to callonback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGif target = this.target;
    // A second unbind call fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.LlBanner = null;
    target.TvTitle = null;

    // Removing the listener drops its reference to the activity held by the view.
    view2131361812.setOnClickListener(null);
    view2131361812 = null;
  }
}
