/*
 * Abstract base that passes 0 to the P2.a_2 constructor and adds j_2.
 */
package app.connection;

import Q1.j_2;

public abstract class BaseServiceStub extends P2.a_2 implements j_2 {
    public static final int defaultValue = 0;

    protected BaseServiceStub() {
        super(0);
    }
}
