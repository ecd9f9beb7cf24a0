package app.quickaction

import android.content.Context

//Event to toggle the flash light from quick action
data class ToggleFlashLight(
    val context: Context,
    val isFlashLightOn: Boolean
) : ItemCallback
