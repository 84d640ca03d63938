package app.ui.callbacks

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import java.util.concurrent.CopyOnWriteArrayList

class CallbackHolder {
    var callback: (() -> Unit)? = null
    var enabled: Boolean = false
    var host: Any? = null
    var kind: Int = 0
    val listeners: CopyOnWriteArrayList<Any?> = CopyOnWriteArrayList()

    /**
     * Only this constructor enables the holder with a caller-given kind; the FragmentManager one fixes kind to
     * 3 and leaves enabled false.
     */
    constructor(host: AppCompatActivity, kind: Int) {
        enabled = true
        this.kind = kind
        this.host = host
    }

    constructor(enabled: Boolean) {
        this.enabled = enabled
    }

    constructor(fragmentManager: FragmentManager) {
        kind = 3
        host = fragmentManager
    }
}
