package detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** View model of the information detail request (api.request.SuspendTask kind 19), which reads the stored token through its application. */
class DetailInfoViewModel(application: Application) : AndroidViewModel(application)
