package sender;

import android.content.Context;

/**
 * Stand-in for the sound-wave SDK's send job (Wi-Fi name and password, the phone's IP and a port
 * played as sound). The native sound-wave library is not here, so nothing is played.
 */
public class WaveSendTask implements Runnable {

    public WaveSendTask(WaveSender sender, String ssid, String ssidAndPwd, byte[] ipBytes, byte[] portBytes,
            Context context, String password) {
    }

    @Override
    public void run() {
    }
}
