/*
 * Keeps reusable objects in a stack of fixed capacity: release pushes onto the top, and acquire
 * pops the most recently released object, or returns null when the pool is empty.
 */
package app.pool

open class ObjectPool(max: Int) {

    constructor() : this(256)

    val items: Array<Any?>

    @JvmField var size: Int = 0

    init {
        // A capacity of zero or less is rejected; the no-argument constructor uses 256.
        if (max <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls<Any?>(max)
    }

    open fun acquire(): Any? {
        var above = size
        if (above > 0) {
            val topIndex = above - 1
            val obj = items[topIndex]

            items[topIndex] = null
            size -= 1

            return obj
        }
        return null
    }

    open fun release(instance: Any) {
        var above = size
        // When the pool is full the instance is not kept.
        if (above < items.size) {
            items[above] = instance
            above++
            size = above
        }
    }

    open fun releaseIfNotPooled(instance: Any): Boolean {
        var above = size

        var i = 0
        // Every pooled slot is compared by identity, so releasing an object that is already pooled
        // throws instead of storing it twice.
        while (i < above) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
            i++
        }

        above = size

        if (above < items.size) {
            items[above] = instance
            above++
            size = above
            return true
        } else {
            return false
        }
    }

}
