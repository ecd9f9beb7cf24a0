package A

/** State of I1.ReferrerAndInsetsListener's storage kind (5). */
class StorageState(@JvmField val mode: Int)
