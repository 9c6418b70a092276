/*
 * Wires the views of EditActivity's layout into the activity's fields and sends clicks on eleven
 * of them to the activity's single onClick(View). The constructor looks up each view by resource
 * id under a root view and writes it into the matching target field. Each clickable view is also
 * kept in a private ...ClickView field, so unbind can detach its listener after the target's
 * fields are cleared. Binding must happen after the layout is inflated, and unbind may run only
 * once.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which also marks the binding as used
   * so that a second unbind fails.
   */
  private EditActivity target;

  /**
   * Each ...ClickView field keeps the view that got a listener, so unbind can remove the listener
   * after the target's own field for that view has been nulled.
   */
  private View backClickView;
  private View copyClickView;
  private View touxiangClickView;
  private View xgNicknameClickView;
  private View xgPasswordClickView;
  private View xgShouhuoClickView;
  private View tuichuClickView;
  private View xingbieLayClickView;
  private View renzhengLayClickView;  private View rlBindPhoneClickView;
  private View bangdingPayClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set first.
   * Otherwise the required lookups find nothing and throw.
   */
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException naming the field when the id is absent under
   * source, and castView throws when the view has another class. A layout change that drops or
   * retypes a view therefore fails here at bind time, not later as a null or cast error.
   */
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The view is looked up once as a plain View and then cast for the field, so the instance
    // stored in the field is the same one that gets the listener.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the current click
    // has been handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view here calls the same target.onClick and passes the clicked view, so
        // the activity tells them apart by the view's id.
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The layout id button5 fills the field copy. The id and the field name differ, so search for
    // this id when editing the layout.
    view = Utils.findRequiredView(source, R.id.button5, "field 'copy' and method 'onClick'");
    target.copy = Utils.castView(view, R.id.button5, "field 'copy'", Button.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", RelativeLayout.class);
    touxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.xx = Utils.findRequiredViewAsType(source, R.id.xx, "field 'xx'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.XG_nickname, "field 'XGNickname' and method 'onClick'");
    target.XGNickname = Utils.castView(view, R.id.XG_nickname, "field 'XGNickname'", RelativeLayout.class);
    xgNicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Here too the id differs from the field: cc1 fills imgzfb.
    target.imgzfb = Utils.findRequiredViewAsType(source, R.id.cc1, "field 'imgzfb'", ImageView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.XG_password, "field 'XGPassword' and method 'onClick'");
    target.XGPassword = Utils.castView(view, R.id.XG_password, "field 'XGPassword'", RelativeLayout.class);
    xgPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.XG_shouhuo, "field 'XGshouhuo' and method 'onClick'");
    target.XGshouhuo = Utils.castView(view, R.id.XG_shouhuo, "field 'XGshouhuo'", RelativeLayout.class);
    xgShouhuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onClick'");
    target.tuichu = Utils.castView(view, R.id.tuichu, "field 'tuichu'", TextView.class);
    tuichuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingbie_lay, "field 'xingbieLay' and method 'onClick'");
    target.xingbieLay = Utils.castView(view, R.id.xingbie_lay, "field 'xingbieLay'", RelativeLayout.class);
    xingbieLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The id renzheng_lay fills the field renzheng, and its listener view is kept in
    // renzhengLayClickView.
    view = Utils.findRequiredView(source, R.id.renzheng_lay, "field 'renzheng' and method 'onClick'");
    target.renzheng = Utils.castView(view, R.id.renzheng_lay, "field 'renzheng'", RelativeLayout.class);
    renzhengLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.renzheng_state, "field 'tvState'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone' and method 'onClick'");
    target.rlBindPhone = Utils.castView(view, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
    rlBindPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.renzhengState1 = Utils.findRequiredViewAsType(source, R.id.renzheng_state1, "field 'renzhengState1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bangding_pay, "field 'bangdingPay' and method 'onClick'");
    target.bangdingPay = Utils.castView(view, R.id.bangding_pay, "field 'bangdingPay'", RelativeLayout.class);
    bangdingPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the views can still be nulled
    // through the local.
    EditActivity target = this.target;
    // A null target means unbind already ran. Throwing stops a second call before it reaches the
    // click views below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the activity no longer holds references to the torn-down view
    // tree.
    target.tou = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.copy = null;
    target.touxiang = null;
    target.xx = null;
    target.nickname = null;
    target.XGNickname = null;
    target.imgzfb = null;
    target.xingbie = null;
    target.XGPassword = null;
    target.XGshouhuo = null;
    target.tuichu = null;
    target.xingbieLay = null;
    target.renzheng = null;
    target.tvState = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.rlBindPhone = null;
    target.renzhengState1 = null;
    target.bangdingPay = null;

    // Each anonymous listener holds the activity. Removing the listeners keeps the activity from
    // staying reachable through any view that outlives it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    touxiangClickView.setOnClickListener(null);
    touxiangClickView = null;
    xgNicknameClickView.setOnClickListener(null);
    xgNicknameClickView = null;
    xgPasswordClickView.setOnClickListener(null);
    xgPasswordClickView = null;
    xgShouhuoClickView.setOnClickListener(null);
    xgShouhuoClickView = null;
    tuichuClickView.setOnClickListener(null);
    tuichuClickView = null;
    xingbieLayClickView.setOnClickListener(null);
    xingbieLayClickView = null;
    renzhengLayClickView.setOnClickListener(null);
    renzhengLayClickView = null;
    rlBindPhoneClickView.setOnClickListener(null);
    rlBindPhoneClickView = null;
    bangdingPayClickView.setOnClickListener(null);
    bangdingPayClickView = null;
  }
}
