/*
 * Continues the card work on the camera card screen: a pending delete wins over a pending sync,
 * and each flag is cleared before its work starts.
 */
package com.sylator.xhouse.iot.ui.activity;

/**
 * 开始删除待删卡片，或结束同步
 */
public final class BleCamerCardDelTask implements Runnable {
   final BleCamerCardNoActivity activity;

    public BleCamerCardDelTask(BleCamerCardNoActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if(activity.isdelcard){
            activity.showProDialog();
            activity.isdelcard = false;
            // delListNo is split by partitionList with 99, and the counter is reset to 0 so
            // sendDeletePage begins with cardDelNumber at 0.
            activity.partitionedListsDel = BleCamerCardNoActivity.partitionList(99,activity.delListNo);
            activity. cardDelNumber = 0;
            activity.sendDeletePage();
        }else if (activity.isdSycn) {
            activity.isdSycn = false;
            activity.hindProDialog();
            BleCamerCardNoActivity.startSync(activity); 
        }
    }
}
