/*
 * Request body whose single field is serialized under the JSON key getold.
 */
package com.solveto.under25tips.viewmodels

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BodyRequestOld(

        @SerializedName("getold")
        var home: String,
) : Serializable
