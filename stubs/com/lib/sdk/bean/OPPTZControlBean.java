package com.lib.sdk.bean;

/**
 * Stand-in for the camera SDK's PTZ control bean (OPPTZControlBean).
 */
public class OPPTZControlBean {

    public String Command;

    public Parameter Parameter = new Parameter();

    /**
     * The PTZ command's arguments.
     */
    public static class Parameter {
        public int Channel;
        public int Preset;
        public String PresetName;
    }
}
