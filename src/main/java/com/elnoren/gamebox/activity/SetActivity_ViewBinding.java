/*
 * Binds SetActivity's views. The constructor finds each view by id in the given root, casts it
 * into the activity's fields and wires the six clickable rows to SetActivity.onClick; unbind
 * reverses all of this. The one-argument constructor uses the window's decor view as root, so
 * setContentView must already have run. A missing id or a wrong view type fails at bind time, and
 * unbind may run only once.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.elnoren.gamebox.view.SwitchButton;
import com.elnoren.gamebox.view.WaveView;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings already released.
   */
  private SetActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View backClickView;
  private View shareClickView;
  private View qingliClickView;
  private View versionClickView;
  private View aboutUsClickView;
  private View tuichuClickView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Binds against the whole window, so every id must exist somewhere in the content already set.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is absent or the view is of another
    // type.
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.wangluo = Utils.findRequiredViewAsType(source, R.id.wangluo, "field 'wangluo'", SwitchButton.class);
    // For a clickable row the same view fills the activity field and is also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener ignores a repeat click until the main thread has handled the
    // previous one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", SwitchButton.class);
    target.anzhuang = Utils.findRequiredViewAsType(source, R.id.anzhuang, "field 'anzhuang'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qingli, "field 'qingli' and method 'onClick'");
    target.qingli = Utils.castView(view, R.id.qingli, "field 'qingli'", RelativeLayout.class);
    qingliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banben = Utils.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onClick'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", RelativeLayout.class);
    versionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onClick'");
    target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", RelativeLayout.class);
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onClick'");
    target.tuichu = Utils.castView(view, R.id.tuichu, "field 'tuichu'", RelativeLayout.class);
    tuichuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", ImageView.class);
    target.zhazha = Utils.findRequiredViewAsType(source, R.id.zhazha, "field 'zhazha'", TextView.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second call throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding released before the fields are nulled.
    this.target = null;

    target.wave = null;
    target.tou = null;
    target.setting = null;
    target.toubu = null;
    target.wangluo = null;
    target.back = null;
    target.delete = null;
    target.anzhuang = null;
    target.share = null;
    target.qingli = null;
    target.banben = null;
    target.version = null;
    target.aboutUs = null;
    target.tuichu = null;
    target.news = null;
    target.zhazha = null;

    // Removing each listener drops its reference to the activity along with the stored view.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    qingliClickView.setOnClickListener(null);
    qingliClickView = null;
    versionClickView.setOnClickListener(null);
    versionClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    tuichuClickView.setOnClickListener(null);
    tuichuClickView = null;
  }
}
