/*
 * Callback pair for a connection becoming ready or being suspended with an int cause.
 */
package app.connection;

public interface ConnectionCallbacks {
    void onConnectionSuspended(int cause);

    void onConnected();
}
