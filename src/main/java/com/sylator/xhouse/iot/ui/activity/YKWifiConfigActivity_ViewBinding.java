/*
 * Binds YKWifiConfigActivity's Wi-Fi setup views into the activity's fields: the name label, the
 * password field and checkbox, two layouts and a RoundProcess progress view, plus three clickable
 * views whose clicks go through debouncing listeners to target.onViewClicked. The constructor
 * resolves each id under the root and casts it. unbind clears the fields and then the listeners,
 * and throws if called twice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.views.RoundProcess;

public class YKWifiConfigActivity_ViewBinding implements Unbinder {
  private YKWifiConfigActivity target;

  /**
   * Private copies of the three clickable views, kept only so unbind can remove their listeners.
   */
  private View imgBtnClearView;

  private View btnWifiAddView;

  private View titleImgbtnRightView;

  public YKWifiConfigActivity_ViewBinding(YKWifiConfigActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The title button is bound last, so if title_imgbtn_right is missing, the exception comes after
   * every other field is already set.
   */
  public YKWifiConfigActivity_ViewBinding(final YKWifiConfigActivity target, View source) {
    this.target = target;

    View view;
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.edtWifiPassword = Utils.findRequiredViewAsType(source, R.id.edt_wifi_password, "field 'edtWifiPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_btn_clear, "field 'imgBtnClear' and method 'onViewClicked'");
    target.imgBtnClear = Utils.castView(view, R.id.img_btn_clear, "field 'imgBtnClear'", ImageButton.class);
    imgBtnClearView = view;
    // A rapid second tap is dropped until the listener re-enables on the main thread.
    // onViewClicked receives the view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkBoxPswOpt = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_opt, "field 'checkBoxPswOpt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_wifi_add, "field 'btnWifiAdd' and method 'onViewClicked'");
    target.btnWifiAdd = Utils.castView(view, R.id.btn_wifi_add, "field 'btnWifiAdd'", Button.class);
    btnWifiAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPasswrod = Utils.findRequiredViewAsType(source, R.id.layout_passwrod, "field 'layoutPasswrod'", RelativeLayout.class);
    // castView checks that the inflated round_process element is a RoundProcess instance and
    // throws otherwise.
    target.roundProcess = Utils.findRequiredViewAsType(source, R.id.round_process, "field 'roundProcess'", RoundProcess.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YKWifiConfigActivity target = this.target;
    // The null check makes unbind single-use: the first call clears target, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiName = null;
    target.edtWifiPassword = null;
    target.imgBtnClear = null;
    target.checkBoxPswOpt = null;
    target.btnWifiAdd = null;
    target.layoutPasswrod = null;
    target.roundProcess = null;
    target.layoutProcess = null;
    target.titleImgbtnRight = null;

    // The listener removals come after the field nulling because they use the private view copies,
    // not the already-cleared activity fields.
    imgBtnClearView.setOnClickListener(null);
    imgBtnClearView = null;
    btnWifiAddView.setOnClickListener(null);
    btnWifiAddView = null;
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
  }
}
