/*
 * Rebuilds PassWordSavedState from a parcel. The constructor consumes the parent state, then the
 * string list written by writeToParcel is read into a fresh ArrayList.
 */
package util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedStateCreator implements Parcelable.Creator<PassWordSavedState> {

    @Override
    public final PassWordSavedState createFromParcel(Parcel source) {
        PassWordSavedState state = new PassWordSavedState(source);
        // readStringList fills an existing list, so one is created first.
        state.saveString = new ArrayList<>();
        source.readStringList(state.saveString);
        return state;
    }

    @Override
    public final PassWordSavedState[] newArray(int size) {
        return new PassWordSavedState[size];
    }
}
