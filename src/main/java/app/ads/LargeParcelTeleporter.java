/*
 * Sends a Parcelable across a binder call as a pipe file descriptor instead of inline bytes. When
 * no descriptor is held yet, writeToParcel marshals the stored parcelable and opens a pipe. It
 * hands the write end and the bytes to a background task, keeps the read end, and writes that
 * descriptor as field 2.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.IOException;

import common.ErrorLogger;
import parcel.ParcelableBase;
import services.ServiceRegistry;
import streams.StreamUtils;
import tasks.IndexedRunnable;

public final class LargeParcelTeleporter extends ParcelableBase {
    public static final Parcelable.Creator<LargeParcelTeleporter> CREATOR = new LargeParcelTeleporterCreator();
    public ParcelFileDescriptor fileDescriptor;
    public Parcelable parcelable;
    public boolean isFresh;

    /**
     * This constructor leaves parcelable null, so writing needs either a non-null descriptor here
     * or a parcelable set beforehand.
     */
    public LargeParcelTeleporter(ParcelFileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
        this.parcelable = null;
        this.isFresh = true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        if (this.fileDescriptor == null) {
            Parcel dataParcel = Parcel.obtain();
            byte[] bytes;
            try {
                this.parcelable.writeToParcel(dataParcel, 0);
                bytes = dataParcel.marshall();
            } finally {
                // The temporary parcel is recycled even if writeToParcel or marshall throws.
                dataParcel.recycle();
            }
            ParcelFileDescriptor readDescriptor = null;
            ParcelFileDescriptor.AutoCloseOutputStream outputStream = null;
            try {
                ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                ParcelFileDescriptor writeDescriptor = pipe[1];
                outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(writeDescriptor);
                BackgroundExecutors.DEFAULT.execute(new IndexedRunnable(2, outputStream, bytes));
                readDescriptor = pipe[0];
            } catch (IOException e) {
                ErrorLogger.e("Error transporting the ad response", e);
                ServiceRegistry.INSTANCE.errorReporter.reportException("LargeParcelTeleporter.pipeData.2", e);
                StreamUtils.closeQuietly(outputStream);
            }
            // Caching the read end lets a later write reuse the same descriptor instead of
            // marshalling again.
            this.fileDescriptor = readDescriptor;
        }
        int header = AppUtils.beginObjectHeader(parcel, 20293);
        AppUtils.writeParcelableField(parcel, 2, this.fileDescriptor, flags);
        AppUtils.endObjectHeader(parcel, header);
    }

}
