package k0

/** Keeps the install referrer read by I1.ReferrerAndInsetsListener. */
class InstallReferrerStore {
    companion object {
        @JvmField
        var referrer: String? = null

        @JvmStatic
        fun save(referrer: String?) {
            this.referrer = referrer
        }
    }
}
