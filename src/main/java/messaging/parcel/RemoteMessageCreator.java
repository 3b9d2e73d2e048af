/*
 * Rebuilds a RemoteMessage from a parcel written in the SafeParcelable layout. It reads the object
 * header to learn where the object ends, then walks each field header up to that point, keeping
 * the Bundle found in field 2.
 */
package messaging.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;

public final class RemoteMessageCreator implements Parcelable.Creator {
	public RemoteMessageCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Returns the end offset of this object; the loop stops there, so data after the object in
		// an enclosing parcel is never consumed.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		Bundle bundle = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			// Field 2 holds the message bundle; everything else is skipped.
			if (SafeParcelReader.getFieldId(header) != 2) {
				SafeParcelReader.skipUnknownField(parcel, header);
			} else {
				bundle = SafeParcelReader.createBundle(parcel, header);
			}
		}
		// Throws if reading did not stop exactly at end, which catches a field whose length
		// overran the object.
		SafeParcelReader.ensureAtEnd(parcel, end);
		// If field 2 was absent, bundle is still null and the message is built with null.
		return new RemoteMessage(bundle);
	}

	@Override
	public final Object[] newArray(int size) {
		return new RemoteMessage[size];
	}
}
