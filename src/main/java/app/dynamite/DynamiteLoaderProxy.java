package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client stub. Each method writes its arguments in a fixed order and sends a fixed
 * transaction code. Both must match what the remote IDynamiteLoader reads.
 */
public final class DynamiteLoaderProxy extends m6.a_2 {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 2);
    }

    public final i6.a_2 loadModule(i6.b_2 wrapper, String name, int i) throws RemoteException {
        Parcel data = h();
        p6.a_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        // Transaction code 2. The remote side reads the fields in exactly the order written above.
        Parcel reply = f(data, 2);
        i6.a_2 result = i6.a_2.a_3.P(reply.readStrongBinder());
        // The reply is recycled only after the strong binder has been read from it.
        reply.recycle();
        return result;
    }

    public final i6.a_2 loadModuleWithContext(i6.b_2 wrapper, String name, int i, i6.b_2 contextWrapper) throws RemoteException {
        Parcel data = h();
        p6.a_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        p6.a_2.b(data, contextWrapper);
        // Same layout as loadModule plus a second wrapper written last, but sent under code 8.
        Parcel reply = f(data, 8);
        i6.a_2 result = i6.a_2.a_3.P(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final i6.a_2 loadModuleLocal(i6.b_2 wrapper, String name, int i) throws RemoteException {
        Parcel data = h();
        p6.a_2.b(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = f(data, 4);
        i6.a_2 result = i6.a_2.a_3.P(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final i6.a_2 loadModuleWithFlag(i6.b_2 wrapper, String name, boolean flag, long value) throws RemoteException {
        Parcel data = h();
        p6.a_2.b(data, wrapper);
        data.writeString(name);
        // The boolean goes over as an int, 1 for true and 0 for false, followed by the long.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = f(data, 7);
        i6.a_2 result = i6.a_2.a_3.P(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
