/*
 * Handles the three actions of the bottom menu opened for one shared device user: set password,
 * delete password and delete user. Each action closes the dialog first. Set password opens
 * NbDeviceSetPswActivity with the device ID and that user's current password and ID. The two
 * delete actions hand off to the activity's deletePsw and deleteUser.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.NbDeviceUserVo;
import com.sylator.xhouse.iot.ui.dialog.BottomNbDeviceSetDialog.BottomShareAddDialogListener;

/**
 * 分享用户菜单项点击监听器
 */
public final class ShareUserMenuClickListener implements BottomShareAddDialogListener {
    final NbDeviceUsersActivity activity;

    public ShareUserMenuClickListener(NbDeviceUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.tv_set_psw) {
            // 设置密码
            NbDeviceUsersActivity.dismissShareAddSelectDialog(activity);
            Intent intent = new Intent(activity, NbDeviceSetPswActivity.class);
            intent.putExtra("nbDeviceId", NbDeviceUsersActivity.getNbDeviceId(activity));
            // The user is looked up by getClickUserPosition, which must be set and inside the list
            // before the menu is shown; a null position throws on intValue.
            intent.putExtra("password",
                ((NbDeviceUserVo) NbDeviceUsersActivity.getNbDeviceUserVoList(activity)
                    .get(NbDeviceUsersActivity.getClickUserPosition(activity).intValue())).getPassword());
            intent.putExtra("nbUserId",
                ((NbDeviceUserVo) NbDeviceUsersActivity.getNbDeviceUserVoList(activity)
                    .get(NbDeviceUsersActivity.getClickUserPosition(activity).intValue())).getId());
            activity.startActivity(intent);

        } else if (viewId == R.id.tv_delete_psw) {
            // 删除密码
            NbDeviceUsersActivity.dismissShareAddSelectDialog(activity);
            NbDeviceUsersActivity.deletePsw(activity);

        } else if (viewId == R.id.tv_delete_user) {
            // 删除用户
            NbDeviceUsersActivity.dismissShareAddSelectDialog(activity);
            NbDeviceUsersActivity.deleteUser(activity);
        }
    }
}
