package app.ui.callbacks

import androidx.fragment.app.H_2
import app.base.ActivityRef
import java.util.concurrent.CopyOnWriteArrayList

class CallbackHolder {
    var callback: kotlin.jvm.internal.g? = null
    var enabled: Boolean = false
    var host: Any? = null
    var kind: Int = 0
    val listeners: CopyOnWriteArrayList<Any?> = CopyOnWriteArrayList()

    /**
     * Only this constructor enables the holder with a caller-given kind; the H_2 one fixes kind to
     * 3 and leaves enabled false.
     */
    constructor(host: ActivityRef, kind: Int) {
        enabled = true
        this.kind = kind
        this.host = host
    }

    constructor(enabled: Boolean) {
        this.enabled = enabled
    }

    constructor(h2: H_2) {
        kind = 3
        host = h2
    }
}
