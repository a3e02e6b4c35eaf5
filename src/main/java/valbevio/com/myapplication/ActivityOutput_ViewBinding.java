/*
 * Connects ActivityOutput's views to its fields and click methods through ButterKnife, and undoes
 * that in unbind. The constructor looks up each id in the source view, stores the view in a target
 * field or a private field, and attaches a debounced listener that calls the matching method.
 * unbind clears both, so the views stop pointing back at the activity. Construction has to come
 * after setContentView, since every lookup is required.
 */
package valbevio.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityOutput_ViewBinding implements Unbinder {
  private ActivityOutput target;

  private View view2131361812;

  private View view2131362047;

  private View view2131361841;

  private View view2131361838;

  private View view2131361842;

  private View view2131361839;

  private View view2131361840;

  /**
   * With no explicit source, the window's decor view is searched, which holds the content set by
   * setContentView.
   */
  @UiThread
  public ActivityOutput_ViewBinding(ActivityOutput target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOutput_ViewBinding(final ActivityOutput target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when an id is absent, and the quoted
    // description names the field or method in the message; the same holds for every lookup below.
    target.Imgoutput = Utils.findRequiredViewAsType(source, R.id.Imgoutput, "field 'Imgoutput'", ImageView.class);
    // Imgback is both a field and a click target, so its view is looked up once, cast for the
    // field, and also kept in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.Imgback, "field 'Imgback' and method 'callonback'");
    target.Imgback = Utils.castView(view, R.id.Imgback, "field 'Imgback'", ImageView.class);
    view2131361812 = view;
    // DebouncingOnClickListener drops further clicks on any view bound this way until a reset
    // posted to the main thread runs, so a quick double tap calls callonback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'callhome'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", ImageView.class);
    view2131362047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callhome();
      }
    });
    target.bannerads = Utils.findRequiredViewAsType(source, R.id.bannerads, "field 'bannerads'", RelativeLayout.class);
    // Slshare and the buttons after it have no field in the activity; their views are kept here
    // only so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.Slshare, "method 'Imgshare'");
    view2131361841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Imgshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.Sldownload, "method 'saveBitmap'");
    view2131361838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBitmap();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slwhtsup, "method 'callwhtup'");
    view2131361842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callwhtup();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slfb, "method 'callfb'");
    view2131361839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slinsta, "method 'callinsta'");
    view2131361840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callinsta();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOutput target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Imgoutput = null;
    target.Imgback = null;
    target.TvTitle = null;
    target.home = null;
    target.bannerads = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from the views.
    view2131361812.setOnClickListener(null);
    view2131361812 = null;
    view2131362047.setOnClickListener(null);
    view2131362047 = null;
    view2131361841.setOnClickListener(null);
    view2131361841 = null;
    view2131361838.setOnClickListener(null);
    view2131361838 = null;
    view2131361842.setOnClickListener(null);
    view2131361842 = null;
    view2131361839.setOnClickListener(null);
    view2131361839 = null;
    view2131361840.setOnClickListener(null);
    view2131361840 = null;
  }
}
