/*
 * Base runtime error that carries the fragment it concerns with its message.
 */
package app.fragment.error

import androidx.fragment.app.Fragment

abstract class FragmentException(
    @JvmField val fragment: Fragment,
    message: String
) : RuntimeException(message)
