package app.flash

/** The screen-flash options, by position: 0 a steady colour, 1 the colour blinking. */
object FlashOptions {
    val options: List<String> = listOf("Steady", "Blink")
}
