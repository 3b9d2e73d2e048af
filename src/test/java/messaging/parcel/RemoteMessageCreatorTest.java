/*
 * Builds SafeParcel-format parcels, with string fields 1 and 3 around an optional Bundle in field
 * 2, and feeds them to RemoteMessageCreator. It checks that the bundle of field 2 ends up in the
 * message while the other fields are skipped, that a parcel without field 2 leaves the bundle
 * null, and that a parcel whose declared object size ends before its fields do is refused with
 * SafeParcelReader.ParseException.
 */
package messaging.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteMessageCreatorTest {

    private static Parcel parcel(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        // Writes the object header with a size still to be filled in and returns where the fields
        // start; finishObjectHeader(parcel, start) later writes the real size.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "before", false);
        // A null bundle leaves field 2 out altogether rather than writing an empty one.
        if (bundle != null) {
            SafeParcelWriter.writeBundle(parcel, 2, bundle, false);
        }
        SafeParcelWriter.writeString(parcel, 3, "after", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Rewinds to the header so the creator reads the parcel from its start.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void readsTheBundleOfField2AndSkipsTheOthers() {
        Bundle data = new Bundle();
        data.putString("title", "hello");
        RemoteMessage message = (RemoteMessage) new RemoteMessageCreator().createFromParcel(parcel(data));
        assertEquals("hello", message.bundle.getString("title"));
    }

    @Test
    public void noField2GivesNoBundleAndAWrongEndIsRefused() {
        RemoteMessage message = (RemoteMessage) new RemoteMessageCreator().createFromParcel(parcel(null));
        assertNull(message.bundle);

        Parcel wrongEnd = parcel(null);
        // Position 4 holds the object's size, just after the header int; 8 declares that the
        // fields end 8 bytes past position 8, but field 1 alone runs beyond that, so the read
        // stops somewhere other than the declared end.
        wrongEnd.setDataPosition(4);
        wrongEnd.writeInt(8);
        wrongEnd.setDataPosition(0);
        try {
            new RemoteMessageCreator().createFromParcel(wrongEnd);
            fail("a parcel read past its end must be refused");
        } catch (SafeParcelReader.ParseException expected) {
        }
    }
}
