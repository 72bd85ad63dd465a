package detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** View model of the model course detail request (api.request.SuspendTask kind 17), which reads the stored token through its application. */
class DetailViewModel(application: Application) : AndroidViewModel(application)
