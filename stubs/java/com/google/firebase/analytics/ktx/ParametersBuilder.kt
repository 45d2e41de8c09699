/*
 * Stand-in for Firebase Analytics' Kotlin parameter builder (a Google hosted service, not rebuilt).
 */
package com.google.firebase.analytics.ktx

import android.os.Bundle

class ParametersBuilder {

    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)
}
