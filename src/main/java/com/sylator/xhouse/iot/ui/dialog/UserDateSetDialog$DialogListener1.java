/*
 * Callback taking the clicked view plus a user name and user id.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

public interface UserDateSetDialog$DialogListener1 {

    void onClick(View view,String userName,String userId);
}
