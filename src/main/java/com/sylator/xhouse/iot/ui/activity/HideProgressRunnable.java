/*
 * Posted runnable that hides the recognize screen's progress dialog only while issend is set,
 * clearing the flag first so a repeat run does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class HideProgressRunnable implements Runnable {

    final BleCamreaRecognizeActivity bleCamreaRecognizeActivity;

    public HideProgressRunnable(BleCamreaRecognizeActivity activity) {
        bleCamreaRecognizeActivity = activity;
    }

    /*post runnable*/
    @Override
    public void run() {
        if(bleCamreaRecognizeActivity.issend){
            bleCamreaRecognizeActivity.issend = false;
            bleCamreaRecognizeActivity.hindProDialog();
        }

    }
}
