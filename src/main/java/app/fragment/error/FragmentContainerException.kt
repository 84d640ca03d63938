package app.fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

// kind 1: the container is not a FragmentContainerView; any other kind: added through a <fragment> tag
class FragmentContainerException(
    fragment: Fragment,
    @JvmField val container: ViewGroup,
    kind: Int
) : FragmentException(
    fragment,
    when (kind) {
        /**
         * Only kind 1 names FragmentContainerView; every other value, including 0 or negatives,
         * gets the tag message.
         */
        1 -> "Attempting to add fragment " + fragment + " to container " + container +
                " which is not a FragmentContainerView"
        else -> "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container
    }
)
