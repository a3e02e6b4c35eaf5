/*
 * Wires ActivityVideoPlayer to its layout. It finds each required view under a root view, stores
 * it in the activity's bound fields, and attaches click listeners that call the activity's button
 * methods. unbind undoes all of this and may run only once per instance.
 */
package valbevio.com.myapplication.Activity.MuharramVs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import valbevio.com.myapplication.R;

public class ActivityVideoPlayer_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call then fails on this check.
   */
  private ActivityVideoPlayer target;

  /**
   * Each of these fields keeps one view that was given a click listener, so unbind can remove it.
   * The names stand as written.
   */
  private View view2131361842;

  private View view2131361839;

  private View view2131361840;

  private View view2131361841;

  private View view2131361838;

  private View view2131361812;

  @UiThread
  public ActivityVideoPlayer_ViewBinding(ActivityVideoPlayer target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVideoPlayer_ViewBinding(final ActivityVideoPlayer target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type.
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.bvp = Utils.findRequiredViewAsType(source, R.id.bvp, "field 'bvp'", BetterVideoPlayer.class);
    target.tv_currentplay = Utils.findRequiredViewAsType(source, R.id.tv_currentplay, "field 'tv_currentplay'", TextView.class);
    target.sharingpopup = Utils.findRequiredViewAsType(source, R.id.sharingpopup, "field 'sharingpopup'", RelativeLayout.class);
    target.arc_progress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arc_progress'", ArcProgress.class);
    // The view is looked up once, cast to the field's type, remembered for unbind and given its
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.Slwhtsup, "field 'Slwhtsup' and method 'callwhtup'");
    target.Slwhtsup = Utils.castView(view, R.id.Slwhtsup, "field 'Slwhtsup'", ShadowLayout.class);
    view2131361842 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one fast double tap
    // calls the target method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callwhtup();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slfb, "field 'Slfb' and method 'callfb'");
    target.Slfb = Utils.castView(view, R.id.Slfb, "field 'Slfb'", ShadowLayout.class);
    view2131361839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slinsta, "field 'Slinsta' and method 'callinsta'");
    target.Slinsta = Utils.castView(view, R.id.Slinsta, "field 'Slinsta'", ShadowLayout.class);
    view2131361840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callinsta();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slshare, "field 'Slshare' and method 'callshare'");
    target.Slshare = Utils.castView(view, R.id.Slshare, "field 'Slshare'", ShadowLayout.class);
    view2131361841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.Sldownload, "field 'Sldownload' and method 'calldownload'");
    target.Sldownload = Utils.castView(view, R.id.Sldownload, "field 'Sldownload'", ShadowLayout.class);
    view2131361838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calldownload();
      }
    });
    // The back image has a click method but no field, so it is only remembered for unbind.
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
    ActivityVideoPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeated call fails at the check above.
    this.target = null;

    target.TvTitle = null;
    target.bvp = null;
    target.tv_currentplay = null;
    target.sharingpopup = null;
    target.arc_progress = null;
    target.Slwhtsup = null;
    target.Slfb = null;
    target.Slinsta = null;
    target.Slshare = null;
    target.Sldownload = null;

    view2131361842.setOnClickListener(null);
    view2131361842 = null;
    view2131361839.setOnClickListener(null);
    view2131361839 = null;
    view2131361840.setOnClickListener(null);
    view2131361840 = null;
    view2131361841.setOnClickListener(null);
    view2131361841 = null;
    view2131361838.setOnClickListener(null);
    view2131361838 = null;
    view2131361812.setOnClickListener(null);
    view2131361812 = null;
  }
}
