package app.data

/** Flashlight duration choices in minutes; -1 is no limit. */
val durationOptions: List<Int> = listOf(-1, 1, 5, 10, 15, 30)

/** Flashlight blink rates in blinks per minute; 0 keeps the torch steady. */
val bpmOptions: List<Int> = listOf(0, 30, 60, 120, 240, 480)
