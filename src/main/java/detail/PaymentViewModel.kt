package detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** View model of the payment registration request (api.request.SuspendTask kind 20), which reads the stored token through its application. */
class PaymentViewModel(application: Application) : AndroidViewModel(application)
