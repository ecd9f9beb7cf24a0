package d1

/** Failure callback of the merged listener I1.ReferrerAndInsetsListener. */
interface FailureCallback {
    fun onFailure(s: String?)
}
