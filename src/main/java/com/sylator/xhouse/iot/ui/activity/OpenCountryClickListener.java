/*
 * Opens CountryActivity for a result when clicked, so the result comes back to
 * BindFristAccountActivity's onActivityResult under request code 12.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class OpenCountryClickListener implements View.OnClickListener {
    final BindFristAccountActivity this$0;

    public OpenCountryClickListener(BindFristAccountActivity bindFristAccountActivity) {
        this.this$0 = bindFristAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.this$0, CountryActivity.class);
        this.this$0.startActivityForResult(intent, 12);
    }
}
