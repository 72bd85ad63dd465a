package favorite

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * View model of the add-to-favorites request (api.request.SuspendTask kind 15), which reads the
 * stored token and user id through its application.
 */
class FavoriteViewModel(application: Application) : AndroidViewModel(application)
