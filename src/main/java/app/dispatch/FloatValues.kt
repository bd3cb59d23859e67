package app.dispatch

/**
 * A tensor of the on-device rule model: its shape and float data (the Facebook SDK's).
 */
typealias FloatValues = com.facebook.appevents.ml.MTensor
