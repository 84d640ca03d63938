/*
 * Pairs one Lifecycle with a mutable, initially empty list of untyped observer entries.
 */
package app.activityresult

import androidx.lifecycle.Lifecycle

class LifecycleRecord(val lifecycle: Lifecycle) {
    val observers = ArrayList<Any?>()
}
