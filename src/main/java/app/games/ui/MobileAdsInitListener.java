package app.games.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Mobile Ads initialization callback that ignores its result
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    /**
     * The status argument is never read, so every initialization outcome is handled the same way.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
