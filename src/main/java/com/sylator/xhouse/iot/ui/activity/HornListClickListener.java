/*
 * Routes a click on LoraHornListActivity to one of two binding paths.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class HornListClickListener implements View.OnClickListener {
    final LoraHornListActivity this$0;

    public HornListClickListener(LoraHornListActivity loraHornListActivity) {
        this.this$0 = loraHornListActivity;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty horn list, or a null or empty selection map, goes to bindNoHorns. Both
        // must hold entries for bindSelectedHorns to run.
        if (LoraHornListActivity.getHornList(this.this$0) == null || LoraHornListActivity.getHornList(this.this$0).size() < 1 || this.this$0.mapSelectList == null || this.this$0.mapSelectList.size() < 1) {
            LoraHornListActivity.bindNoHorns(this.this$0);
        } else {
            LoraHornListActivity.bindSelectedHorns(this.this$0);
        }
    }
}
