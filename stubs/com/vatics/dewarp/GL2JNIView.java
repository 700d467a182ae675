package com.vatics.dewarp;

/**
 * Stand-in for the camera SDK's fish-eye dewarp GL view (GL2JNIView): only its lens types.
 */
public class GL2JNIView {

    /**
     * Lens type of a fish-eye picture.
     */
    public enum FecType {
        GENERAL_180VR,
        GENERAL_360VR
    }
}
