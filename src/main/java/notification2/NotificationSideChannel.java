/*
 * Binder interface for handing a notification to a remote side channel. Proxy2 flattens the call
 * into a parcel and sends it through the remote binder it wraps.
 */
package notification2;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel
	extends
		IInterface
{
	public void sendNotification(String name,int id,String label,Notification notification) throws RemoteException;

	public static abstract class Stub extends Binder implements NotificationSideChannel
	{
		public static final int FIRST_TRANSACTION = 0;

		public static final class Proxy2 implements NotificationSideChannel
		{
			public final IBinder remote;

			public Proxy2(IBinder remote) {
				super();
				this.remote = remote;
			}

			@Override
			public final void sendNotification(String name,int id,String label,Notification notification) throws RemoteException {
				Parcel parcel;
				parcel = Parcel.obtain();
				try {
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeString(name);
					parcel.writeInt(id);
					parcel.writeString(label);
					// A 1 or 0 flag tells the reader whether notification data follows.
					if (notification!=null) {
						parcel.writeInt(1);
						notification.writeToParcel(parcel,0);
					}
					else {
						parcel.writeInt(0);
					}
					// Transaction code 1 with flag 1, IBinder.FLAG_ONEWAY, so the call returns
					// without waiting and no reply parcel is needed.
					this.remote.transact(1,parcel,null,1);
				}
				finally {
					// Recycled in finally so the pooled parcel is returned even when transact
					// throws.
					parcel.recycle();
				}
			}

			@Override
			public final IBinder asBinder() {
				return this.remote;
			}
		}
	}
	/**
	 * Replacing each '$' with '.' yields the dotted token written first into every parcel.
	 */
	public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$','.');
}
