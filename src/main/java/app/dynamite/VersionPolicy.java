package app.dynamite;

import com.google.android.gms.dynamite.DynamiteModule;

import android.content.Context;

/**
 * Builds a SelectionResult for a name, reading values through the given IVersions.
 */
public interface VersionPolicy {
    /**
     * The reader is passed in, so one policy works with any IVersions source.
     */
    DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name, IVersions reader);
}
