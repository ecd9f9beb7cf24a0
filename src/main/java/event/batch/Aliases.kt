package event.batch

// The SDK instance under its short name, and its Samsung referrer values under theirs.
typealias Y_2 = SdkCore

var SdkCore.i: java.util.HashMap<*, *>?
    get() = samsungReferrer
    set(value) {
        samsungReferrer = value
    }
