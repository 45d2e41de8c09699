/*
 * Stand-in for Firebase (Google's hosted services, whose ktx artifacts are not served here): the
 * entry point that the Remote Config, Messaging and Analytics stand-ins extend.
 */
package com.google.firebase.ktx

object Firebase
