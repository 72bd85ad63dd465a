/*
 * Declares the surface of a Play services client: starting and stopping its connection, reporting
 * connection and sign-in state, registering callbacks, and describing what it needs or offers,
 * such as scopes, features and minimum version.
 */
package play.services.api;

import java.util.Set;

public interface ApiClient {
    void connect();
    void disconnect();
    boolean isConnected();
    boolean isConnecting();
    void registerCallbacks( com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callbacks );
    void registerListener( com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks listener );
    void setSessionTag( String tag );
    Set getScopes();
    String getEndpointPackage();
    int getMinApiVersion();
    com.google.android.gms.common.Feature[] getAvailableFeatures();
    boolean requiresSignIn();
    void requestScopes( com.google.android.gms.common.internal.IAccountAccessor request, Set scopes );
}
