/*
 * Wires MainActivity's annotated fields and its two annotated click handlers to views in its
 * layout, and releases them in unbind. The constructor fills slider, both RecyclerViews, btnhome,
 * yes, no and exitpopup. It attaches debounced listeners that send btnhome clicks to callhome and
 * imgnative clicks to callintentads1. Only those two clickable views are kept in fields, because
 * they are the ones unbind must detach.
 */
package valbevio.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.apend.slider.ui.Slider;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131361911;

  private View view2131362064;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, which holds the layout set by setContentView, so
    // binding must follow that call, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    target.Rvapplist = Utils.findRequiredViewAsType(source, R.id.Rvapplist, "field 'Rvapplist'", RecyclerView.class);
    target.Rvexitlist = Utils.findRequiredViewAsType(source, R.id.Rvexitlist, "field 'Rvexitlist'", RecyclerView.class);
    // btnhome is both a field and a click target, so it is found once as a View, cast to CardView
    // for the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.btnhome, "field 'btnhome' and method 'callhome'");
    target.btnhome = Utils.castView(view, R.id.btnhome, "field 'btnhome'", CardView.class);
    view2131361911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callhome(p0);
      }
    });
    // yes and no are bound only as fields; their click listeners are set in MainActivity.onCreate,
    // so unbind leaves those listeners in place.
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", Button.class);
    target.exitpopup = Utils.findRequiredViewAsType(source, R.id.exitpopup, "field 'exitpopup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgnative, "method 'callintentads1'");
    view2131362064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callintentads1(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeat call throws; target is nulled first, which is what makes a second call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
    target.Rvapplist = null;
    target.Rvexitlist = null;
    target.btnhome = null;
    target.yes = null;
    target.no = null;
    target.exitpopup = null;

    // Removing the listeners breaks the path from these views back to the activity through the
    // anonymous listener classes.
    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131362064.setOnClickListener(null);
    view2131362064 = null;
  }
}
