package k0

/** Keeps the install referrer read by I1.ReferrerAndInsetsListener (h). */
class e_2 {
    companion object {
        @JvmField
        var referrer: String? = null

        @JvmStatic
        fun h(referrer: String?) {
            this.referrer = referrer
        }
    }
}
