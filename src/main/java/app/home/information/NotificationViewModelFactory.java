/*
 * Lets ViewModelProvider create a NotificationTabViewModel with its two constructor arguments,
 * which no-argument creation cannot supply.
 */
package app.home.information;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.InformationApi;

import jp.co.norladex.elnolio.domain.repository.ReadStatusManager;

/** Builds the NotificationTabViewModel of the notification screen with its API and read-status store. */
public final class NotificationViewModelFactory implements ViewModelProvider.Factory {
    public final InformationApi informationApi;
    public final ReadStatusManager readStatusManager;

    public NotificationViewModelFactory(InformationApi informationApi, ReadStatusManager readStatusManager) {
        this.informationApi = informationApi;
        this.readStatusManager = readStatusManager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself. Each
        // call builds a new instance, and any unrelated class throws IllegalArgumentException
        // naming that class.
        if (modelClass.isAssignableFrom(NotificationTabViewModel.class)) {
            return (T) new NotificationTabViewModel(informationApi, readStatusManager);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
