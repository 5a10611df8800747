package s8;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The Play services safe-parcel base class, under the name the decompiled parcels extend. */
public abstract class a_2 extends AbstractSafeParcelable {
}
