/*
 * Handles the continue tap on the account-binding screen: it requires a region code, then routes
 * by the activity's intentType. For "register" it starts registration with mode 0 when the code is
 * 86 or +86 and mode 1 otherwise. For any other intentType it opens BindAccountActivity with
 * bindType 2 for 86 or +86 and bindType 0 otherwise, passing isoCode along.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;

 public final class BindFristAccountClickListener implements View.OnClickListener  {
        final BindFristAccountActivity bindActivity;

        public BindFristAccountClickListener(BindFristAccountActivity bindFristAccountActivity) {
            bindActivity =bindFristAccountActivity;
        }

        @Override
        public void onClick(View v) {
            // A null or empty countryNumber stops here with a toast, so the trim calls below never
            // see null.
            if (bindActivity.countryNumber == null || "".equals(bindActivity.countryNumber)) {
                bindActivity.showToastShort(bindActivity.getString(R.string.register_txt_select_region));
            } else {
                Log.e("countryNumber==",  bindActivity.countryNumber);
                if (TextUtils.equals(bindActivity.intentType, "register")) {
                    // The code is trimmed first, so " +86 " also counts as mainland and selects
                    // mode 0.
                    if (TextUtils.equals(bindActivity.countryNumber.trim(), "86") || TextUtils.equals(bindActivity.countryNumber.trim(), "+86")) {
                        BindFristAccountActivity.startRegisterActivity(bindActivity, 0);
                    } else {
                        BindFristAccountActivity.startRegisterActivity(bindActivity, 1);
                    }

                } else {
                    Intent intent = new Intent(bindActivity, BindAccountActivity.class);
                    if (TextUtils.equals(bindActivity.countryNumber.trim(), "86") || TextUtils.equals(bindActivity.countryNumber.trim(), "+86")) {
                        intent.putExtra("bindType", 2);
                    } else {
                        intent.putExtra("bindType", 0);
                    }

                    // isoCode is passed as it stands, even when it is null.
                    intent.putExtra("isoCode", bindActivity.isoCode);
                    bindActivity.startActivity(intent);
                }
            }

        }
    }
