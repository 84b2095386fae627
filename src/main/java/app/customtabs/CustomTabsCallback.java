/*
 * Defines the binder contract a browser uses to report Custom Tabs events back to the app,
 * together with both ends of the cross-process wire format. Stub is the receiving side: onTransact
 * checks the interface token, unpacks arguments in a fixed order and forwards each call to itself,
 * cast to e_2. Proxy2 is the sending side: each method writes the token and the arguments in that
 * same order, then calls transact with a numeric code that selects the Stub branch. asInterface
 * picks between the two, so callers never build a Proxy2 themselves. ParcelHelper carries the
 * nullable Parcelable arguments on both sides.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.browser.customtabs.e_2;

public interface CustomTabsCallback extends IInterface {
    /**
     * Replacing each '$' with '.' gives the dotted token that Stub registers in its constructor,
     * that Proxy2 writes at the head of every request, and that onTransact checks with
     * enforceInterface.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void notifyActivityResized(int i, int i2, Bundle bundle) throws RemoteException;

    void notifyMessageChannelReady(Bundle bundle) throws RemoteException;

    void notifyNavigationEvent(int i, Bundle bundle) throws RemoteException;

    void notifyRelationshipResult(int i, Uri uri, boolean z, Bundle bundle) throws RemoteException;

    void postMessage(String str, Bundle bundle) throws RemoteException;

    Bundle requestExtraCallback(String str, Bundle bundle) throws RemoteException;

    void sendExtraCallback(String str, Bundle bundle) throws RemoteException;

    public static final class ParcelHelper {
        /**
         * Reads the presence marker written by writeParcelable. A marker of 0 means the sender
         * passed null, so null is returned without consulting the creator. Any other value makes
         * the creator read the object that follows.
         */
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Writes the int marker 1 and then the object, or only the int 0 for null. For example, a
         * null Bundle costs one int and readParcelable returns null for it. The flags go straight
         * to writeToParcel.
         */
        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }
    }

    public static abstract class Stub extends Binder implements CustomTabsCallback {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface finds
            // it when caller and stub share a process.
            attachInterface(this, CustomTabsCallback.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the binder is a local CustomTabsCallback it is
         * returned unwrapped and calls stay direct Java calls. Otherwise it is wrapped in a
         * Proxy2, which sends each call through transact.
         */
        public static CustomTabsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(CustomTabsCallback.DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof CustomTabsCallback)) {
                return new Proxy2(binder);
            }
            return (CustomTabsCallback) queryLocalInterface;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range carry the interface token, so only those are
            // checked. The descriptor query handled below arrives without one.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(CustomTabsCallback.DESCRIPTOR);
            }
            // 1598968902 asks for the interface descriptor.
            if (code != 1598968902) {
                // Each branch must read in the exact order the matching Proxy2 method wrote. Codes
                // 2, 3, 6 and 8 arrive one-way and write no reply. Codes 4, 5 and 7 write a
                // no-exception header, which the proxy reads back with readException. Any code not
                // listed goes to Binder's default handling.
                switch (code) {
                    case 2:
                        ((e_2) this).notifyNavigationEvent(data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 3:
                        ((e_2) this).postMessage(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 4:
                        ((e_2) this).notifyMessageChannelReady((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        return true;
                    case 5:
                        ((e_2) this).sendExtraCallback(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        return true;
                    // The boolean travels as an int, so any non-zero value reads as true. The Uri
                    // and the Bundle each sit behind their own presence marker.
                    case 6:
                        ((e_2) this).notifyRelationshipResult(data.readInt(), (Uri) ParcelHelper.readParcelable(data, Uri.CREATOR), data.readInt() != 0, (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    // Flag 1 marks the Bundle as a return value. A null result is written as the
                    // single 0 marker, which the proxy turns back into null.
                    case 7:
                        Bundle requestExtraCallback = ((e_2) this).requestExtraCallback(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        ParcelHelper.writeParcelable(reply, requestExtraCallback, 1);
                        return true;
                    case 8:
                        ((e_2) this).notifyActivityResized(data.readInt(), data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(CustomTabsCallback.DESCRIPTOR);
                return true;
            }
        }

        public static final class Proxy2 implements CustomTabsCallback {
            /**
             * The binder that all transactions go to and that asBinder hands out.
             */
            public final IBinder remote;

            @Override
            public final void sendExtraCallback(String commandName, Bundle extras) throws RemoteException {
                // The reply parcel is needed because code 5 is a two-way call. The finally block
                // recycles both parcels even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeString(commandName);
                    ParcelHelper.writeParcelable(obtain, extras, 0);
                    this.remote.transact(5, obtain, obtain2, 0);
                    // Rethrows on this side any exception that the receiving side recorded in the
                    // reply.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void notifyMessageChannelReady(Bundle args) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    ParcelHelper.writeParcelable(obtain, args, 0);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void notifyRelationshipResult(int status, Uri origin, boolean isWarmup, Bundle extras) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeInt(status);
                    ParcelHelper.writeParcelable(obtain, origin, 0);
                    int i = 1;
                    if (!isWarmup) {
                        i = 0;
                    }
                    obtain.writeInt(i);
                    ParcelHelper.writeParcelable(obtain, extras, 0);
                    // Flag 1 makes this call one-way: transact does not wait for the receiver and
                    // there is no reply parcel. Because of that, failures on the receiving side
                    // are never reported back to the caller.
                    this.remote.transact(6, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void notifyActivityResized(int height, int width, Bundle extras) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeInt(height);
                    obtain.writeInt(width);
                    ParcelHelper.writeParcelable(obtain, extras, 0);
                    // Height is written before width, and the Stub reads them in that same order.
                    // Swapping either side would swap the values.
                    this.remote.transact(8, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final Bundle requestExtraCallback(String commandName, Bundle args) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeString(commandName);
                    ParcelHelper.writeParcelable(obtain, args, 0);
                    this.remote.transact(7, obtain, obtain2, 0);
                    obtain2.readException();
                    // Reading must happen before the finally block recycles the reply.
                    return (Bundle) ParcelHelper.readParcelable(obtain2, Bundle.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void notifyNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeInt(navigationEvent);
                    ParcelHelper.writeParcelable(obtain, extras, 0);
                    // Sent one-way, like codes 3, 6 and 8.
                    this.remote.transact(2, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void postMessage(String message, Bundle extras) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeString(message);
                    ParcelHelper.writeParcelable(obtain, extras, 0);
                    this.remote.transact(3, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }
        }
    }
}
