/*
 * Collects Printer output in a StringBuilder that the caller supplies, ending each println entry
 * with a newline.
 */
package app.crash;

import android.util.Printer;

public final class StringBuilderPrinter implements Printer {
    public final StringBuilder builder;

    public StringBuilderPrinter(StringBuilder sb) {
        this.builder = sb;
    }

    @Override // android.util.Printer
    public final void println(String line) {
        // Printing "a" and then "b" appends "a\nb\n". A null line appends the text "null".
        this.builder.append(line).append("\n");
    }
}
