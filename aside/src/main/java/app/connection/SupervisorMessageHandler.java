/*
 * Handles two message kinds for the supervisor, each keyed by an F_2 in msg.obj and looked up in
 * supervisor.a, which is also the lock. Message 0 drops an entry that has no clients, unbinding it
 * first if it is bound. Message 1 is the timeout scheduled by ServiceConnectionState.bindService.
 * Returning false for other codes lets the Handler deal with them itself.
 */
package app.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import Q1.F_2;
import Q1.I_2;
import Q1.y_2;

public final class SupervisorMessageHandler implements Handler.Callback {

    public final I_2 supervisor;

    public SupervisorMessageHandler(I_2 supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Unbind a connection that no longer has clients
                synchronized (this.supervisor.a) {
                    F_2 key = (F_2) msg.obj;
                    ServiceConnectionState state = (ServiceConnectionState) this.supervisor.a.get(key);
                    
                    if (state != null) {
                        // An entry that has gained connections again before this message ran is
                        // left in place.
                        if (state.connections.isEmpty()) {
                            if (state.bound) {
                                // Any pending timeout for this key is cancelled before the unbind
                                // through supervisor.d.b.
                                state.supervisor.c.removeMessages(1, state.key);
                                I_2 supervisor = state.supervisor;
                                supervisor.d.b(supervisor.b, state);
                                state.bound = false;
                                state.state = 2;
                            }
                            // The entry leaves the map whether or not it was bound.
                            this.supervisor.a.remove(key);
                        }
                    }
                }
                return true;

            case 1:
                // Binding timed out: report the service as disconnected
                synchronized (this.supervisor.a) {
                    F_2 key2 = (F_2) msg.obj;
                    ServiceConnectionState state2 = (ServiceConnectionState) this.supervisor.a.get(key2);
                    
                    // Only state 3, a bind still pending, reacts; an entry already connected (1)
                    // or reset (2) ignores a stale timeout, and a missing entry is skipped.
                    if (state2 != null && state2.state == 3) {
                        Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(key2)), new Exception());
                        
                        ComponentName disconnectedComponentName = state2.componentName;
                        // With no component recorded yet, a placeholder name is built from key2.b
                        // with the class name "unknown", after passing that package to y_2.i.
                        if (disconnectedComponentName == null) {
                            String packageName = key2.b;
                            y_2.i(packageName);
                            disconnectedComponentName = new ComponentName(packageName, "unknown");
                        }
                        
                        // Going through onServiceDisconnected tells every registered connection
                        // and sets state to 2.
                        state2.onServiceDisconnected(disconnectedComponentName);
                    }
                }
                return true;

            default:
                return false;
        }
    }
}
