// Short names of OkHttp's classes, as R8 left them in app.navigation.ActionLambda
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P2

import java.security.cert.Certificate
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.internal.tls.CertificateChainCleaner

typealias m_2 = CertificatePinner
typealias s = Handshake
typealias a = Address

val CertificatePinner.b: CertificateChainCleaner? get() = certificateChainCleaner
fun CertificateChainCleaner.f(chain: List<Certificate>, hostname: String): List<Certificate> = clean(chain, hostname)
fun Handshake.a(): List<Certificate> = peerCertificates
val Address.i: HttpUrl get() = url
val HttpUrl.d: String get() = host
