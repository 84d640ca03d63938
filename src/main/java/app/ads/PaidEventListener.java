/*
 * Takes the mobile ads initialization-complete callback and ignores the InitializationStatus it
 * reports.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class PaidEventListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus adValue) {
    }
}
