/*
 * Saved view state that carries a map of named Bundles along with the superclass state.
 * writeToParcel writes the super state, the entry count, all keys as a string array and all
 * bundles as a typed array, using the same index order. The Parcel constructor reads them back in
 * that order and pairs key i with bundle i. The writing and reading steps must stay in matching
 * order.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    /**
     * A ClassLoaderCreator lets the system supply a class loader for the nested state; the plain
     * overload passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, (ClassLoader) null);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ExtendableSavedState[i];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The arrays are sized from this count because readStringArray and readTypedArray fill an
        // existing array and need the length to match what was written.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        // The map is given capacity for every entry up front.
        this.states = new SimpleArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            // If a key appears twice, the later bundle replaces the earlier one.
            this.states.put(strArr[i], bundleArr[i]);
        }
    }

    public final String toString() {
        // The identity hash in hex tells instances apart in logs.
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The super state is written first because the superclass constructor reads it before this
        // class reads its own fields.
        parcel.writeParcelable(getSuperState(), i);
        SimpleArrayMap<String, Bundle> map = this.states;
        int size = map.size();
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        for (int index = 0; index < size; index++) {
            strArr[index] = map.keyAt(index);
            bundleArr[index] = map.valueAt(index);
        }
        parcel.writeStringArray(strArr);
        // Flag 0 writes the bundles with no special parcelable write options.
        parcel.writeTypedArray(bundleArr, 0);
    }

    // Not meant to be called; always throws.
    public ExtendableSavedState() {
        throw null;
    }
}
