/*
 * Decides which heartbeats are due by asking the shared HeartBeatStorage twice, once for the
 * caller's tag and once for the fixed tag "fire-global", and folds the two answers into one
 * result. Each check also records the time, so repeat calls on the same day report less.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartBeatControllerImpl implements HeartBeatController {

    public static final HeartBeatThreadFactory executor = new HeartBeatThreadFactory();

    public final Provider<HeartBeatStorage> storageProvider;

    public HeartBeatControllerImpl(Context context) {
        // Lazy builds the storage on first use and then reuses it.
        this.storageProvider = new Lazy(new HeartBeatStorageProvider(context));
        new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), executor);
    }

    @Override
    public final HeartBeatController.HeartBeatResult getHeartBeatResult(String tag) {
        boolean globalHeartBeat;
        // One timestamp serves both checks, so they cannot fall on different days.
        long currentTimeMillis = System.currentTimeMillis();
        boolean sdkHeartBeat = this.storageProvider.get().shouldSendHeartBeat(tag, currentTimeMillis);
        HeartBeatStorage heartBeatStorage = this.storageProvider.get();
        synchronized (heartBeatStorage) {
            globalHeartBeat = heartBeatStorage.shouldSendHeartBeat("fire-global", currentTimeMillis);
        }
        // Example: the first call of a day with tag a gives COMBINED, while a later call that day
        // with tag b gives SDK because the global entry is already stored.
        if (sdkHeartBeat && globalHeartBeat) {
            return HeartBeatController.HeartBeatResult.COMBINED;
        }
        if (globalHeartBeat) {
            return HeartBeatController.HeartBeatResult.GLOBAL;
        }
        if (sdkHeartBeat) {
            return HeartBeatController.HeartBeatResult.SDK;
        }
        return HeartBeatController.HeartBeatResult.NONE;
    }
}
