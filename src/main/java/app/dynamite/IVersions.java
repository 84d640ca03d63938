package Y1;

import android.content.Context;

/**
 * Both methods take a context and a key and return an int.
 */
public interface c_2 {
    int f(Context context, String key);

    int j(Context context, String key, boolean defaultFlag);
}
