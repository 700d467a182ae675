/*
 * Handles taps in CopyCardListActivity's card list. Every tap records its position. Only checkbox
 * or row taps flip that card's choose flag and then scan the whole list. The title button shows
 * the cancel-all text when every card is chosen and the select-all text otherwise, and the adapter
 * is refreshed.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * 复制卡片列表项点击回调
 */
public final class CopyCardListItemClickListener implements ItemClickListener {

    final CopyCardListHandler handler;

    public CopyCardListItemClickListener(CopyCardListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(View view, int postion) {
        CopyCardListActivity.setSelectUserPosition(handler.owner, postion);
        switch (view.getId()) {
            case R.id.checkbox_psw_opt:
            case R.id.rl_cb:
                if (CopyCardListActivity.getCardList(handler.owner).get(postion).isChoose()) {
                    CopyCardListActivity.getCardList(handler.owner).get(postion).setChoose(false);
                } else {
                    CopyCardListActivity.getCardList(handler.owner).get(postion).setChoose(true);
                }
                // Starts as true and becomes false at any unchosen card. Example: with three
                // cards, one of them unchosen, it ends false and the button shows
                // camera_allchoose.
                boolean isfalg = true;
                for (int i = 0; i < CopyCardListActivity.getCardList(handler.owner)
                        .size(); i++) {
                    if (CopyCardListActivity.getCardList(handler.owner).get(i)
                            .isChoose()) {

                    } else {
                        isfalg = false;
                    }

                }
                if (isfalg == false) {
                    handler.owner.title_btn_right.setText(handler.owner
                            .getResources().getString(
                                    R.string.camera_allchoose));
                } else {
                    handler.owner.title_btn_right.setText(handler.owner
                            .getResources().getString(
                                    R.string.canel_all_choose));
                }
                CopyCardListActivity.getAdapter(handler.owner).notifyDataSetChanged();
                break;
        }
    }
}
