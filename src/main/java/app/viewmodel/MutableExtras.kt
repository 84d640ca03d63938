/*
 * Aliases MutableCreationExtras, so either name refers to the same type.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.MutableCreationExtras

typealias MutableExtras = MutableCreationExtras
