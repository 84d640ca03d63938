package Y1;

import C2.p_2;

import android.content.Context;

/**
 * Builds a p_2 for a name, reading values through the given c_2.
 */
public interface d {
    p_2 g(Context context, String name, c_2 reader);
}
