/*
 * Binder interface that asks a remote service for an install referrer; the proxy packs a request
 * bundle into a parcel, makes a synchronous call and unpacks the reply.
 */
package app.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
	Bundle requestReferrer(Bundle param) throws RemoteException;

	static abstract class Stub extends Binder implements InstallReferrerService {
		public static final int PROTOCOL_VERSION = 0;

		public static final class Proxy implements InstallReferrerService {
			public final IBinder binder;

			public Proxy(IBinder binder) {
				this.binder = binder;
			}

			@Override
			public final IBinder asBinder() {
				return binder;
			}

			// Sends the bundle as transaction 1 and reads the optional reply bundle.
			@Override
			public final Bundle requestReferrer(Bundle bundle) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
					// The 1 marks a non-null bundle ahead of its contents.
					data.writeInt(1);
					bundle.writeToParcel(data, 0);
					binder.transact(1, data, reply, 0);
					// readException rethrows an error sent by the remote side; after it, a nonzero
					// flag means a bundle follows, otherwise null is returned.
					reply.readException();
					return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
