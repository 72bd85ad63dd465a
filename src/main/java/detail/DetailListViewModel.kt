package detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** View model of the model course list request of a prefecture (api.request.SuspendTask kind 18), which reads the stored token through its application. */
class DetailListViewModel(application: Application) : AndroidViewModel(application)
