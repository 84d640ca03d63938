/*
 * Callback built by ClientServiceConnection that reports a result to client.j. In a, the result
 * passed in is forwarded; in b, the constant b_2.e is always sent and true is returned.
 */
package app.connection;

import Q1.e_2;
import Q1.v_2;

public final class ConnectionFailedCallback extends v_2 {
    public final e_2 client;

    public ConnectionFailedCallback(e_2 client, int i) {
        super(client, i, null);
        this.client = client;
    }

    @Override
    public final void a(com.google.android.gms.common.b_2 connectResult) {
        e_2 client = this.client;
        client.getClass();
        client.j.a(connectResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean b() {
        client.j.a(com.google.android.gms.common.b_2.e);
        return true;
    }
}
