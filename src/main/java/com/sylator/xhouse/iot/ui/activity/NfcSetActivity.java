/*
 * Walks the user through writing an open or close action for a device onto an NFC tag, using one
 * bottom dialog per step. showStep records the current step in mStep, replaces the current dialog
 * and sets whether the reader is wanted. updateReaderMode then brings the adapter's reader mode in
 * line with that wish. The reader callback and the button listeners reach back into the activity
 * through the static accessors to move between steps. startWriting builds a URL and hands it with
 * the held tag to an NfcWriteTask on a new thread. The lifecycle methods show an enable-NFC
 * prompt, start the wizard once, and turn reader mode off while paused and back on when resumed.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import androidx.core.content.ContextCompat;

public class NfcSetActivity extends BaseActivity {

    private static final String TAG = "NfcSetActivity";

    // Steps
    //   1 = select action (open/close)
    //   2 = waiting for first tap
    //   3 = tag detected
    //   4 = writing
    //   5 = fail
    //   6 = success
    //   7 = test reading (second tap)
    public static final int STEP_IDLE = 0;
    private static final int STEP_SELECT = 1;
    private static final int STEP_WAITING = 2;
    private static final int STEP_DETECTED = 3;
    private static final int STEP_WRITING = 4;
    private static final int STEP_FAIL = 5;
    private static final int STEP_SUCCESS = 6;
    private static final int STEP_TEST = 7;

    /**
     * The chosen code is sent as the "code" query parameter of the URL written to the tag.
     */
    private static final String CODE_OPEN = "01";   // 开
    private static final String CODE_CLOSE = "02";  // 关

    private static final String NFC_URL_PREFIX = "https://nfc.example/nfc";

    // READER flags: NFC-A | NFC-B | NFC-F | NFC-V
    private static final int READER_FLAGS =
        NfcAdapter.FLAG_READER_NFC_A
        | NfcAdapter.FLAG_READER_NFC_B
        | NfcAdapter.FLAG_READER_NFC_F
        | NfcAdapter.FLAG_READER_NFC_V;
    Long deviceId;
    String deviceName;
    String deviceNo;
    //终端类型
    String deviceType;

    // NFC state
    private NfcAdapter mNfcAdapter;
    /**
     * Set only by showStep. The reader callback and listeners read it through getStep.
     */
    private int mStep = STEP_SELECT;
    private String mSelectedCode = null;   // CODE_OPEN or CODE_CLOSE
    private Tag mHeldTag;
    /**
     * Ensures the select dialog opens only on the first resume where NFC is enabled, not on every
     * later resume.
     */
    private boolean mWizardStarted = false;
    /**
     * Guards against stacking a second enable-NFC prompt when the activity resumes while the first
     * prompt is still open. clearNfcPromptShowing resets it.
     */
    private boolean mNfcPromptShowing = false;
    // Reader-mode management
    private boolean mWantReader = false;     // desired reader state from UI
    private boolean mReaderOn = false;       // currently actually enabled

    // Current dialog
    private Dialog mCurrentDialog;
    /**
     * Kept so that showStep, dismissCurrentDialog and onDestroy can stop the endless pulse before
     * its icon goes away.
     */
    private ObjectAnimator mPulseAnim;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfcset);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceName = getIntent().getStringExtra("deviceName");
        deviceNo = getIntent().getStringExtra("deviceNo");
        // A missing extra gives 0 as the device id.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        setBarTitle(getString(R.string.nfcset));
        ImageView imgDeviceIcon = (ImageView) findViewById(R.id.img_device_icon);
        TextView tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
        TextView tvDeviceNo = (TextView) findViewById(R.id.tv_device_no);
        imgDeviceIcon.setImageResource(CommonUtils.getDeviceCardIconRes(deviceType));
        tvDeviceName.setText(deviceName);
        tvDeviceNo.setText(deviceNo);
        registerBack();
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // With no adapter, finish() is called, but the method still runs to its end. onResume
        // later returns early on the null adapter.
        if (mNfcAdapter == null) {
            showToastShort(getString(R.string.nfc_no_support));
            finish();
        }

    }

    // ── Lifecycle ────────────────────────────────────────────────────────────────────

    @Override
    public final void onResume() {
        super.onResume();
        if (mNfcAdapter == null) return;

        if (!mNfcAdapter.isEnabled()) {
            // While NFC is off, the wizard does not start. It starts on a later resume once NFC
            // has been enabled.
            if (!mNfcPromptShowing) {
                mNfcPromptShowing = true;
                AlertDialog.Builder b = new AlertDialog.Builder(this);
                b.setTitle(getString(R.string.nfc_no_enable_title));
                b.setMessage(getString(R.string.nfc_no_enable_msg));
                b.setPositiveButton(getString(R.string.nfc_go_enable), new NfcSettingsClickListener(this));
                b.setNegativeButton(getString(R.string.dialog_cancel), new NfcSetDialogClickListener(this));
                b.setCancelable(false);
                b.show();
            }
        } else if (!mWizardStarted) {
            mWizardStarted = true;
            showStep(STEP_SELECT, null);
        }

        // Push current want-state to the hardware.
        mReaderOn = false;   // mark dirty so next updateReaderMode actually runs
        updateReaderMode();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Activity going to background — disable reader mode now.
        if (mNfcAdapter != null) {
            try { mNfcAdapter.disableReaderMode(this); }
            catch (Exception e) { cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("disableReaderMode onPause error: "), TAG); }
        }
        // mWantReader is left as it is, so that onResume can restore the reader state of the step
        // that was showing.
        mReaderOn = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mPulseAnim != null) { mPulseAnim.cancel(); mPulseAnim = null; }
        if (mCurrentDialog != null) {
            if (mCurrentDialog.isShowing()) {
                try { mCurrentDialog.dismiss(); } catch (Exception e) {
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("dismiss dialog error: "), TAG);
                }
            }
            mCurrentDialog = null;
        }
    }

    // ── Reader-mode management ────────────────────────────────────────────────────

    public final void setWantReader(boolean want) {
        mWantReader = want;
        updateReaderMode();
    }

    /**
     * Reconciles desired state (mWantReader) with actual state (mReaderOn).
     */
    public final void updateReaderMode() {
        if (mWantReader && !mReaderOn) {
            // Enabling is skipped on a finishing or destroyed activity. mReaderOn then stays
            // false, so a later call can try again.
            if (mNfcAdapter == null || isFinishing() || isDestroyed()) return;
            try {
                mNfcAdapter.enableReaderMode(this, mReaderCallback, READER_FLAGS, null);
                // This is set only after enableReaderMode returns. If the call throws, the state
                // stays off and can be retried.
                mReaderOn = true;
            } catch (Exception e) {
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("enableReaderMode error: "), TAG);
            }
        } else if (!mWantReader && mReaderOn) {
            if (mNfcAdapter != null) {
                try { mNfcAdapter.disableReaderMode(this); }
                catch (Exception e) { cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("disableReaderMode error: "), TAG); }
            }
            // The flag is cleared even when the adapter is null or the disable call throws, so the
            // activity never believes the reader is still on.
            mReaderOn = false;
        }
    }

    /**
     * This is an instance field, so it is created during construction, before onCreate, even
     * though it is declared below the methods that use it.
     */
    private final NfcAdapter.ReaderCallback mReaderCallback = new NfcTagCallback(this);

    // ── Writing logic ────────────────────────────────────────────────────────────────────────────

    public static int getStep(NfcSetActivity activity) {
        return activity.mStep;
    }

    public static void setHeldTag(NfcSetActivity activity, Tag tag) {
        activity.mHeldTag = tag;
    }

    public static void clearNfcPromptShowing(NfcSetActivity activity) {
        activity.mNfcPromptShowing = false;
    }

    public static void setSelectedCode(NfcSetActivity activity, String code) {
        activity.mSelectedCode = code;
    }

    public static void startWriting(NfcSetActivity activity) {
        Tag tag = activity.mHeldTag;
        // Without a held tag, nothing can be written, so the wizard goes back to waiting for a
        // tap.
        if (tag == null) {
            activity.showStep(STEP_WAITING, null);
            return;
        }
        String deviceIdPart = "deviceId=" + (activity.deviceId == null ? 0L : activity.deviceId);
        String deviceTypePart = "deviceType=" + (activity.deviceType == null ? "" : activity.deviceType);
        String codePart = "code=" + activity.mSelectedCode;
        // For example, deviceId 12, deviceType "A1" and code "01" give NFC_URL_PREFIX followed by
        // "?deviceId=12&deviceType=A1&code=01". Values are joined without URL encoding. A null
        // selected code appears as "code=null".
        String url = NFC_URL_PREFIX + "?" + deviceIdPart + "&" + deviceTypePart + "&" + codePart;
        // The writing dialog is shown before the thread starts. The write runs off the main thread
        // with the captured tag and URL.
        activity.showStep(STEP_WRITING, null);
        new Thread(new NfcWriteTask(activity, tag, url)).start();
    }

    public static String getSelectedCode(NfcSetActivity activity) {
        return activity.mSelectedCode;
    }

    // ── UI step management
    public final void showStep(int step, String info) {
        // The step is recorded before any dialog work, so a reader callback that runs during the
        // switch already sees the new step.
        mStep = step;

        if (mPulseAnim != null) {
            mPulseAnim.cancel();
            mPulseAnim = null;
        }

        // Only one wizard dialog is shown at a time. Each step replaces the previous dialog.
        dismissCurrentDialog();

        switch (step) {
            case STEP_SELECT: {
                // 选择操作 (开/关)
                setWantReader(false);
                // This is the only cancelable dialog. The wizard dialogs made by showWizardDialog
                // all ignore back and outside taps.
                Dialog d = createBottomDialog(R.layout.dialog_nfc_select_action, true);
                d.setOnCancelListener(new NfcSetCancelListener(this));
                View btnOpen = d.findViewById(R.id.btn_action_open);
                View btnClose = d.findViewById(R.id.btn_action_close);
                TextView tvOpen = (TextView) d.findViewById(R.id.tv_action_open);
                TextView tvClose = (TextView) d.findViewById(R.id.tv_action_close);
                ImageView imgCheckOpen = (ImageView) d.findViewById(R.id.img_check_open);
                ImageView imgCheckClose = (ImageView) d.findViewById(R.id.img_check_close);
                TextView btnNext = (TextView) d.findViewById(R.id.btn_wiz_next);
                TextView btnCancel = (TextView) d.findViewById(R.id.btn_wiz_cancel);

                btnCancel.setOnClickListener(new NfcSetFinishListener(this));

                final int orange = ContextCompat.getColor(this, R.color.orange_ea921a);

                NfcSetClickListener5 selectAction = new NfcSetClickListener5(this, btnOpen, btnClose, tvOpen, orange, tvClose, imgCheckOpen, imgCheckClose, btnNext);
                btnOpen.setOnClickListener(selectAction);
                btnClose.setOnClickListener(selectAction);

                // Restore previous selection
                if (!TextUtils.isEmpty(mSelectedCode)) {
                    boolean open = CODE_OPEN.equals(mSelectedCode);
                    btnOpen.setSelected(open);
                    btnClose.setSelected(!open);
                    tvOpen.setTextColor(open ? 0xFFFFFFFF : orange);
                    tvClose.setTextColor(open ? orange : 0xFFFFFFFF);
                    imgCheckOpen.setVisibility(open ? View.VISIBLE : View.GONE);
                    imgCheckClose.setVisibility(open ? View.GONE : View.VISIBLE);
                    btnNext.setEnabled(true);
                }

                btnNext.setOnClickListener(new NfcSetClickListener6(this));

                d.show();
                mCurrentDialog = d;
                break;
            }

            case STEP_WAITING: {
                // 等待NFC标签靠近
                setWantReader(true);
                // Any tag from an earlier attempt is dropped, so the next write uses only a tag
                // detected after this point.
                mHeldTag = null;
                showWizardDialog(
                    R.drawable.ic_nfc_tap, false,
                    getString(R.string.nfc_wiz_d2_title),
                    getString(R.string.nfc_wiz_d2_msg) + "\n" + getString(R.string.nfc_wiz_d2_waiting),
                    null, null,
                    getString(R.string.dialog_cancel), new NfcSetClickListener7(this),
                    true
                );
                break;
            }

            case STEP_DETECTED: {
                // 检测到NFC标签 → 写入
                setWantReader(true);
                showWizardDialog(
                    R.drawable.ic_nfc_tap, false,
                    getString(R.string.nfc_wiz_d3_title),
                    getString(R.string.nfc_wiz_d3_msg),
                    getString(R.string.nfc_wiz_write_btn), new NfcClickListener(this),
                    getString(R.string.dialog_cancel), new NfcSetClickListener8(this),
                    false
                );
                break;
            }

            case STEP_WRITING: {
                // 写入中…
                setWantReader(true);
                showWizardDialog(
                    R.drawable.ic_nfc_tap, true,
                    getString(R.string.nfc_wiz_writing),
                    getString(R.string.nfc_wiz_writing),
                    null, null, null, null,
                    false
                );
                break;
            }

            case STEP_FAIL: {
                // 写入失败
                setWantReader(false);
                // A non-empty info string is appended after a full-width colon, giving for example
                // the fail text, then "：", then the info. An empty or null info gives the fail
                // text alone.
                String failMsg = TextUtils.isEmpty(info)
                    ? getString(R.string.nfc_write_fail)
                    : getString(R.string.nfc_write_fail) + "：" + info;
                showWizardDialog(
                    R.drawable.ic_ios_fail, false,
                    getString(R.string.nfc_wiz_fail_title),
                    failMsg,
                    getString(R.string.nfc_wiz_retry), new NfcSetClickListener(this),
                    getString(R.string.nfc_wiz_rebind), new NfcSetClickListener4(this),
                    false
                );
                break;
            }

            case STEP_SUCCESS: {
                // 添加成功
                setWantReader(false);
                showWizardDialog(
                    R.drawable.ic_ios_success, false,
                    getString(R.string.nfc_wiz_success_title),
                    getString(R.string.nfc_wiz_success_msg),
                    getString(R.string.nfc_wiz_goto_test), new NfcSetClickListener3(this),
                    null, null,
                    false
                );
                break;
            }

            case STEP_TEST: {
                // 测试开关门功能
                setWantReader(false);
                showWizardDialog(
                    R.drawable.ic_nfc_tap, false,
                    getString(R.string.nfc_wiz_d4_title),
                    getString(R.string.nfc_wiz_d4_msg),
                    getString(R.string.nfc_wiz_test_ok), new NfcSetFinishListener(this),
                    getString(R.string.nfc_wiz_test_bad), new NfcFailClickListener(this),
                    true
                );
                break;
            }
        }
    }

    public final void dismissCurrentDialog() {
        if (mPulseAnim != null) {
            mPulseAnim.cancel();
            mPulseAnim = null;
        }

        if (mCurrentDialog != null) {
            // Dismissing is skipped on a finishing or destroyed activity, but the reference is
            // still cleared in every case.
            if (mCurrentDialog.isShowing() && !isFinishing() && !isDestroyed()) {
                try { mCurrentDialog.dismiss(); } catch (Exception e) {
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("dismiss dialog error: "), TAG);
                }
            }
            mCurrentDialog = null;
        }
    }

    /**
     * Creates a bottom-anchored dialog with a slide-up animation.
     * @param layoutRes The content layout to inflate
     * @param cancelable Whether the dialog can be cancelled
     */
    public final Dialog createBottomDialog(int layoutRes, boolean cancelable) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        dialog.setCancelable(cancelable);
        Window w = dialog.getWindow();
        if (w != null) {
            // no translucent overlay — dialogs slide up from bottom only
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setElevation(0);
            WindowManager.LayoutParams lp = w.getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the full width and is
            // as tall as its content, anchored to the bottom edge.
            lp.width = -1;
            lp.height = -2;
            lp.gravity = Gravity.BOTTOM;
            lp.y = 0;
            lp.windowAnimations = R.style.NfcBottomDialogAnimation;
            w.setAttributes(lp);
        }
        return dialog;
    }

    public final void showWizardDialog(int iconRes, boolean showProgress,
        String title, String msg,
        String positiveText, View.OnClickListener positiveListener,
        String negativeText, View.OnClickListener negativeListener,
        boolean animateIcon) {

        Dialog d = createBottomDialog(R.layout.dialog_nfc_wizard, false);

        ImageView iv = (ImageView) d.findViewById(R.id.iv_wiz_icon);
        ProgressBar pb = (ProgressBar) d.findViewById(R.id.pb_wiz);
        TextView tvTitle = (TextView) d.findViewById(R.id.tv_wiz_title);
        TextView tvMsg = (TextView) d.findViewById(R.id.tv_wiz_msg);
        TextView btnPos = (TextView) d.findViewById(R.id.btn_wiz_positive);
        TextView btnNeg = (TextView) d.findViewById(R.id.btn_wiz_negative);

        iv.setImageResource(iconRes);
        if (showProgress) {
            iv.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
        }

        tvTitle.setText(title);
        tvMsg.setText(msg);

        // A null text hides the button, so callers pass null to leave out the positive or negative
        // action.
        if (positiveText != null) {
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setEnabled(true);
            btnPos.setText(positiveText);
            btnPos.setOnClickListener(new NfcSetPositiveClickListener(this, positiveListener));
        } else {
            btnPos.setVisibility(View.GONE);
        }

        if (negativeText != null) {
            btnNeg.setVisibility(View.VISIBLE);
            btnNeg.setText(negativeText);
            btnNeg.setOnClickListener(new NullSafeClickListener(this, negativeListener));
        } else {
            btnNeg.setVisibility(View.GONE);
        }

        d.show();
        mCurrentDialog = d;

        // The pulse is only for a visible icon. When the progress bar replaces the icon, no
        // animation starts.
        if (animateIcon && !showProgress) {
            if (mPulseAnim != null) {
                mPulseAnim.cancel();
                mPulseAnim = null;
            }
            PropertyValuesHolder sx = PropertyValuesHolder.ofFloat("scaleX", 0.9F, 1.08F);
            PropertyValuesHolder sy = PropertyValuesHolder.ofFloat("scaleY", 0.9F, 1.08F);
            mPulseAnim = ObjectAnimator.ofPropertyValuesHolder(iv, sx, sy);
            mPulseAnim.setDuration(800);
            // -1 is INFINITE and 2 is REVERSE. The icon grows from 0.9 to 1.08 in 800 ms and
            // shrinks back in another 800 ms, a 1600 ms cycle that runs until it is cancelled.
            mPulseAnim.setRepeatCount(-1);
            mPulseAnim.setRepeatMode(2);
            mPulseAnim.start();
        }
    }

}
