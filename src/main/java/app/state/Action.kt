package app.state

/** An action without arguments handed to a composable (e.g. a settings row's click). */
typealias Action = () -> Unit
