/*
 * Binds the views of SetWifiBleNetActivity's layout into the activity's fields: an SSID label, a
 * password field with a clear button and a checkbox, an add button, progress views and a
 * permission label. The constructor looks up each view by resource id under a root view. Four
 * clickable views also get debouncing listeners that call onClick, and each of those four is kept
 * in a field here. unbind nulls every activity field, then detaches the four listeners, and may
 * run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.views.RoundProcess;

public class SetWifiBleNetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets this to null, which is how a second
   * unbind is detected.
   */
  private SetWifiBleNetActivity target;

  private View layoutHelpsView;

  private View imgBtnClearView;

  private View btnAddView;

  private View tvPermissionView;

  /**
   * The search root is the activity window's decor view, so the activity's content must be set
   * before this runs, or the required lookups fail.
   */
  public SetWifiBleNetActivity_ViewBinding(SetWifiBleNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetWifiBleNetActivity_ViewBinding(final SetWifiBleNetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id is under source; the description string
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.layout_helps, "field 'layoutHelps' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, so the layout must declare this id
    // with that type.
    target.layoutHelps = Utils.castView(view, R.id.layout_helps, "field 'layoutHelps'", LinearLayout.class);
    layoutHelpsView = view;
    // A click that arrives before the previous one has been handled is dropped, so rapid taps call
    // onClick once. All four clickable views share onClick, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tvSsid'", TextView.class);
    target.edtWifiPassword = Utils.findRequiredViewAsType(source, R.id.edt_wifi_password, "field 'edtWifiPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_btn_clear, "field 'imgBtnClear' and method 'onClick'");
    target.imgBtnClear = Utils.castView(view, R.id.img_btn_clear, "field 'imgBtnClear'", ImageButton.class);
    imgBtnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkboxPswOpt = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_opt, "field 'checkboxPswOpt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.roundProcess = Utils.findRequiredViewAsType(source, R.id.round_process, "field 'roundProcess'", RoundProcess.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", LinearLayout.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    // The field keeps its underscore name as it stands; unbind nulls it along with the others.
    view = Utils.findRequiredView(source, R.id.tv_permission, "field 'tv_permission' and method 'onClick'");
    target.tv_permission = Utils.castView(view, R.id.tv_permission, "field 'tv_permission'", TextView.class);
    tvPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetWifiBleNetActivity target = this.target;
    // Clearing target before anything else makes any later call throw here instead of touching
    // views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHelps = null;
    target.tvSsid = null;
    target.edtWifiPassword = null;
    target.imgBtnClear = null;
    target.checkboxPswOpt = null;
    target.btnAdd = null;
    target.roundProcess = null;
    target.layoutProcess = null;
    target.titleBtnRight = null;
    target.tv_permission = null;

    // Listeners are removed through the kept views rather than through the activity fields, which
    // were just nulled. This stops the anonymous listeners, which capture the activity, from
    // keeping it reachable from the views.
    layoutHelpsView.setOnClickListener(null);
    layoutHelpsView = null;
    imgBtnClearView.setOnClickListener(null);
    imgBtnClearView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvPermissionView.setOnClickListener(null);
    tvPermissionView = null;
  }
}
