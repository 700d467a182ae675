/*
 * Click handler that moves the user from BindFristAccountActivity to LoginActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class BindAccountClickListener3 implements View.OnClickListener {
    final BindFristAccountActivity activity;

    public BindAccountClickListener3(BindFristAccountActivity bindFristAccountActivity) {
        this.activity = bindFristAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
        // Finishing after the start removes this screen from the back stack, so back from login
        // does not return here.
        this.activity.finish();
    }
}
