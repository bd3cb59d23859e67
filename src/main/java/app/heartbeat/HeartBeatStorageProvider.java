/*
 * Hands out one process-wide HeartBeatStorage, created on the first get() under the class lock so
 * concurrent callers share the same instance. The context passed to later providers is not used
 * once the instance exists.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.inject.Provider;

public final class HeartBeatStorageProvider implements Provider {
    public final Context context;

    public HeartBeatStorageProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        HeartBeatStorage storage;
        synchronized (HeartBeatStorage.class) {
            if (HeartBeatStorage.instance == null) {
                HeartBeatStorage.instance = new HeartBeatStorage(context);
            }
            storage = HeartBeatStorage.instance;
        }
        return storage;
    }
}
