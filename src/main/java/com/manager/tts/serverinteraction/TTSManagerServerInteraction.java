package com.manager.tts.serverinteraction;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 文字转语音服务
 */
public interface TTSManagerServerInteraction {

    /**
     * @param text      要朗读的文字
     * @param voiceType male / female
     * @return 语音数据
     */
    @FormUrlEncoded
    @POST("tts")
    Call<ResponseBody> textToAudio(@Field("text") String text, @Field("voiceType") String voiceType);
}
