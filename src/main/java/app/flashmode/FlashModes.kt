package app.flashmode

/** One screen-flash colour: its chip label and its colour as "#RRGGBB". */
data class FlashModeItem(val name: String, val colorHex: String)

/** The screen-flash colours, by position. */
object FlashModes {
    val items: List<FlashModeItem> = listOf(
        FlashModeItem("White", "#FFFFFF"),
        FlashModeItem("Red", "#FF0000"),
        FlashModeItem("Green", "#00FF00"),
        FlashModeItem("Blue", "#0000FF"),
        FlashModeItem("Yellow", "#FFFF00")
    )
}
