package play.services.api;

import java.util.Set;

/**
 * getScopes and requestScopes use a raw Set, so element types are unchecked.
 */
public interface ApiClient {
    void connect();
    void disconnect();
    boolean isConnected();
    boolean isConnecting();
    void registerCallbacks( T.g_2 callbacks );
    void registerListener( c3.d_2 listener );
    void setSessionTag( String tag );
    Set getScopes();
    String getEndpointPackage();
    int getMinApiVersion();
    Z2.d_2[] getAvailableFeatures();
    boolean requiresSignIn();
    void requestScopes( c3.j_2 request, Set scopes );
}
