package com.manager.tts;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the audio of a text-to-speech reply to the manager's listener: the HTTP status with the
 * audio bytes, or -1 with no data when the request failed.
 */
final class TextToAudioCallback implements Callback<ResponseBody> {

    final TTSManager manager;

    TextToAudioCallback(TTSManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (manager.listener == null) {
            return;
        }
        byte[] data = null;
        ResponseBody body = response.body();
        if (body != null) {
            try {
                data = body.bytes();
            } catch (IOException e) {
                e.printStackTrace();
                manager.listener.onTTSResult(-1, null, 0);
                return;
            }
        }
        manager.listener.onTTSResult(response.code(), data, data == null ? 0 : data.length);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (manager.listener != null) {
            manager.listener.onTTSResult(-1, null, 0);
        }
    }
}
