/*
 * Builds view models only through the CreationExtras overload of create, since the plain overload
 * always throws UnsupportedOperationException. The extras overload walks every entry in
 * initializers, matches on exact equality of clazz with the requested class, and produces a P_2
 * instance on a match.
 */
package app.viewmodel

import androidx.lifecycle.P_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerFactory(vararg val initializers: Initializer<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        for (entry in initializers) {
            if (entry.clazz == modelClass) {
                viewModel = P_2()
            }
        }
        // With no matching entry, require throws IllegalArgumentException naming the class, so an
        // empty initializers list fails every request.
        require(viewModel != null) { "No initializer set for given class ${modelClass.name}" }

        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
