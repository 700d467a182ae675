/*
 * Data holder for a voice prompt's text and enum value, with public fields and a toString that
 * prints both, showing null for unset ones.
 */
package com.sylator.xhouse.iot.jiefeng;

public class TipVoiceBean {
    public String VoiceText;
    public Integer VoiceEnum;

    @Override
    public String toString() {
        return "TipVoiceBean{" +
                "VoiceText='" + VoiceText + '\'' +
                ", VoiceEnum=" + VoiceEnum +
                '}';
    }
}
