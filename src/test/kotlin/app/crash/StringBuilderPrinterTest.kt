/*
 * Checks that StringBuilderPrinter appends each println argument, plus a newline, after the
 * builder's existing text.
 */
package app.crash

import org.junit.Assert.assertEquals
import org.junit.Test

class StringBuilderPrinterTest {
	@Test
	fun printlnAppendsEachLineWithANewline() {
		val text = StringBuilder("trace:\n")
		StringBuilderPrinter(text).apply { println("first"); println("second") }
		assertEquals("trace:\nfirst\nsecond\n", text.toString())
	}
}
