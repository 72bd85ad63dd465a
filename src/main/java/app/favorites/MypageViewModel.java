package app.favorites;

import android.app.Application;

import app.map.LocationCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * locationLiveData can be reassigned. events stays the same object for the model's lifetime.
 */
public final class MypageViewModel extends androidx.lifecycle.a_2 {
    public final LocationCallbackAdapter dismissHandler;
    public androidx.lifecycle.E_2 locationLiveData;
    public com.google.android.gms.location.FusedLocationProviderClient loadingState;
    public final androidx.lifecycle.E_2 events = new androidx.lifecycle.E_2();
    /** Token handed over by the my page web page; checked by ApiCallCoroutine kind 22. */
    public String token;
    /** Result of that token check. */
    public final androidx.lifecycle.E_2 cookies = new androidx.lifecycle.E_2();
    /**
     * Starts as an empty string, never null.
     */
    public String text = "";

    public MypageViewModel( final Application application ) {
        super( application );
        Intrinsics.checkNotNullParameter( application, "application" );
        this.locationLiveData = new androidx.lifecycle.E_2();
        // The adapter is given this model and tag 1.
        this.dismissHandler = new LocationCallbackAdapter( this, 1 );
    }
}
