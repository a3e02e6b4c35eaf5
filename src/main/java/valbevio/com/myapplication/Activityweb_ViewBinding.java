/*
 * Binds Activityweb's title field and routes taps on Imgback to callonback through a debounced
 * listener; unbind undoes both and fails if it is called twice.
 */
package valbevio.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activityweb_ViewBinding implements Unbinder {
  private Activityweb target;

  private View view2131361812;

  @UiThread
  public Activityweb_ViewBinding(Activityweb target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activityweb_ViewBinding(final Activityweb target, View source) {
    this.target = target;

    View view;
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    // Imgback has no field in the activity, so its view is kept here only for unbind to clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    view2131361812 = view;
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
    Activityweb target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;

    view2131361812.setOnClickListener(null);
    view2131361812 = null;
  }
}
