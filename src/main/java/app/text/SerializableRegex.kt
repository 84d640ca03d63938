package app.text

import java.io.Serializable
import java.util.regex.Pattern

/**
 * A serializable holder of the compiled [pattern].
 */
class SerializableRegex(pattern: String): Serializable {
    /**
     * Compiled once, at construction. An invalid pattern throws PatternSyntaxException here.
     */
    val pattern: Pattern = Pattern.compile(pattern)

    override fun toString(): String = pattern.toString()
}
