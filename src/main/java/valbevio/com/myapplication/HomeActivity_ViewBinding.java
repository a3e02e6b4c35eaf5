/*
 * Connects HomeActivity's annotated field and click handlers to the views in its layout, and later
 * disconnects them. The constructor looks up each id under the source view, assigns LlBanner, and
 * gives each of five clickable views a listener that forwards to the matching HomeActivity method.
 * Each of those views is kept in a field so that unbind can remove its listener. unbind reverses
 * the constructor's work and can succeed only once.
 */
package valbevio.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view2131361812;

  private View view2131362329;

  private View view2131362260;

  private View view2131362335;

  private View view2131362034;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, as
    // HomeActivity does with setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception that names the field,
    // instead of leaving a null.
    target.LlBanner = Utils.findRequiredViewAsType(source, R.id.LlBanner, "field 'LlBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    view2131361812 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    view = Utils.findRequiredView(source, R.id.videostatus, "method 'callvideostatus'");
    view2131362329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callvideostatus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms, "method 'callsms'");
    view2131362260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callsms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallpaper, "method 'callwall'");
    view2131362335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callwall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif, "method 'callgif'");
    view2131362034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callgif(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws rather than silently doing nothing; nulling target first is what
    // marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LlBanner = null;

    // Removing the listeners drops the anonymous classes that reference target, so these views no
    // longer reach the activity.
    view2131361812.setOnClickListener(null);
    view2131361812 = null;
    view2131362329.setOnClickListener(null);
    view2131362329 = null;
    view2131362260.setOnClickListener(null);
    view2131362260 = null;
    view2131362335.setOnClickListener(null);
    view2131362335 = null;
    view2131362034.setOnClickListener(null);
    view2131362034 = null;
  }
}
