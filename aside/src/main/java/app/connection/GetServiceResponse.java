/*
 * Writes the four fields into a Parcel as numbered entries 1 to 4, all between S2.b_2.a0 and c0.
 * The position returned by a0 is handed back to c0 to close the block.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import Q1.g;

public final class GetServiceResponse extends R1.a_2 {
    public static final Parcelable.Creator<GetServiceResponse> CREATOR = new A1.s_2(11);
    public Bundle extras;
    public com.google.android.gms.common.d[] features;
    public int version;
    public g resolution;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int a0 = S2.b_2.a0(out, 20293);
        S2.b_2.R(out, 1, this.extras);
        S2.b_2.Y(out, 2, this.features, flags);
        // Unlike the other fields, the int needs its own d0 call for field 3, passing 4 to match
        // the four bytes that writeInt then adds.
        S2.b_2.d0(out, 3, 4);
        out.writeInt(this.version);
        S2.b_2.U(out, 4, this.resolution, flags);
        S2.b_2.c0(out, a0);
    }
}
