/*
 * Connects ActivityListVideo's TvTitle and rv_cat_list fields and its back handler to views in the
 * layout, and releases them in unbind. The one-argument constructor searches the window's decor
 * view, so it needs setContentView to have run. Missing ids or wrong view types throw at bind
 * time. banner_container is not bound here, because the activity looks it up itself.
 */
package valbevio.com.myapplication.Activity.MuharramVs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbevio.com.myapplication.R;

public class ActivityListVideo_ViewBinding implements Unbinder {
  private ActivityListVideo target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view2131361812;

  @UiThread
  public ActivityListVideo_ViewBinding(ActivityListVideo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityListVideo_ViewBinding(final ActivityListVideo target, View source) {
    this.target = target;

    View view;
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.rv_cat_list = Utils.findRequiredViewAsType(source, R.id.rv_cat_list, "field 'rv_cat_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    view2131361812 = view;
    // Clicks on Imgback go through a debouncing listener to callonback.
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
    ActivityListVideo target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.rv_cat_list = null;

    view2131361812.setOnClickListener(null);
    view2131361812 = null;
  }
}
