/*
 * One click listener serves both the open and close buttons of an NFC action choice. The clicked
 * view decides the code stored on the activity and restyles both buttons, their labels and their
 * check marks so that exactly one option appears chosen. All views and the orange colour are
 * captured at construction. The Next button is enabled once any choice has been made.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class NfcSetClickListener5 implements android.view.View.OnClickListener {
    final com.sylator.xhouse.iot.ui.activity.NfcSetActivity this$0;
    final android.view.View val$btnClose;
    final android.widget.TextView val$btnNext;
    final android.view.View val$btnOpen;
    final android.widget.ImageView val$imgCheckClose;
    final android.widget.ImageView val$imgCheckOpen;
    final int val$orange;
    final android.widget.TextView val$tvClose;
    final android.widget.TextView val$tvOpen;

    public NfcSetClickListener5(com.sylator.xhouse.iot.ui.activity.NfcSetActivity activity, android.view.View btnOpen, android.view.View btnClose, android.widget.TextView tvOpen, int orange, android.widget.TextView tvClose, android.widget.ImageView imgCheckOpen, android.widget.ImageView imgCheckClose, android.widget.TextView btnNext) {
        this.this$0 = activity;
        this.val$btnOpen = btnOpen;
        this.val$btnClose = btnClose;
        this.val$tvOpen = tvOpen;
        this.val$orange = orange;
        this.val$tvClose = tvClose;
        this.val$imgCheckOpen = imgCheckOpen;
        this.val$imgCheckClose = imgCheckClose;
        this.val$btnNext = btnNext;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Only the open button's id counts as open; any other view, including the close button,
        // selects "02".
        boolean isOpen = v.getId() == com.sylator.xhouse.iot.R.id.btn_action_open;
        com.sylator.xhouse.iot.ui.activity.NfcSetActivity.setSelectedCode(this.this$0, isOpen ? "01" : "02");
        this.val$btnOpen.setSelected(isOpen);
        this.val$btnClose.setSelected(!isOpen);
        // The chosen option gets white text and the other gets
        // orange.
        this.val$tvOpen.setTextColor(isOpen ? android.graphics.Color.WHITE : this.val$orange);
        this.val$tvClose.setTextColor(isOpen ? this.val$orange : android.graphics.Color.WHITE);
        // Exactly one check mark shows.
        this.val$imgCheckOpen.setVisibility(isOpen ? android.view.View.VISIBLE : android.view.View.GONE);
        this.val$imgCheckClose.setVisibility(isOpen ? android.view.View.GONE : android.view.View.VISIBLE);
        // Next is only ever enabled here, never disabled, so it stays on after the first choice.
        this.val$btnNext.setEnabled(true);
    }
}
