/*
 * Request body whose single field is serialized under the JSON key gettoday.
 */
package com.solveto.under25tips.viewmodels

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BodyRequest(
    @SerializedName("gettoday")
    var home: String,
) : Serializable
