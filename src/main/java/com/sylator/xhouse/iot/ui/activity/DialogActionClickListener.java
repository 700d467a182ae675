package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;

/**
 * Click listener shared by the CustomizeTimeActivity dialog buttons and LanguageActivity.
 * actionType selects which action runs on click.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    /** Action type: CustomizeTimeActivity.selectOnceType. */
    public static final int SELECT_ONCE = 0;
    /** Action type: CustomizeTimeActivity.selectWeeklyType. */
    public static final int SELECT_WEEKLY = 1;
    /** Action type: CustomizeTimeActivity.selectMonthlyType. */
    public static final int SELECT_MONTHLY = 2;

    public final BaseActivity hostActivity;
    public final Object payload;
    public final int actionType;

    /**
     * Constructs a DialogActionClickListener.
     *
     * @param hostActivity the activity the action runs on
     * @param payload      the AlertDialog for CustomizeTimeActivity actions, or the
     *                     selected LanguageItem for LanguageActivity
     * @param actionType   the action to run; any other value than the SELECT_* constants
     *                     applies the language selection
     */
    public DialogActionClickListener(BaseActivity hostActivity, Object payload, int actionType) {
        this.hostActivity = hostActivity;
        this.payload = payload;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        Object data = payload;
        BaseActivity host = hostActivity;
        // Any actionType other than 0, 1 or 2 lands in the default branch, which expects host to
        // be a LanguageActivity and payload a LanguageItem.
        switch (actionType) {
            // The SELECT_* branches expect host to be a CustomizeTimeActivity and payload the
            // AlertDialog. The casts are checked only here, so a mismatched pairing throws
            // ClassCastException on click, not at construction.
            case SELECT_ONCE:
                CustomizeTimeActivity.selectOnceType((CustomizeTimeActivity) host, (AlertDialog) data);
                break;
            case SELECT_WEEKLY:
                CustomizeTimeActivity.selectWeeklyType((CustomizeTimeActivity) host, (AlertDialog) data);
                break;
            case SELECT_MONTHLY:
                CustomizeTimeActivity.selectMonthlyType((CustomizeTimeActivity) host, (AlertDialog) data);
                break;
            default:
                LanguageActivity langActivity = (LanguageActivity) host;
                langActivity.selectLanguage(((LanguageItem) data).languageType);
                break;
        }
    }
}
