/*
 * An enum with no fields. As an extra it is serialized by constant name, so the receiver gets the
 * same constant back.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.phone

import java.io.Serializable

/**
 * Why the call screen opens: a ringing incoming call (answer and reject) or a call this phone
 * dials (hang-up only). Travels in the intent as a Serializable extra.
 */
enum class CallType : Serializable {
    INCOMING,
    OUTGOING,
}
