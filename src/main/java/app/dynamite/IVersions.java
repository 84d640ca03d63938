/*
 * Declares two int lookups for a key, one local and one remote.
 */
package app.dynamite;

import android.content.Context;

public interface IVersions {
    int getLocalVersion(Context context, String key);

    int getRemoteVersion(Context context, String key, boolean defaultFlag);
}
