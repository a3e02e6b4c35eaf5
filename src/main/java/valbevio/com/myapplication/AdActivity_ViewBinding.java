/*
 * Wires AdActivity's Rladview field and its two tap targets through ButterKnife, passing the
 * tapped view on as the method argument; unbind clears the field and the listeners and throws if
 * it is called twice.
 */
package valbevio.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  private View view2131361813;

  private View view2131361811;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    target.Rladview = Utils.findRequiredViewAsType(source, R.id.Rladview, "field 'Rladview'", RelativeLayout.class);
    // Imgcancelads and Imgads have no fields in the activity; the stored views exist only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.Imgcancelads, "method 'callintent'");
    view2131361813 = view;
    // The debouncing listener ignores a second tap until the main thread resets it, so a double
    // tap cannot start the list screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callintent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Imgads, "method 'callintentads'");
    view2131361811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callintentads(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Rladview = null;

    view2131361813.setOnClickListener(null);
    view2131361813 = null;
    view2131361811.setOnClickListener(null);
    view2131361811 = null;
  }
}
