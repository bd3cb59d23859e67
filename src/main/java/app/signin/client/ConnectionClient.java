/*
 * Extends Api.Client with calls to clear the session and register connection callbacks.
 */
package app.signin.client;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

public interface ConnectionClient extends Api.Client {
    void clearSession();

    void registerCallbacks(ConnectionCallbacks connectionCallbacks);
}
