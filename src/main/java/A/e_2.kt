package A

/** State of I1.ReferrerAndInsetsListener's storage kind (5). */
class e_2(@JvmField val mode: Int)
