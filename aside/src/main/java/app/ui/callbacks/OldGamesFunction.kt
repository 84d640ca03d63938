/*
 * Zero-argument callback that forwards to an OldGamesActivity method chosen by mode: 0 calls d, 1
 * calls f, any other value calls e, and returns that result.
 */
package app.ui.callbacks

import com.solveto.under15tips.ui.OldGamesActivity

class OldGamesFunction : Function0<Any?> {

    val mode: Int
    val activity: OldGamesActivity
    constructor(oldGamesActivity: OldGamesActivity,i2: Int) : super() {
        this.activity = oldGamesActivity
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
