package app.db

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import androidx.room.MultiInstanceInvalidationService

class InvalidationServiceStub(
    @JvmField val service: MultiInstanceInvalidationService,
) : Binder(), InvalidationService {

    init {
        attachInterface(this, InvalidationService.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val descriptor = InvalidationService.DESCRIPTOR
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
                val callback: InvalidationCallback? = data.readStrongBinder()?.let { binder ->
                    binder.queryLocalInterface(InvalidationCallback.DESCRIPTOR) as? InvalidationCallback
                        ?: InvalidationCallbackProxy().also { it.remote = binder }
                }
                val name: String? = data.readString()
                // A callback is required even when no name is sent.
                callback!!
                // Zero is returned when no name is sent or registration fails.
                var clientId = 0
                if (name != null) {
                    // This lock guards maxClientId, callbackList and clientNames together, so ids
                    // and names stay consistent across binder threads.
                    synchronized(service.callbackList) {
                        val nextId = service.maxClientId + 1
                        service.maxClientId = nextId
                        if (service.callbackList.register(callback, nextId)) {
                            service.clientNames[nextId] = name
                            clientId = nextId
                        } else {
                            // Registration fails once the list is killed; rolling back keeps the
                            // id unused.
                            service.maxClientId--
                        }
                    }
                }
                reply!!.writeNoException()
                reply.writeInt(clientId)
                return true
            }
            TRANSACTION_unregisterCallback -> {
                val callback: InvalidationCallback? = data.readStrongBinder()?.let { binder ->
                    binder.queryLocalInterface(InvalidationCallback.DESCRIPTOR) as? InvalidationCallback
                        ?: InvalidationCallbackProxy().also { it.remote = binder }
                }
                val callbackId = data.readInt()
                callback!!
                val monitor = service.callbackList
                synchronized(monitor) {
                    service.callbackList.unregister(callback)
                    // The name is removed by the sent id even if the callback was not registered.
                    service.clientNames.remove(callbackId)
                }
                reply!!.writeNoException()
                return true
            }
            TRANSACTION_broadcastInvalidation -> {
                val callingPid = data.readInt()
                val value: Array<String> = data.createStringArray()!!
                val monitor = service.callbackList
                synchronized(monitor) {
                    val targetObject: String? = service.clientNames[callingPid]
                    // A sender id with no known name notifies no one.
                    if (targetObject == null) {
                        return true
                    }
                    val count: Int = service.callbackList.beginBroadcast()
                    try {
                        for (index in 0 until count) {
                            val clientId: Int = service.callbackList.getBroadcastCookie(index) as Int
                            val clientName: String? = service.clientNames[clientId]

                            // Skip the sender and notify only clients registered under the same
                            // name.
                            if (callingPid != clientId && targetObject == clientName) {
                                try {
                                    // A dead client throws RemoteException, which is ignored so
                                    // the rest still get notified.
                                    service.callbackList.getBroadcastItem(index).onInvalidation(value)
                                } catch (e: RemoteException) {
                                }
                            }
                        }
                    } finally {
                        // finishBroadcast must always run, or the next beginBroadcast fails.
                        service.callbackList.finishBroadcast()
                    }
                }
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
