/*
 * Rebuilds a ParcelableValue from a Parcel in safe-parcel format. The object header gives the end
 * position, then each field header is read in turn until that end, and its value is stored
 * according to the field id. The fields are a version int, a ParcelableSpec and a ParcelableMeta.
 * Fields may appear in any order, and a field that is absent keeps its default.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import parcelmeta.ParcelableMeta;
import parcelspec.ParcelableSpec;

public final class SafeParcelCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Defaults of 0 and null remain when the parcel lacks fields 1, 2 or 3.
      int version = 0;
      ParcelableSpec spec = null;
      ParcelableMeta meta = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits of the header hold the field id.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  // Ids other than 1, 2 and 3 are skipped by their encoded size, so extra fields
                  // do not stop parsing.
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  meta = SafeParcelReader.createParcelable(parcel, header, ParcelableMeta.CREATOR);
               }
            } else {
               spec = SafeParcelReader.createParcelable(parcel, header, ParcelableSpec.CREATOR);
            }
         } else {
            version = SafeParcelReader.readInt(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the end taken from the header before the value is
      // built.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ParcelableValue(version, spec, meta);
   }

   public final Object[] newArray(int size) {
      return new ParcelableValue[size];
   }
}
