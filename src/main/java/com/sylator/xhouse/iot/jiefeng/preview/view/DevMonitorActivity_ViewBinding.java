/*
 * Looks up the views of a DevMonitorActivity layout by id, stores them in the activity's fields,
 * and sends clicks on 42 of them to the activity's single onViewClicked method. The constructor
 * does all the binding in one pass. Each required view is found under the given root and cast to
 * the field's widget type where the field has one. If the view is clickable here, it is also kept
 * in a private field and given a debouncing listener. unbind reverses this: it nulls the 50
 * activity fields and detaches every listener, and it may be called only once per binding.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.xm.ui.media.MultiWinLayout;

/**
 * Keeps the bound activity and one reference per view that got a listener, so that unbind can
 * detach exactly the listeners the constructor attached; these private fields are the only record
 * of them.
 */
public class DevMonitorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the end of construction until unbind; unbind treats null here as the sign that
   * the bindings were already cleared.
   */
  private DevMonitorActivity target;

  /**
   * Each view7f... field holds the view that received a listener in the constructor; each is
   * written once there and read only in unbind, which detaches the listener and clears the field.
   */
  private View view7f090828;

  private View view7f09082e;

  private View view7f09082a;

  private View view7f090829;

  private View view7f090455;

  private View view7f09097b;

  private View view7f09076f;

  private View view7f0902f4;

  private View view7f09082f;

  private View view7f090590;

  private View view7f090ac2;

  private View view7f0900dd;

  private View view7f090134;

  private View view7f090319;

  private View view7f0900b2;

  private View view7f090108;

  private View view7f090528;

  private View view7f09092c;

  private View view7f09051c;

  private View view7f09092d;

  private View view7f0903ac;

  private View view7f090384;

  private View view7f0905c1;

  private View view7f0903c2;

  private View view7f0905c0;

  private View view7f09039f;

  private View view7f0905bf;

  private View view7f09038a;

  private View view7f09051d;

  private View view7f090380;

  private View view7f0903ab;

  private View view7f09039e;

  private View view7f0903c1;

  private View view7f090388;

  private View view7f090340;

  private View view7f090336;

  private View view7f090389;

  private View view7f090527;

  private View view7f0904bd;

  private View view7f0903b6;

  private View view7f090386;

  /**
   * Kept only so unbind can reach this view's listener, because the ll_btn_camera view has no
   * matching field on the activity.
   */
  private View view7f0905e4;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set; if
   * it isn't, the first required lookup finds nothing and throws.
   */
  public DevMonitorActivity_ViewBinding(DevMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is relative to source, so any root holding the same layout works. Binding runs
   * top to bottom and is all-or-nothing: a missing id or wrong type throws an
   * IllegalStateException at that step. The fields assigned before that step stay set on target,
   * and the caller gets no binding object to unbind, since the constructor never returned.
   */
  public DevMonitorActivity_ViewBinding(final DevMonitorActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every block, so each found view is copied into its own view7f...
    // field before the next lookup overwrites it.
    View view;
    // The description string names both the field and the method and is only used to build the
    // exception message when the id is absent under source.
    view = Utils.findRequiredView(source, R.id.title_btn_back, "field 'titleBtnBack' and method 'onViewClicked'");
    // castView checks the type against ImageButton; if the layout used, say, a plain ImageView for
    // this id, this throws naming titleBtnBack rather than leaving a later ClassCastException.
    target.titleBtnBack = Utils.castView(view, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    view7f090828 = view;
    // DebouncingOnClickListener drops repeated clicks: after one click is delivered, further
    // clicks on any view using this listener type are ignored until it re-enables itself on the
    // next main-thread pass. Two quick taps on two different buttons below therefore yield a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so this view holds a reference to the activity
        // until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    // The title text is clickable too and goes to the same onViewClicked as the buttons, so that
    // method receives it as v and must tell it apart from the others.
    view = Utils.findRequiredView(source, R.id.title_tv_text, "field 'titleTvText' and method 'onViewClicked'");
    target.titleTvText = Utils.castView(view, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    view7f09082e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A single call finds and type-checks the view; no listener is attached, so no view7f... field
    // is kept for it.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    view7f09082a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view7f090829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The play window is cast to MultiWinLayout, so the layout must use that class or a subclass
    // under this id, and it also receives clicks.
    view = Utils.findRequiredView(source, R.id.layoutPlayWnd, "field 'playWndLayout' and method 'onViewClicked'");
    target.playWndLayout = Utils.castView(view, R.id.layoutPlayWnd, "field 'playWndLayout'", MultiWinLayout.class);
    view7f090455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to ImageView, so the layout must declare an ImageView or subclass for this id whatever
    // its name suggests.
    view = Utils.findRequiredView(source, R.id.tv_look_people, "field 'tvLookPeople' and method 'onViewClicked'");
    target.tvLookPeople = Utils.castView(view, R.id.tv_look_people, "field 'tvLookPeople'", ImageView.class);
    view7f09097b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgPlay is bound for the activity's own use only; clicks on it reach onViewClicked only if
    // they fall through to a clickable parent, which this binding does not decide.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_p2pview, "field 'rlP2pview' and method 'onViewClicked'");
    target.rlP2pview = Utils.castView(view, R.id.rl_p2pview, "field 'rlP2pview'", RelativeLayout.class);
    view7f09076f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_back_full keeps its underscored field name as written on the activity; the string passed
    // here must match it for error messages to point at the right field.
    view = Utils.findRequiredView(source, R.id.img_back_full, "field 'img_back_full' and method 'onViewClicked'");
    target.img_back_full = Utils.castView(view, R.id.img_back_full, "field 'img_back_full'", ImageView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_text_top, "field 'titleTvTextTop' and method 'onViewClicked'");
    target.titleTvTextTop = Utils.castView(view, R.id.title_tv_text_top, "field 'titleTvTextTop'", TextView.class);
    view7f09082f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_top, "field 'layoutTop' and method 'onViewClicked'");
    target.layoutTop = Utils.castView(view, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    view7f090590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view_f is stored as a plain View with no cast, so any widget type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.view_f, "field 'viewF' and method 'onViewClicked'");
    target.viewF = view;
    view7f090ac2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four *_top direction buttons and the control image between them are all clickable, each
    // with its own listener, unlike the plain btnLeft, btnUp, btnDown and btnRight further down.
    view = Utils.findRequiredView(source, R.id.btn_left_top, "field 'btnLeftTop' and method 'onViewClicked'");
    target.btnLeftTop = Utils.castView(view, R.id.btn_left_top, "field 'btnLeftTop'", Button.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up_top, "field 'btnUpTop' and method 'onViewClicked'");
    target.btnUpTop = Utils.castView(view, R.id.btn_up_top, "field 'btnUpTop'", Button.class);
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_control_top, "field 'imgControlTop' and method 'onViewClicked'");
    target.imgControlTop = Utils.castView(view, R.id.img_control_top, "field 'imgControlTop'", ImageView.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_top, "field 'btnDownTop' and method 'onViewClicked'");
    target.btnDownTop = Utils.castView(view, R.id.btn_down_top, "field 'btnDownTop'", Button.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_top, "field 'btnRightTop' and method 'onViewClicked'");
    target.btnRightTop = Utils.castView(view, R.id.btn_right_top, "field 'btnRightTop'", Button.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The top control container is a LinearLayout, while its counterpart layout_ptz_control below
    // is cast to FrameLayout; changing either container type in the layout needs the matching
    // field type changed on the activity.
    view = Utils.findRequiredView(source, R.id.layout_ptz_control_top, "field 'layoutPtzControlTop' and method 'onViewClicked'");
    target.layoutPtzControlTop = Utils.castView(view, R.id.layout_ptz_control_top, "field 'layoutPtzControlTop'", LinearLayout.class);
    view7f090528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvFluency and tvFluencyF are separate views with separate listeners; both route to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_fluency, "field 'tvFluency' and method 'onViewClicked'");
    target.tvFluency = Utils.castView(view, R.id.tv_fluency, "field 'tvFluency'", TextView.class);
    view7f09092c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_opt, "field 'layoutOpt' and method 'onViewClicked'");
    target.layoutOpt = Utils.castView(view, R.id.layout_opt, "field 'layoutOpt'", LinearLayout.class);
    view7f09051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fluency_f, "field 'tvFluencyF' and method 'onViewClicked'");
    target.tvFluencyF = Utils.castView(view, R.id.tv_fluency_f, "field 'tvFluencyF'", TextView.class);
    view7f09092d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvRate is looked up and type-checked only; it gets no listener.
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_sound_f, "field 'imgSoundF' and method 'onViewClicked'");
    target.imgSoundF = Utils.castView(view, R.id.img_sound_f, "field 'imgSoundF'", ImageView.class);
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ptz_control, "field 'imgPtzControl' and method 'onViewClicked'");
    target.imgPtzControl = Utils.castView(view, R.id.img_ptz_control, "field 'imgPtzControl'", ImageView.class);
    view7f090384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lineVoice, lineScreenshot and lineRecord are stored as plain Views without a cast, like
    // viewF, and each still gets its own listener.
    view = Utils.findRequiredView(source, R.id.line_voice, "field 'lineVoice' and method 'onViewClicked'");
    target.lineVoice = view;
    view7f0905c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voice_top, "field 'imgVoiceTop' and method 'onViewClicked'");
    target.imgVoiceTop = Utils.castView(view, R.id.img_voice_top, "field 'imgVoiceTop'", ImageView.class);
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_screenshot, "field 'lineScreenshot' and method 'onViewClicked'");
    target.lineScreenshot = view;
    view7f0905c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_screenshot_top, "field 'imgScreenshotTop' and method 'onViewClicked'");
    target.imgScreenshotTop = Utils.castView(view, R.id.img_screenshot_top, "field 'imgScreenshotTop'", ImageView.class);
    view7f09039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_record, "field 'lineRecord' and method 'onViewClicked'");
    target.lineRecord = view;
    view7f0905bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_record_top, "field 'imgRecordTop' and method 'onViewClicked'");
    target.imgRecordTop = Utils.castView(view, R.id.img_record_top, "field 'imgRecordTop'", ImageView.class);
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fullscreen options container is itself clickable, in addition to the views it may
    // contain, so a tap on empty space inside it also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_opt_fullscreen, "field 'layoutOptFullscreen' and method 'onViewClicked'");
    target.layoutOptFullscreen = Utils.castView(view, R.id.layout_opt_fullscreen, "field 'layoutOptFullscreen'", LinearLayout.class);
    view7f09051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_back, "field 'imgPlayBack' and method 'onViewClicked'");
    target.imgPlayBack = Utils.castView(view, R.id.img_play_back, "field 'imgPlayBack'", ImageView.class);
    view7f090380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sound, "field 'imgSound' and method 'onViewClicked'");
    target.imgSound = Utils.castView(view, R.id.img_sound, "field 'imgSound'", ImageView.class);
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_screenshot, "field 'imgScreenshot' and method 'onViewClicked'");
    target.imgScreenshot = Utils.castView(view, R.id.img_screenshot, "field 'imgScreenshot'", ImageView.class);
    view7f09039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onViewClicked'");
    target.imgVoice = Utils.castView(view, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_record, "field 'imgRecord' and method 'onViewClicked'");
    target.imgRecord = Utils.castView(view, R.id.img_record, "field 'imgRecord'", ImageView.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_images, "field 'imgImages' and method 'onViewClicked'");
    target.imgImages = Utils.castView(view, R.id.img_images, "field 'imgImages'", ImageView.class);
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fullscreen, "field 'imgFullscreen' and method 'onViewClicked'");
    target.imgFullscreen = Utils.castView(view, R.id.img_fullscreen, "field 'imgFullscreen'", ImageView.class);
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnLeft and btnUp get only a lookup and type check; this binding attaches no click listener
    // to them.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'btnUp'", Button.class);
    // imgRecordList falls between the bare direction buttons in the binding order, but it does get
    // a listener like the other image views.
    view = Utils.findRequiredView(source, R.id.img_recordList, "field 'imgRecordList' and method 'onViewClicked'");
    target.imgRecordList = Utils.castView(view, R.id.img_recordList, "field 'imgRecordList'", ImageView.class);
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnDown and btnRight complete the four direction buttons that this binding leaves without
    // listeners.
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    view = Utils.findRequiredView(source, R.id.layout_ptz_control, "field 'layoutPtzControl' and method 'onViewClicked'");
    target.layoutPtzControl = Utils.castView(view, R.id.layout_ptz_control, "field 'layoutPtzControl'", FrameLayout.class);
    view7f090527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_else, "field 'layoutElse' and method 'onViewClicked'");
    target.layoutElse = Utils.castView(view, R.id.layout_else, "field 'layoutElse'", LinearLayout.class);
    view7f0904bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgBg is only bound, never given a listener here.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_talking, "field 'imgTalking' and method 'onViewClicked'");
    target.imgTalking = Utils.castView(view, R.id.img_talking, "field 'imgTalking'", ImageView.class);
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_push_msg, "field 'imgPushMsg' and method 'onViewClicked'");
    target.imgPushMsg = Utils.castView(view, R.id.img_push_msg, "field 'imgPushMsg'", ImageView.class);
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_play is the last field bound without a listener, making nine in all.
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    // ll_btn_camera has no field on the activity, so its description names only the method. The
    // view is found without a cast and kept solely in view7f0905e4 so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "method 'onViewClicked'");
    view7f0905e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once. A second call finds target already null and throws, rather than calling
   * setOnClickListener on the view7f... fields it cleared the first time, which would fail with a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the activity's fields are still
    // nulled through this reference.
    DevMonitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, the binding still counts as
    // cleared and a retry fails at the check above instead of running twice.
    this.target = null;

    // All 50 activity fields are nulled, including the nine bound without listeners, so code that
    // reads them after unbind gets null instead of a view from the torn-down layout.
    target.titleBtnBack = null;
    target.titleTvText = null;
    target.rl_title = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.playWndLayout = null;
    target.tvLookPeople = null;
    target.imgPlay = null;
    target.rlP2pview = null;
    target.img_back_full = null;
    target.titleTvTextTop = null;
    target.layoutTop = null;
    target.viewF = null;
    target.btnLeftTop = null;
    target.btnUpTop = null;
    target.imgControlTop = null;
    target.btnDownTop = null;
    target.btnRightTop = null;
    target.layoutPtzControlTop = null;
    target.tvFluency = null;
    target.layoutOpt = null;
    target.tvFluencyF = null;
    target.tvRate = null;
    target.imgSoundF = null;
    target.imgPtzControl = null;
    target.lineVoice = null;
    target.imgVoiceTop = null;
    target.lineScreenshot = null;
    target.imgScreenshotTop = null;
    target.lineRecord = null;
    target.imgRecordTop = null;
    target.layoutOptFullscreen = null;
    target.imgPlayBack = null;
    target.imgSound = null;
    target.imgScreenshot = null;
    target.imgVoice = null;
    target.imgRecord = null;
    target.imgImages = null;
    target.imgFullscreen = null;
    target.btnLeft = null;
    target.btnUp = null;
    target.imgRecordList = null;
    target.btnDown = null;
    target.btnRight = null;
    target.layoutPtzControl = null;
    target.layoutElse = null;
    target.imgBg = null;
    target.imgTalking = null;
    target.imgPushMsg = null;
    target.ll_play = null;

    // Listeners are removed through the stored view7f... references rather than through the
    // activity's fields, because those were just nulled and ll_btn_camera never had one. Removing
    // each listener drops the view's reference to the activity held by the captured target.
    view7f090828.setOnClickListener(null);
    view7f090828 = null;
    view7f09082e.setOnClickListener(null);
    view7f09082e = null;
    view7f09082a.setOnClickListener(null);
    view7f09082a = null;
    view7f090829.setOnClickListener(null);
    view7f090829 = null;
    view7f090455.setOnClickListener(null);
    view7f090455 = null;
    view7f09097b.setOnClickListener(null);
    view7f09097b = null;
    view7f09076f.setOnClickListener(null);
    view7f09076f = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f09082f.setOnClickListener(null);
    view7f09082f = null;
    view7f090590.setOnClickListener(null);
    view7f090590 = null;
    view7f090ac2.setOnClickListener(null);
    view7f090ac2 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090528.setOnClickListener(null);
    view7f090528 = null;
    view7f09092c.setOnClickListener(null);
    view7f09092c = null;
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
    view7f09092d.setOnClickListener(null);
    view7f09092d = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0905c0.setOnClickListener(null);
    view7f0905c0 = null;
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
    view7f0905bf.setOnClickListener(null);
    view7f0905bf = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f09051d.setOnClickListener(null);
    view7f09051d = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f09039e.setOnClickListener(null);
    view7f09039e = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    // This is the last of the 42 listener views. After this, the binding holds no views and no
    // target, and any further unbind call throws.
    view7f0905e4.setOnClickListener(null);
    view7f0905e4 = null;
  }
}
