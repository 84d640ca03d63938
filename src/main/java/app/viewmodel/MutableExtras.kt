package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Starts with a copy of the given extras' entries, or none when called with the default Empty.
 */
class MutableExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    /**
     * Initializes a new MutableExtras object with the same key-value pairs from the given
     * extras object.
     *
     * @param initialExtras the extras from which to copy initial key-value pairs
     */
    init {
        // Later puts into this map do not change initialExtras' own map.
        map.putAll(initialExtras.map)
    }
}
