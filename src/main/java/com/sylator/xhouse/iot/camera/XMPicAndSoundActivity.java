/*
 * Edits a camera's picture and sound settings, meaning image flip, mirror and speaker volume. Flip
 * and mirror live in a CameraImageConfig. initData asks the presenter to fetch it, onUpdateView
 * parses it into the checkboxes, and each toggle sends the whole updated config back through the
 * presenter. Volume goes through DeviceConfigHelper.queryVolume, with code 4 at startup and code 5
 * when the slider is released. Results arrive as XMConfigEvent on the EventBus main thread, which
 * moves the slider and hides the progress dialog.
 */
package com.sylator.xhouse.iot.camera;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.XMConfigEvent;
import com.sylator.xhouse.iot.jiefeng.DeviceConfigHelper;
import com.sylator.xhouse.iot.jiefeng.imageconfig.listener.DevCameraSetContract;
import com.sylator.xhouse.iot.jiefeng.imageconfig.presenter.DevCameraSetPresenter;
import com.lib.sdk.bean.StringUtils;

import org.greenrobot.eventbus.ThreadMode;

import config.CameraImageConfig;
import android.widget.ImageButton;
import android.widget.Button;

public class XMPicAndSoundActivity extends BaseActivity implements DevCameraSetContract.IDevCameraSetView {
    /**
     * vodieNum holds the last value reported by the slider, whether the user moved it or
     * setProgress from an event did.
     */
    int vodieNum;
    TextView titleTvText, tvProgress, tvVideoType, tvRecodeQualityProgress;


    LinearLayout layoutType;
    SeekBar sbVoide, sbRecordQuality;
    int REQUESTVOIDETYPE = 1;
    DevCameraSetPresenter presenter;
    CheckBox cbSwitch, cb_switchleft;

    /**
     * This is the single config object that both toggles edit. The presenter always receives its
     * full serialized state, so one toggle also re-sends the other's current value.
     */
    private CameraImageConfig mCamera;
    String devId, callPwd;
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };
    int voideQuality;
    boolean isFirst;
    String type;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initViews() {
        titleTvText.setText(getResources().getString(R.string.picture_and_sound));

        layoutType.setVisibility(View.GONE);
        sbVoide.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // onProgressChanged also fires for setProgress calls, so event updates refresh
                // this label and vodieNum too.
                tvProgress.setText(progress + "%");
                vodieNum = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int voideNum2 = vodieNum;
                // The dialog is hidden in onEventMainThread when an XMConfigEvent arrives. The
                // value sent is the slider's final position, from 0 to the slider's max.
                showProDialog();
                tvProgress.setText(seekBar.getProgress() + "%");
                DeviceConfigHelper.queryVolume(seekBar.getProgress(), 5, devId);
            }
        });
        // The listener is stored in a field so onViewClicked can call it as well. A CheckBox
        // toggles its state before the click listener runs, so isChecked() already shows the new
        // choice.
        findViewById(R.id.cb_switchup).setOnClickListener(flipListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbSwitch.isChecked()) {
                    mCamera.setFlip(true);
                } else {
                    mCamera.setFlip(false);
                }
                presenter.setCameraInfo(mCamera.getConfig());
            }
        });
        findViewById(R.id.cb_switchleft).setOnClickListener(mirrorListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_switchleft.isChecked()) {
                    mCamera.setMirror(true);
                } else {
                    mCamera.setMirror(false);
                }
                presenter.setCameraInfo(mCamera.getConfig());
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_and_soundxm);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);

        cbSwitch = (CheckBox) findViewById(R.id.cb_switchup);
        cb_switchleft = (CheckBox) findViewById(R.id.cb_switchleft);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        sbVoide = (SeekBar) findViewById(R.id.sb_voide);

        tvRecodeQualityProgress = (TextView) findViewById(R.id.tv_recode_quality_progress);
        sbRecordQuality = (SeekBar) findViewById(R.id.sb_record_quality);
        tvVideoType = (TextView) findViewById(R.id.tv_video_type);
        layoutType = (LinearLayout) findViewById(R.id.layout_type);
        // Registration here is paired with unregister in onDestroy. Without it, volume events
        // would not reach this screen.
        EventBus.getDefault().register(this);
        devId = getIntent().getStringExtra("devId");
        presenter = new DevCameraSetPresenter(this);
        // mCamera must exist before initViews, because the toggle listeners use it.
        mCamera = new CameraImageConfig();
        initViews();
        initData();

    }

    public void initData() {
        presenter.setDevId(devId);
        presenter.getCameraInfo();
        DeviceConfigHelper.queryVolume(0, 4, devId);
    }

    @Override
    public void onUpdateView(String data, boolean successed) {
        // Data is applied only if it is non-empty, does not start with '0' and parses. A reply
        // such as "0..." is ignored, so the checkboxes keep their earlier state.
        if (!StringUtils.isStringNULL(data) && data.charAt(0) != '0' && mCamera.parse(data)) {
            Log.e("stateerr", data + "====" + mCamera.isFlip());
            mCamera.refresh();
            cbSwitch.setChecked(mCamera.isFlip());
            cb_switchleft.setChecked(mCamera.isMirror());
        }
    }

    @Override
    public void onSaveResult(int status) {
        CameraLogUtils.logIntAndString(status, "", "stateerr");
    }

    @Override
    public void error(String error) {
        CameraLogUtils.logConcatPlain(error, "", "stateerror");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(XMConfigEvent timeEvent) {
        hindProDialog();
        // Both codes move the slider to the reported value. Only type 5, the one sent on slider
        // release, also shows the success toast. Any other type only hides the dialog.
        if (timeEvent.type == 4) {
            sbVoide.setProgress(timeEvent.vaule);
            tvProgress.setText(timeEvent.vaule + "%");
        } else if (timeEvent.type == 5) {
            sbVoide.setProgress(timeEvent.vaule);
            tvProgress.setText(timeEvent.vaule + "%");
            showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
        }

    }

    /**
     * Views the view binding fills in.
     */
    ImageButton titleBtnBack;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;

    /**
     * The click listeners set in this screen, kept so the view binding can reach them.
     */
    View.OnClickListener flipListener;
    View.OnClickListener mirrorListener;

    /**
     * Called by the view binding for cb_switchup, cb_switchleft; runs the screen's listener for each.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cb_switchup) {
            flipListener.onClick(view);
        } else if (id == R.id.cb_switchleft) {
            mirrorListener.onClick(view);
        }
    }
}
