/*
 * Client-side Binder proxy for the interface whose descriptor is passed to the superclass,
 * offering four module-loading calls. Each call fills the parcel from zza() in a fixed order and
 * passes it to zzB with a code unique to that call. It then turns the strong binder read from the
 * reply into an IObjectWrapper and recycles the reply. The write order is the wire format: it must
 * match the order the remote side reads, or arguments land in the wrong fields.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderProxy extends zza {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final IObjectWrapper loadModule(IObjectWrapper wrapper, String name, int i) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        // Code 2 separates this call from the others (8, 4 and 7), so codes must not be swapped
        // between methods.
        Parcel reply = zzB(2, data);
        // asInterface yields null when the reply carries a null binder, so callers must handle a
        // null result.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // Recycled only after the binder is read, since a recycled parcel may be reused.
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModuleWithContext(IObjectWrapper wrapper, String name, int i, IObjectWrapper contextWrapper) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        zzc.zze(data, contextWrapper);
        Parcel reply = zzB(8, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModuleLocal(IObjectWrapper wrapper, String name, int i) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = zzB(4, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModuleWithFlag(IObjectWrapper wrapper, String name, boolean flag, long value) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        // The boolean travels as an int, 1 for true and 0 for false, followed by the long.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = zzB(7, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
