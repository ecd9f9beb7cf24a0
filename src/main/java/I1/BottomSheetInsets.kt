/*
 * Exposes private inset fields of a material BottomSheetBehavior as Kotlin properties, plus a call
 * to its private updatePeekHeight, all by reflection. Every getter and setter looks its field up
 * by name again on each access and makes it accessible before reading or writing it on the given
 * behavior. updatePeekHeight invokes the behavior's private method of that name with the argument
 * false.
 */
package I1

import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.reflect.Field

// The behavior's inset state read by the bottom sheet's insets listener (onApplyWindowInsets), which
// material keeps private (reached by name).
private fun behaviorField(name: String): Field =
    BottomSheetBehavior::class.java.getDeclaredField(name).apply { isAccessible = true }

/**
 * The field is read and written as a plain int, and a name that does not exist makes
 * getDeclaredField throw NoSuchFieldException.
 */
var BottomSheetBehavior<*>.insetTop: Int
    get() = behaviorField("insetTop").getInt(this)
    set(value) = behaviorField("insetTop").setInt(this, value)
val BottomSheetBehavior<*>.paddingBottomSystemWindowInsets: Boolean get() = behaviorField("paddingBottomSystemWindowInsets").getBoolean(this)
val BottomSheetBehavior<*>.paddingLeftSystemWindowInsets: Boolean get() = behaviorField("paddingLeftSystemWindowInsets").getBoolean(this)
val BottomSheetBehavior<*>.paddingRightSystemWindowInsets: Boolean get() = behaviorField("paddingRightSystemWindowInsets").getBoolean(this)
var BottomSheetBehavior<*>.insetBottom: Int
    get() = behaviorField("insetBottom").getInt(this)
    set(value) = behaviorField("insetBottom").setInt(this, value)
var BottomSheetBehavior<*>.gestureInsetBottom: Int
    get() = behaviorField("gestureInsetBottom").getInt(this)
    set(value) = behaviorField("gestureInsetBottom").setInt(this, value)

fun BottomSheetBehavior<*>.updatePeekHeight() {
    // The method is found by its name and one primitive boolean parameter, so a different
    // signature throws NoSuchMethodException.
    BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, false)
}
