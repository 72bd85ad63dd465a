package app.db

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.IMultiInstanceInvalidationService
import androidx.room.MultiInstanceInvalidationService

class InvalidationServiceStub(
    @JvmField val service: MultiInstanceInvalidationService,
) : Binder(), IMultiInstanceInvalidationService {

    init {
        attachInterface(this, IMultiInstanceInvalidationService.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    // The client ids, names and callback list live inside the service; its own binder (public
    // through onBind) keeps them, so the three calls are handed to it.
    private val target: IMultiInstanceInvalidationService
        get() = IMultiInstanceInvalidationService.Stub.asInterface(service.onBind(Intent()))

    override fun registerCallback(callback: IMultiInstanceInvalidationCallback?, name: String?): Int =
        target.registerCallback(callback, name)

    override fun unregisterCallback(callback: IMultiInstanceInvalidationCallback?, clientId: Int) =
        target.unregisterCallback(callback, clientId)

    override fun broadcastInvalidation(clientId: Int, tables: Array<out String>?) =
        target.broadcastInvalidation(clientId, tables)

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val descriptor = IMultiInstanceInvalidationService.DESCRIPTOR
        // Only codes in the user transaction range carry the interface token;
        // INTERFACE_TRANSACTION falls outside it and is answered without the check.
        if (code in 1..0xFFFFFF) {
            data.enforceInterface(descriptor)
        }
        when (code) {
            IBinder.INTERFACE_TRANSACTION -> {
                reply!!.writeString(descriptor)
                return true
            }
            TRANSACTION_registerCallback -> {
                // An in-process callback is used directly; a remote binder is wrapped in a proxy.
                val callback: IMultiInstanceInvalidationCallback? = data.readStrongBinder()?.let { binder ->
                    binder.queryLocalInterface(IMultiInstanceInvalidationCallback.DESCRIPTOR) as? IMultiInstanceInvalidationCallback
                        ?: IMultiInstanceInvalidationCallback.Stub.asInterface(binder)
                }
                val name: String? = data.readString()
                // A callback is required even when no name is sent.
                callback!!
                // Zero is returned when no name is sent or registration fails.
                var clientId = 0
                if (name != null) {
                    // The service keeps ids and names consistent across binder threads; zero
                    // comes back when registration fails.
                    clientId = registerCallback(callback, name)
                }
                reply!!.writeNoException()
                reply.writeInt(clientId)
                return true
            }
            TRANSACTION_unregisterCallback -> {
                val callback: IMultiInstanceInvalidationCallback? = data.readStrongBinder()?.let { binder ->
                    binder.queryLocalInterface(IMultiInstanceInvalidationCallback.DESCRIPTOR) as? IMultiInstanceInvalidationCallback
                        ?: IMultiInstanceInvalidationCallback.Stub.asInterface(binder)
                }
                val callbackId = data.readInt()
                callback!!
                // The name is removed by the sent id even if the callback was not registered.
                unregisterCallback(callback, callbackId)
                reply!!.writeNoException()
                return true
            }
            TRANSACTION_broadcastInvalidation -> {
                val callingPid = data.readInt()
                val value: Array<String> = data.createStringArray()!!
                // Only clients registered under the sender's name are notified, the sender and dead
                // clients skipped; a sender id with no known name notifies no one.
                broadcastInvalidation(callingPid, value)
                return true
            }
            else -> return super.onTransact(code, data, reply, flags)
        }
    }

    private companion object {
        private const val TRANSACTION_registerCallback: Int = 0x1
        private const val TRANSACTION_unregisterCallback: Int = 0x2
        private const val TRANSACTION_broadcastInvalidation: Int = 0x3
    }
}
