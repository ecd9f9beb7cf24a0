package d1

/** Failure callback of the merged listener I1.ReferrerAndInsetsListener. */
interface c_2 {
    fun onFailure(s: String?)
}
