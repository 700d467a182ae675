/*
 * Event carrying an integer language type for listeners reacting to a language change.
 */
package com.sylator.xhouse.iot.common.callback;

public class OnChangeLanguageEvent {
    public int languageType;

    public OnChangeLanguageEvent(int languageType) {
        this.languageType = languageType;
    }

}
