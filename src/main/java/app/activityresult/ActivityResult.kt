/*
 * Carries an activity's result code and optional Intent across a Parcel. writeToParcel and CREATOR
 * must agree on the field order: the code first, then a presence flag, then the Intent only when
 * it is present.
 */
package app.activityresult

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable wrapper for an activity's result code and optional result data.
 *
 * @param resultCode arbitrary result code, typically ([Activity.RESULT_OK] or
 * [Activity.RESULT_CANCELED])
 * @param data optional result data
 */
class ActivityResult(
    @JvmField val resultCode: Int,
    @JvmField val data: Intent?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Known codes print by name, so -1 shows as RESULT_OK and 0 as RESULT_CANCELED, while any
        // other value such as 5 prints as "5".
        return "ActivityResult{" +
                "resultCode=" +
                when (resultCode) {
                    Activity.RESULT_OK -> "RESULT_OK"
                    Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                    else -> resultCode.toString()
                } +
                ", data=" +
                data +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // Writes 1 when data is non-null and 0 otherwise; createFromParcel reads this flag to
        // decide whether an Intent follows, so null data writes nothing after it.
        dest.writeInt(data?.let { 1 } ?: 0)
        data?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = object : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(p: Parcel) =
                ActivityResult(p.readInt(), if (p.readInt() == 0) null else Intent.CREATOR.createFromParcel(p))
            override fun newArray(size: Int) = arrayOfNulls<ActivityResult>(size)
        }
    }
}
