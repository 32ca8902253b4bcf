/*
 * Declares RemoteConfigHelper, a class with no members or constructor parameters.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.remoteconfig

class RemoteConfigHelper
