/*
 * Saved view state that carries a list of strings alongside the parent state. writeToParcel writes
 * the list after the superclass data, and CREATOR reads it back in that same order.
 */
package util;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.List;

public final class PassWordSavedState extends View.BaseSavedState {

    public List<String> saveString;

    /**
     * Reads only the parent state; SavedStateCreator reads the string list afterwards.
     */
    public PassWordSavedState(Parcel source) {
        super(source);
    }

    public PassWordSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeStringList(saveString);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PassWordSavedState> CREATOR = new SavedStateCreator();

}
