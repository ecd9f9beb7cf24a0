package app.state

/** A handler that takes any event of a screen (e.g. EventDispatcher, a quick-action or home event handler). */
typealias Callback = (Any?) -> Unit
