package app.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.flashmode.FlashModeItem
import app.pager.TabItem
import dual.lqkek.flight.R

/** A chip's label text. */
@Composable
fun ChipLabelContent(text: String) {
    Text(text)
}

/** A colour chip's label: the colour's name. */
@Composable
fun ChipLabelContent(mode: FlashModeItem) {
    ChipLabelContent(mode.name)
}

/**
 * A flashlight chip's label for [option]: kind 0 a duration in minutes (-1 no limit), any other
 * kind a blink rate per minute (0 steady).
 */
@Composable
fun ChipLabelContent(option: Int, kind: Int) {
    val context = LocalContext.current
    ChipLabelContent(
        if (kind == 0) {
            if (option == -1) context.getString(R.string.flashlight_no_limit)
            else context.getString(R.string.flashlight_minutes, option)
        } else {
            if (option == 0) context.getString(R.string.flashlight_steady)
            else context.getString(R.string.flashlight_bpm, option)
        }
    )
}

/** A home tab's label: its title. */
fun ChipLabelContent(tab: TabItem): @Composable () -> Unit = { ChipLabelContent(tab.title) }
