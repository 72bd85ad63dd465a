/*
 * AndroidViewModel holding a location client, a state holder and a LocationCallbackAdapter bound
 * to this model. BannerWebViewLambda obtains it scoped to the hosting activity.
 */
package app.web.transition;

import com.google.android.gms.location.FusedLocationProviderClient;
import app.map.LocationCallbackAdapter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.E_2;

public final class BannerViewModel extends AndroidViewModel {
    public FusedLocationProviderClient repository;
    public E_2 state = new E_2();
    public final LocationCallbackAdapter loader = new LocationCallbackAdapter(this, 3);

    public BannerViewModel(Application application) {
        super(application);
        x6.i.f(application, "application");
    }
}
