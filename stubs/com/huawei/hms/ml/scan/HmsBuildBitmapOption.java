package com.huawei.hms.ml.scan;

/**
 * Stand-in for the scan SDK's code bitmap options (HmsBuildBitmapOption).
 */
public class HmsBuildBitmapOption {

    /**
     * How much of a QR code may be lost and still be read.
     */
    public enum ErrorCorrectionLevel {
        L,
        M,
        Q,
        H
    }

    public final ErrorCorrectionLevel qrErrorCorrection;

    private HmsBuildBitmapOption(ErrorCorrectionLevel qrErrorCorrection) {
        this.qrErrorCorrection = qrErrorCorrection;
    }

    /**
     * Builds the options.
     */
    public static class Creator {

        private ErrorCorrectionLevel qrErrorCorrection = ErrorCorrectionLevel.L;

        public Creator setQRErrorCorrection(ErrorCorrectionLevel level) {
            this.qrErrorCorrection = level;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(qrErrorCorrection);
        }
    }
}
