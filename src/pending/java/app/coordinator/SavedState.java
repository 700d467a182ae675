/*
 * Parcelable state that adds a sparse map from int ids to Parcelable states on top of the base
 * saved state. writeToParcel writes a count, the id array and the state array after the base data.
 * The Parcel constructor reads them back in that same order, so the two must change together.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import app.parcel.ParcelableCreator;
import app.savedstate.SavedStateBase;

public final class SavedState extends SavedStateBase {
    public SparseArray items;

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        final int size = source.readInt();

        final int[] ids = new int[size];
        source.readIntArray(ids);

        final Parcelable[] states = source.readParcelableArray(loader);

        // Values are appended in stored order, which is ascending because writing walks keyAt from
        // 0.
        items = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            items.append(ids[i], states[i]);
        }
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A null items map is written as size 0 with empty arrays, so reading back yields an
        // empty, non-null map.
        final int size = items != null ? items.size() : 0;
        dest.writeInt(size);

        final int[] ids = new int[size];
        final Parcelable[] states = new Parcelable[size];

        for (int i = 0; i < size; i++) {
            ids[i] = items.keyAt(i);
            // Each value must be a Parcelable, or this cast throws.
            states[i] = (Parcelable) items.valueAt(i);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(states, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(10);
}
