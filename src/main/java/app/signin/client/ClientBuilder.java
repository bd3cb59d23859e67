/*
 * Declares an Api client builder for ClientOptions and ClientApiOptions whose buildClient casts
 * the options and then throws NullPointerException.
 */
package app.signin.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import parcel.ClientOptions;

public final class ClientBuilder extends Api.AbstractClientBuilder<ClientOptions, ClientApiOptions> {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // A ClassCastException comes first when apiOptions is not a ClientApiOptions.
        ClientApiOptions clientApiOptions = (ClientApiOptions) apiOptions;
        // This builder never creates a client.
        throw null;
    }
}
