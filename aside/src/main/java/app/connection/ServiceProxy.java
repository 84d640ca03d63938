/*
 * Passes binder, descriptor and transaction code to b2.a_2 and adds j_2.
 */
package app.connection;

import android.os.IBinder;

import Q1.j_2;

public final class ServiceProxy extends b2.a_2 implements j_2 {
    public ServiceProxy(IBinder binder, String interfaceDescriptor, int stubTransaction) {
        super(binder, interfaceDescriptor, stubTransaction);
    }
}
