/*
 * Provides a shared callable that does nothing when invoked.
 */
package app.settings

object EmptyLambda {
    operator fun invoke() {
        // Empty
    }
}
