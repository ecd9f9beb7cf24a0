package app.pager

import javax.net.ssl.SSLPeerUnverifiedException

internal class DelegatingAction(private val action: () -> Any, private val kind: Int) : () -> Any {

    /** The home top bar's event actions (ActionCallback ids): kind 0 starts the SOS countdown, kind 1 opens the about dialog. */
    constructor(onEvent: (HomeUiEvent) -> Unit, kind: Int) : this(ActionCallback({ onEvent(it as HomeUiEvent) }, kind), kind)

    override fun invoke(): Any = when (kind) {
        // Falls back to an empty list when the peer cannot be verified
        7 -> try {
            // A result that is not a list still throws ClassCastException, which is not caught
            // here.
            action() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any>()
        }

        else -> {
            // Any other kind runs action only for its side effect and always returns Unit.
            action()
            Unit
        }
    }
}
