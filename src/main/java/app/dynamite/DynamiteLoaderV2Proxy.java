package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Same marshalling pattern against the IDynamiteLoaderV2 descriptor. Its codes 2 and 3 belong to
 * this interface, not to IDynamiteLoader.
 */
public final class DynamiteLoaderV2Proxy extends m6.a_2 {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 2);
    }

    public final i6.a_2 loadModuleV2(i6.b_2 wrapper, String name, int i, i6.b_2 contextWrapper) throws RemoteException {
        Parcel data = h();
        p6.a_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        p6.a_2.b(data, contextWrapper);
        Parcel reply = f(data, 2);
        i6.a_2 result = i6.a_2.a_3.P(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final i6.a_2 loadModuleV2WithContext(i6.b_2 wrapper, String name, int i, i6.b_2 contextWrapper) throws RemoteException {
        Parcel data = h();
        p6.a_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        p6.a_2.b(data, contextWrapper);
        // Argument layout is identical to loadModuleV2. Only the transaction code, 3 instead of 2,
        // tells the two calls apart.
        Parcel reply = f(data, 3);
        i6.a_2 result = i6.a_2.a_3.P(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
