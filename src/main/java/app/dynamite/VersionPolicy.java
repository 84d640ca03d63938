package Y1;

import com.google.android.gms.dynamite.DynamiteModule;

import android.content.Context;

/**
 * Builds a SelectionResult for a name, reading values through the given c_2.
 */
public interface d {
    DynamiteModule.VersionPolicy.SelectionResult g(Context context, String name, c_2 reader);
}
