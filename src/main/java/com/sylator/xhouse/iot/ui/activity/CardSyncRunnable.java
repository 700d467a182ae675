/*
 * Picks the next card sync stage for the camera card screen. Pending additions are sent first,
 * split into pages of 10. With no additions and an empty delList, it shows the success toast and
 * hides the progress dialog; otherwise it pages delListNo in groups of 99 for deletion.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class CardSyncRunnable implements Runnable {
    final BleCamerCardNoActivity owner;

    public CardSyncRunnable(BleCamerCardNoActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        if (owner.addListNo.size() > 0) {
            BleCamerCardNoActivity activity = this.owner;
            activity.partitionedListsSycn = BleCamerCardNoActivity.partitionList(10, activity.addListNo);
            this.owner.sendSyncPage();
        } else if (this.owner.delList.size() == 0) {
            BleCamerCardNoActivity activity = owner;
            activity.showToastShort(owner.getString(R.string.nbdevice_sycn_boot_txt_sycn_success));
            this.owner.hindProDialog();
        } else {
            // The deletion counter is reset before the first delete page is sent.
            this.owner.cardDelNumber = 0;
            BleCamerCardNoActivity activity = this.owner;
            activity.partitionedListsDel = BleCamerCardNoActivity.partitionList(99, activity.delListNo);
            this.owner.sendDeletePage();
        }

    }
}
