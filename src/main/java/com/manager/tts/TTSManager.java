/*
 * Sends text to a remote text-to-speech service through a Retrofit interface built in the
 * constructor. textToAudio removes punctuation, maps the voice type to a "female" or "male" string
 * and enqueues an asynchronous call. The call's TextToAudioCallback receives this manager, so it
 * can reach the public listener field.
 */
package com.manager.tts;

import android.text.TextUtils;

import com.manager.tts.serverinteraction.TTSManagerServerInteraction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Retrofit;

public class TTSManager {
    public final OnTTSManagerListener listener;
    public final TTSManagerServerInteraction serverInteraction;
    public interface OnTTSManagerListener{
        /**
         * on tts Listener
         * @param status 状态
         * @param data 数据
         * @param dataLen 数据长度
         */
        void onTTSResult(int status, byte[] data, int dataLen);
    }
    public TTSManager(OnTTSManagerListener listener) {
        this.listener = listener;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://tts.service.example/");
        Retrofit retrofit = builder.build();
        serverInteraction = retrofit.create(TTSManagerServerInteraction.class);
    }

    /**
     * Returns false for null or empty text. Returns true once the request is enqueued, before any
     * audio arrives, so true only means the call was sent. For example, "Hi, there!" is sent as
     * "Hi there".
     */
    public boolean textToAudio(String text, VOICE_TYPE voiceType){
        if (TextUtils.isEmpty(text)) return false;
        try {
            Pattern p = Pattern
                    .compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]");
            Matcher m = p.matcher(text);
            text = m.replaceAll("");
            // Trimming after removal drops spaces left behind where leading or trailing
            // punctuation was.
            text = text.trim();
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Any voice type other than Female, including null, maps to "male".
            serverInteraction.textToAudio(text, voiceType == VOICE_TYPE.Female ? "female" : "male")
                    .enqueue(new TextToAudioCallback(this));
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    public enum VOICE_TYPE {
        Male, Female
    }
}
