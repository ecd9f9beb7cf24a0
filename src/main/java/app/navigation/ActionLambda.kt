/*
 * Runs one of four actions picked by kind, reading id, context and navController as different
 * types in each branch. Kinds 0 and 2 switch off the flashlight or SOS blinking and then navigate
 * up or run a passed callback. Kind 1 and the else branch run an OkHttp CertificatePinner's chain
 * cleaner on a certificate chain. The Suppress annotation lets the code reach members Kotlin would
 * otherwise hide from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import android.content.Context
import androidx.navigation.NavHostController
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlinx.coroutines.flow.update
import app.quickaction.DismissFlashEvent
import app.quickaction.QuickActionViewModel
import app.quickaction.ToggleFlashLight
import sos.SosUiState
import sos.SosViewModel
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

class ActionLambda(
    private val kind: Int,
    private val id: Any,
    private val context: Any,
    private val navController: Any
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each branch casts the fields to its own types, so a kind paired with the wrong objects
        // throws ClassCastException.
        return when (kind) {
            0 -> {
                (id as QuickActionViewModel).onEvent(DismissFlashEvent)
                // This call uses the smart cast from the line above. Passing false switches the
                // light off through the given Context before navigateUp pops this screen.
                id.onEvent(ToggleFlashLight(context as Context, false))
                (navController as NavHostController).navigateUp()
                Unit
            }

            1 -> {
                // Uses the cleaned chain when a cleaner is set, else the chain as given.
                val transform = (id as CertificatePinner).certificateChainCleaner?.clean(
                    context as List<Certificate>,
                    navController as String
                )
                val transformedCerts = transform ?: context as List<Certificate>

                // Every entry must be an X509Certificate, or the cast throws ClassCastException.
                transformedCerts.map { it as X509Certificate }
            }

            2 -> {
                (id as SosViewModel).startBlinking(
                    context = context as Context,
                    shouldFlash = false
                )
                // Blinking is stopped first. The state is then replaced with false as its first
                // value while the current count is kept, and only after that is the callback held
                // in navController run.
                id.uiStateFlow.update { currentState ->
                    SosUiState(false, currentState.count)
                }

                (navController as Function0<*>).invoke()
                Unit
            }

            else -> {
                // The !! throws NullPointerException when no cleaner is set, whereas kind 1 falls back to
                // the given chain.
                val selector = (id as CertificatePinner).certificateChainCleaner!!

                selector.clean(
                    (context as Handshake).peerCertificates,
                    (navController as Address).url.host
                )
            }
        }
    }
}
