package app.activityresult

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable wrapper that packages up an [IntentSender] with an optional fill-in intent
 * and the values and mask of the [Intent] flags.
 *
 * @param sender an [IntentSender] to launch
 * @param fillInIntent optional fill-in intent, or `null`
 * @param flagsValues values of the [Intent] flags to modify ([Intent.setFlags])
 * @param flagsMask mask to apply to the [Intent] flags to modify ([Intent.setFlags])
 */
class IntentSenderRequest(
    @JvmField val sender: IntentSender,
    @JvmField val fillInIntent: Intent?,
    @JvmField val flagsMask: Int,
    @JvmField val flagsValues: Int
) : Parcelable {
    /**
     * No file descriptors are written, so zero.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order is sender, fill-in intent, flag mask, then values; a reader must consume
        // them in the same order, and fillInIntent may be written as null.
        dest.writeParcelable(sender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        /**
         * Typed to produce nullable instances, unlike the ActivityResult creator.
         */
        @JvmField val CREATOR: Parcelable.Creator<IntentSenderRequest?> = object : Parcelable.Creator<IntentSenderRequest?> {
            override fun createFromParcel(p: Parcel) = IntentSenderRequest(
                p.readParcelable(IntentSender::class.java.classLoader)!!,
                p.readParcelable(Intent::class.java.classLoader), p.readInt(), p.readInt())
            override fun newArray(size: Int) = arrayOfNulls<IntentSenderRequest>(size)
        }
    }
}
