package I1

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import java.lang.reflect.Field

// The bottom sheet's insets listener (onApplyWindowInsets) under its short names: the padding it
// started from, and the behavior's inset state, which material keeps private (reached by name).
val ViewUtils.RelativePadding.a: Int get() = start
val ViewUtils.RelativePadding.b: Int get() = end
val ViewUtils.RelativePadding.c: Int get() = bottom

private fun behaviorField(name: String): Field =
    BottomSheetBehavior::class.java.getDeclaredField(name).apply { isAccessible = true }

var BottomSheetBehavior<*>.s: Int
    get() = behaviorField("insetTop").getInt(this)
    set(value) = behaviorField("insetTop").setInt(this, value)
val BottomSheetBehavior<*>.n: Boolean get() = behaviorField("paddingBottomSystemWindowInsets").getBoolean(this)
val BottomSheetBehavior<*>.o: Boolean get() = behaviorField("paddingLeftSystemWindowInsets").getBoolean(this)
val BottomSheetBehavior<*>.p: Boolean get() = behaviorField("paddingRightSystemWindowInsets").getBoolean(this)
var BottomSheetBehavior<*>.r: Int
    get() = behaviorField("insetBottom").getInt(this)
    set(value) = behaviorField("insetBottom").setInt(this, value)
var BottomSheetBehavior<*>.l: Int
    get() = behaviorField("gestureInsetBottom").getInt(this)
    set(value) = behaviorField("gestureInsetBottom").setInt(this, value)

fun BottomSheetBehavior<*>.r() {
    BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, false)
}
