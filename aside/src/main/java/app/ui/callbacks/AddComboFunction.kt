/*
 * Zero-argument callback that forwards to an AddComboActivity method chosen by mode: 0 calls d, 1
 * calls f, any other value calls e, and returns that result.
 */
package app.ui.callbacks

import com.solveto.under15tips.ui.AddComboActivity

class AddComboFunction : Function0<Any?> {

    val mode: Int
    val activity: AddComboActivity
    constructor(addComboActivity:AddComboActivity,i2: Int) : super() {
        this.activity = addComboActivity
        this.mode = i2
    }

    override fun invoke(): Any? {

        return when (this.mode) {
            0 -> this.activity.d()
            1 -> this.activity.f()
            else -> this.activity.e()
        }
    }
}
