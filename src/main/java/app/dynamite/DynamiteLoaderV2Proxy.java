/*
 * Binder proxy for the V2 loader interface named in the constructor. Its two calls write an
 * identical argument layout: wrapper, name, int, then context wrapper. They differ only in the
 * code passed to zzB, 2 or 3.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderV2Proxy extends zza {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper loadModuleV2(IObjectWrapper wrapper, String name, int i, IObjectWrapper contextWrapper) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        zzc.zze(data, contextWrapper);
        Parcel reply = zzB(2, data);
        // The reply is recycled after the binder is extracted; the returned wrapper holds that
        // binder, not the parcel.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModuleV2WithContext(IObjectWrapper wrapper, String name, int i, IObjectWrapper contextWrapper) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        zzc.zze(data, contextWrapper);
        // Using 3 instead of 2 is the only difference from loadModuleV2, so the remote side tells
        // the two calls apart by this code alone.
        Parcel reply = zzB(3, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
