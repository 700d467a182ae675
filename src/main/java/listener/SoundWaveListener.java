package listener;

import device.CameraDevice2;

/**
 * Told of a camera that joined the network after the sound wave (onNext) and of the end of a round
 * of sound-wave sending (onStopSend).
 */
public interface SoundWaveListener {

    void onNext(CameraDevice2 device);

    void onStopSend();
}
