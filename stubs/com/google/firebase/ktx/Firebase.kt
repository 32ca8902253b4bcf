// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, not served): the object that
// the Firebase Kotlin extensions hang on. SplashActivity reaches Remote Config through it.
package com.google.firebase.ktx

object Firebase
