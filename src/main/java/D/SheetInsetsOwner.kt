package D

/** What the bottom sheet's insets listener reads: whether gesture insets apply and the behavior. */
class SheetInsetsOwner(@JvmField val gestureInsetsApply: Boolean, @JvmField val behavior: Any?)
