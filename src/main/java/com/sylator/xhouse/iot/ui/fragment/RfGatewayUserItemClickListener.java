/*
 * Handles taps on the RF gateway's bound-user list. The tapped position is stored in the fragment,
 * and the tap acts only when the fragment's primaryUser value is 1. The delete area opens the
 * fragment's bind-user dialog for another user but shows a toast on the current user's own row.
 * The row itself opens RfDeleteDeviceListActivity for any user other than the current one.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.activity.RfDeleteDeviceListActivity;

public final class RfGatewayUserItemClickListener implements ItemClickListener {
    final RfGatewayHandler handler;

    public RfGatewayUserItemClickListener(RfGatewayHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Stored before any check, so the fragment's selected position changes even when the tap
        // leads to nothing else.
        RfGatewayFragment.setSelectUserPosition(this.handler.rfGatewayFragment, position);
        // primaryUser must be set, because intValue on null throws; any value other than 1 makes
        // taps do nothing beyond storing the position.
        if (RfGatewayFragment.getPrimaryUser(this.handler.rfGatewayFragment).intValue() == 1) {
            if (view.getId() == R.id.layout_user_delete) {
                // The current user's own row is matched when the ids are the same reference or are
                // equal; user 5 tapping the delete area on row id 5 gets the admin-undelete toast.
                if (RfGatewayFragment.getUserId(this.handler.rfGatewayFragment)
                        == ((BindUserVo) RfGatewayFragment.getBindUserVoList(this.handler.rfGatewayFragment).get(position)).getId()
                        || RfGatewayFragment.getUserId(this.handler.rfGatewayFragment)
                        .equals(((BindUserVo) RfGatewayFragment.getBindUserVoList(this.handler.rfGatewayFragment).get(position))
                                .getId())) {
                    Toast.makeText(this.handler.rfGatewayFragment.mActivity, R.string.rf_gateway_txt_admin_undelete, Toast.LENGTH_SHORT).show();
                } else {
                    RfGatewayFragment fragment = this.handler.rfGatewayFragment;
                    BindUserVo bindUserVo = (BindUserVo) RfGatewayFragment.getBindUserVoList(fragment).get(position);
                    RfGatewayFragment.showBindUserDialog(fragment, bindUserVo);
                }
            } else if (view.getId() == R.id.layout_user_item) {
                // Only rows of other users open the device list; tapping the current user's row
                // does nothing.
                if (RfGatewayFragment.getUserId(this.handler.rfGatewayFragment)
                        != ((BindUserVo) RfGatewayFragment.getBindUserVoList(this.handler.rfGatewayFragment).get(position)).getId()
                        && !RfGatewayFragment.getUserId(this.handler.rfGatewayFragment)
                        .equals(((BindUserVo) RfGatewayFragment.getBindUserVoList(this.handler.rfGatewayFragment).get(position))
                                .getId())) {
                    Intent intent = new Intent(this.handler.rfGatewayFragment.mActivity, RfDeleteDeviceListActivity.class);
                    BindUserVo bindUserVo = (BindUserVo) RfGatewayFragment.getBindUserVoList(this.handler.rfGatewayFragment).get(position);
                    intent.putExtra("childUserId", bindUserVo.getId());
                    Integer primaryUser = RfGatewayFragment.getPrimaryUser(this.handler.rfGatewayFragment);
                    // Always 1 here, because the outer check admits only a primaryUser of 1.
                    intent.putExtra("primaryUser", primaryUser);
                    this.handler.rfGatewayFragment.startActivity(intent);
                }
            }
        }
    }
}
