/*
 * Rebuilds objects from an Android Parcel for one of 29 target classes, chosen by the kind fixed
 * at construction, and allocates typed arrays of the same class in newArray. Both switch
 * statements map each kind from 0 to 28 to one class, and any other kind falls to L0.f_2. Most
 * kinds pass the parcel to the target class's own constructor. A few read the fields here, so
 * these reads must match the order in which the writer wrote them.
 */
package app.auth;

import G1.m_2;

import J0.l_2;
import J0.n_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.dataobject.RequestedScope;
import com.google.android.material.badge.BadgeDrawable$SavedState;
import com.google.common.collect.T3_2;
import com.google.common.collect.X0_2;

import java.util.ArrayList;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Chosen once per creator; any value outside 0 to 28 selects the default branch in both
     * methods.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            // The default builds an L0.f_2 without reading from the parcel, so the parcel position
            // does not move.
            default: {
                return new L0.f_2();
            }
            case 28: {
                return new L0.e_2(parcel);
            }
            case 27: {
                return new L0.a_2(parcel);
            }
            case 26: {
                return new BadgeDrawable$SavedState(parcel);
            }
            case 25: {
                // Reads a long, three strings and two longs, in that order, into fields a, c, d,
                // e, f and g; the last two reads replace the REJECTED preset stored in f and g.
                K1.g item = new K1.g();
                item.g = item.f = RequestedScope.OUTCOME.REJECTED.longVal;
                item.a = parcel.readLong();
                item.c = parcel.readString();
                item.d = parcel.readString();
                item.e = parcel.readString();
                item.f = parcel.readLong();
                item.g = parcel.readLong();
                return item;
            }
            case 24: {
                return new K0.d_2(parcel);
            }
            case 23: {
                // The parcel holds the two longs before the int, while the constructor takes the
                // int first, so only the read order has to follow the writer.
                long firstValue = parcel.readLong();
                long secondValue = parcel.readLong();
                int intValue = parcel.readInt();
                return new K0.b_2(intValue, firstValue, secondValue);
            }
            case 22: {
                ArrayList list = new ArrayList<>();
                // List elements are unparcelled with the class loader of K0.b_2, which lets
                // readList resolve that class when its instances appear in the list.
                parcel.readList(list, K0.b_2.class.getClassLoader());
                return new K0.c_2(list);
            }
            case 21: {
                return new K0.a_2(parcel);
            }
            case 20: {
                return new n_2(parcel);
            }
            case 19: {
                // The getClass calls on s and valueArray throw NullPointerException when the
                // parcel held null for them, while s1 may be null. The string array is then turned
                // into a T3_2 through X0_2.m.
                String s = parcel.readString();
                s.getClass();
                String s1 = parcel.readString();
                String[] valueArray = parcel.createStringArray();
                valueArray.getClass();
                T3_2 values = X0_2.m(valueArray);
                return new J0.m_2(s, s1, values);
            }
            case 18: {
                return new l_2(parcel);
            }
            case 17: {
                return new J0.k_2(parcel);
            }
            case 16: {
                return new J0.j_2(parcel);
            }
            case 15: {
                return new J0.f_2(parcel);
            }
            case 14: {
                return new J0.e_2(parcel);
            }
            case 13: {
                return new J0.d_2(parcel);
            }
            case 12: {
                return new J0.c_2(parcel);
            }
            case 11: {
                return new J0.b_2(parcel);
            }
            case 10: {
                return new J0.a_2(parcel);
            }
            case 9: {
                return new I0.c_2(parcel);
            }
            case 8: {
                return new I0.b_2(parcel);
            }
            case 7: {
                return new H0.b_2(parcel);
            }
            case 6: {
                return new H0.a_2(parcel);
            }
            case 5: {
                return new m_2(parcel);
            }
            case 4: {
                // Reads strings a and b, then a nested m_2 through readParcelable with m_2's class
                // loader, then strings d and e; the writer must use the same order.
                G1.d_2 item = new G1.d_2();
                item.a = parcel.readString();
                item.b = parcel.readString();
                item.c = (m_2) parcel.readParcelable(m_2.class.getClassLoader());
                item.d = parcel.readString();
                item.e = parcel.readString();
                return item;
            }
            case 3: {
                return new G1.a_2(parcel);
            }
            case 2: {
                return new G0.a_2(parcel);
            }
            case 1: {
                // The string comes first in the parcel even though the constructor takes the int
                // first; a null string raises NullPointerException at getClass.
                String s = parcel.readString();
                s.getClass();
                int intValue = parcel.readInt();
                return new F0.a_2(intValue, s);
            }
            case 0: {
                // Reads the message, then the cause through readValue, then the error type as a
                // Serializable. Only when that type is ERROR_UNKNOWN is one more int read and
                // resolved with fromValue. Any other type is used as it is and no int is consumed,
                // so the writer must append the int only in the ERROR_UNKNOWN case.
                String message = parcel.readString();
                Throwable cause = (Throwable) parcel.readValue(Throwable.class.getClassLoader());
                AuthError.ERROR_TYPE type = (AuthError.ERROR_TYPE) parcel.readSerializable();
                AuthError.ERROR_TYPE resolvedType = type == AuthError.ERROR_TYPE.ERROR_UNKNOWN
                        ? AuthError.ERROR_TYPE.fromValue(parcel.readInt()) : type;
                return new AuthError(message, cause, resolvedType);
            }
        }
    }

    /**
     * Allocates an array of the class that createFromParcel returns for the same kind, so both
     * switches must change together when a kind is added or moved.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            default: {
                return new L0.f_2[size];
            }
            case 28: {
                return new L0.e_2[size];
            }
            case 27: {
                return new L0.a_2[size];
            }
            case 26: {
                return new BadgeDrawable$SavedState[size];
            }
            case 25: {
                return new K1.g[size];
            }
            case 24: {
                return new K0.d_2[size];
            }
            case 23: {
                return new K0.b_2[size];
            }
            case 22: {
                return new K0.c_2[size];
            }
            case 21: {
                return new K0.a_2[size];
            }
            case 20: {
                return new n_2[size];
            }
            case 19: {
                return new J0.m_2[size];
            }
            case 18: {
                return new l_2[size];
            }
            case 17: {
                return new J0.k_2[size];
            }
            case 16: {
                return new J0.j_2[size];
            }
            case 15: {
                return new J0.f_2[size];
            }
            case 14: {
                return new J0.e_2[size];
            }
            case 13: {
                return new J0.d_2[size];
            }
            case 12: {
                return new J0.c_2[size];
            }
            case 11: {
                return new J0.b_2[size];
            }
            case 10: {
                return new J0.a_2[size];
            }
            case 9: {
                return new I0.c_2[size];
            }
            case 8: {
                return new I0.b_2[size];
            }
            case 7: {
                return new H0.b_2[size];
            }
            case 6: {
                return new H0.a_2[size];
            }
            case 5: {
                return new m_2[size];
            }
            case 4: {
                return new G1.d_2[size];
            }
            case 3: {
                return new G1.a_2[size];
            }
            case 2: {
                return new G0.a_2[size];
            }
            case 1: {
                return new F0.a_2[size];
            }
            case 0: {
                return new AuthError[size];
            }
        }
    }
}
