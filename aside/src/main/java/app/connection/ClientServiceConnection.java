/*
 * Forwards binding callbacks for one serviceId to the shared e_2 object as messages on its Handler
 * in client.f. On connect, it stores a binder wrapper in client.i under the client.h lock, then
 * posts message 7 carrying a ConnectionFailedCallback. On disconnect, it clears client.i under the
 * same lock and posts message 6.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import Q1.e_2;
import Q1.x_2;

public final class ClientServiceConnection implements ServiceConnection {
    public final e_2 client;
    public final int serviceId;

    public ClientServiceConnection(e_2 client, int serviceId) {
        this.client = client;
        this.serviceId = serviceId;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        e_2 client = this.client;
        if (service == null) {
            // A null binder goes to e_2.x and returns at once, so client.i is left as it was and
            // no message is posted.
            e_2.x(client);
            return;
        }
        synchronized (this.client.h) {
            e_2 client2 = this.client;
            IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // An object from queryLocalInterface that is an x_2 is used directly; anything else,
            // including null, gets the raw binder wrapped in a new x_2.
            client2.i = (queryLocalInterface == null || !(queryLocalInterface instanceof x_2)) ? new x_2(service) : (x_2) queryLocalInterface;
        }
        e_2 client3 = this.client;
        int i = this.serviceId;
        client3.getClass();
        ConnectionFailedCallback connectionFailedCallback = new ConnectionFailedCallback(client3, 0);
        Handler handler = client3.f;
        handler.sendMessage(handler.obtainMessage(7, i, -1, connectionFailedCallback));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.client.h) {
            e_2 client = this.client;
            client.i = null;
        }
        int i = this.serviceId;
        Handler handler = this.client.f;
        // The serviceId goes in arg1 as in the connect message, but arg2 is 1 here instead of -1.
        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}
