package app.ads;

import v1.a_2;
import v1.b_2;

/**
 * Receives paid ad values and discards them.
 */
public final class PaidEventListener implements b_2 {
    @Override // v1.b_2
    public final void a(a_2 adValue) {
    }
}
