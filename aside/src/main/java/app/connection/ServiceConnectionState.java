/*
 * Tracks one shared binding identified by key and relays its connect and disconnect callbacks to
 * every ServiceConnection held in connections. state is 2 at first and after a failure or
 * disconnect, 3 while binding, and 1 once connected. bindService asks supervisor.d to bind and, on
 * success, schedules message 1 on supervisor.c after supervisor.f as a timeout. Both callbacks
 * cancel that message and update binder and componentName while holding supervisor.a.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import Q1.F_2;
import Q1.I_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class ServiceConnectionState implements ServiceConnection {

    public final F_2 key;
    public final I_2 supervisor;
    public int state;
    public ComponentName componentName;
    /**
     * Only the values are read in this class, each cast to ServiceConnection.
     */
    public final HashMap connections;
    public IBinder binder;
    public boolean bound;

    public ServiceConnectionState(I_2 supervisor, F_2 key) {
        this.supervisor = supervisor;
        this.key = key;
        this.connections = new HashMap();
        this.state = 2;
    }

    public final void bindService(String action, Executor executor) {
        // Set before binding so that the timeout handled by SupervisorMessageHandler case 1 acts
        // only while this attempt is still pending.
        this.state = 3;
        StrictMode.VmPolicy oldPolicy = StrictMode.getVmPolicy();
        // From API 31 the VM policy is loosened to permit unsafe intent launch for the bind call;
        // the finally block restores the old policy even if binding throws.
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.VmPolicy newPolicy = new StrictMode.VmPolicy.Builder(oldPolicy).permitUnsafeIntentLaunch().build();
            StrictMode.setVmPolicy(newPolicy);
        }
        try {
            T1.a_2 connector = this.supervisor.d;
            Context context = this.supervisor.b;
            Intent intent = this.key.a(context);
            // The result of connector.c, which gets 4225 and the executor, decides whether a
            // timeout is scheduled or the state is rolled back.
            this.bound = connector.c(context, action, intent, this, 4225, executor);

            if (this.bound) {
                Message msg = this.supervisor.c.obtainMessage(1, this.key);
                this.supervisor.c.sendMessageDelayed(msg, this.supervisor.f);
            } else {
                // On failure, state returns to 2 and supervisor.d.b is called with this
                // connection; an IllegalArgumentException from that call is swallowed.
                this.state = 2;
                try {
                    I_2 supervisor = this.supervisor;
                    supervisor.d.b(supervisor.b, this);
                } catch (IllegalArgumentException e) {
                    // Ignore
                }
            }
        } finally {
            StrictMode.setVmPolicy(oldPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        // A dead binding takes the same path as a disconnect.
        onServiceDisconnected(name);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (this.supervisor.a) {
            // Cancelling the timeout first stops case 1 of SupervisorMessageHandler from reporting
            // a disconnect after a successful connect.
            this.supervisor.c.removeMessages(1, this.key);
            this.binder = service;
            this.componentName = name;

            Iterator iterator = this.connections.values().iterator();
            while (iterator.hasNext()) {
                ServiceConnection connection = (ServiceConnection) iterator.next();
                connection.onServiceConnected(name, service);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.supervisor.a) {
            this.supervisor.c.removeMessages(1, this.key);
            this.binder = null;
            // componentName is kept on disconnect, so a later timeout can reuse it instead of
            // building a placeholder.
            this.componentName = name;

            Iterator iterator = this.connections.values().iterator();
            while (iterator.hasNext()) {
                ServiceConnection connection = (ServiceConnection) iterator.next();
                connection.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }
}
