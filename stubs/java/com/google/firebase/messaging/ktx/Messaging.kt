/*
 * Stand-in for Firebase Cloud Messaging's Kotlin extensions (a Google hosted service, not rebuilt).
 */
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.instance
