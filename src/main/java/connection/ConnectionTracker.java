/*
 * Binds and unbinds Android services through one lazily created shared instance, remembering which
 * ServiceConnection objects it bound. bindService hands off to bindServiceInternal with the
 * caller's class name as a log label; that method refuses stopped packages, records the
 * connection, binds, and drops the record if binding fails or throws. unbindService uses the
 * record to choose how to unbind, removes it afterwards and swallows the usual unbind exceptions.
 * Connections that are zzt instances are never recorded and go straight to the Context.
 */
package connection;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;


import com.google.android.gms.common.wrappers.Wrappers;

import java.util.concurrent.ConcurrentHashMap;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ConnectionTracker
{
    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked getInstance never hands a partly built tracker to another
     * thread.
     */
    @Nullable
    public static volatile ConnectionTracker instance;
    /**
     * Each recorded connection maps to itself; its presence tells unbindService that the
     * connection was bound here.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections;

    public ConnectionTracker() {
        connections = new ConcurrentHashMap<>();
    }

    /**
     * The unlocked check skips the lock once the instance is set; the check inside the lock stops
     * two racing threads from each creating a tracker.
     */
    public static ConnectionTracker getInstance() {
        ConnectionTracker tracker;
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }

        tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    /**
     * With a null executor, bindServiceInternal always uses the flags-last Context.bindService
     * overload.
     */
    public final boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return bindServiceInternal(context, context.getClass().getName(), intent, connection, flags, (Executor)null);
    }

    public final void unbindService(Context context, ServiceConnection connection) {
        if (!(connection instanceof zzt) && connections.containsKey(connection)) {
            try {
                context.unbindService(connections.get(connection));
            } catch (NoSuchElementException | IllegalArgumentException | IllegalStateException ignored) {
                // Failures to unbind are ignored.
            } finally {
                // In finally so the record goes even when unbinding throws one of the ignored
                // exceptions.
                connections.remove(connection);
            }

            return;
        }

        try {
            context.unbindService(connection);
        } catch (NoSuchElementException | IllegalArgumentException | IllegalStateException ignored) {
            // Failures to unbind are ignored.
        }
    }

    public final boolean bindServiceInternal(Context context, String caller, Intent intent, ServiceConnection connection, int flags, @Nullable Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000: the target application is in the stopped state
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // Unknown packages are bound as usual.
            }
        }

        boolean bound;
        if (!(connection instanceof zzt)) {
            ServiceConnection existing = connections.putIfAbsent(connection, connection);
            // Warns only when a different but equal object already holds the key; binding the same
            // object twice gets it back from putIfAbsent and logs nothing.
            if (existing != null && connection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, caller, intent.getAction()));
            }

            try {
                // The executor overload needs API 29; older devices or a null executor use the
                // older overload.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, connection);
                } else {
                    bound = context.bindService(intent, connection, flags);
                }
            } catch (Throwable e) {
                // Removing before rethrowing keeps a failed bind from leaving a record that
                // unbindService would later act on.
                connections.remove(connection, connection);
                throw e;
            }

            // A false result also undoes the record, so only connections that bound successfully
            // stay tracked.
            if (!bound) {
                connections.remove(connection, connection);
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            bound = context.bindService(intent, flags, executor, connection);
        } else {
            bound = context.bindService(intent, connection, flags);
        }

        return bound;
    }
}
