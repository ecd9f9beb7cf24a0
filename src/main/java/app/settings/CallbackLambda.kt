/*
 * Runs the action while ignoring the argument; both kinds yield the action's Unit result.
 */
package app.settings

class CallbackLambda(private val kind: Int, private val action: () -> Unit) {
    operator fun invoke(arg: Any?): Any? {
        if (kind == 0) {
            action()
            return Unit
        } else {
            return action()
        }
    }
}
