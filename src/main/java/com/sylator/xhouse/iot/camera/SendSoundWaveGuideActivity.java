package com.sylator.xhouse.iot.camera;

import com.sylator.xhouse.iot.base.BaseActivity;

/**
 * Guide screen of the sound-wave add flow; CameraReceiverUtils registers its receiver.
 */
public class SendSoundWaveGuideActivity extends BaseActivity {
}
