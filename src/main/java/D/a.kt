package D

/** What the bottom sheet's insets listener reads: whether gesture insets apply (a) and the behavior (b). */
class a(@JvmField val a: Boolean, @JvmField val b: Any?)
