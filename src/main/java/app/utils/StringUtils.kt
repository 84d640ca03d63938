package app.utils

/**
 * A name without a dot is returned whole, since substringAfterLast returns the input when the
 * delimiter is absent.
 */
object StringUtils {
    /** The last part of a dotted name, e.g. "under15tips" for the package name. */
    fun shortName(name: String): String = name.substringAfterLast('.')
}
