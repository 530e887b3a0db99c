// Stand-in for the Kotlin library's text functions under their shrunk name: split hands on to
// kotlin.text.StringsKt.split.
package gj;

import java.util.List;

import kotlin.text.StringsKt;

public final class p_2 {
    /**
     * Splits text at each of the delimiters (case-sensitive); bit 4 of mask leaves limit at its
     * default, no limit.
     */
    public static List<String> W0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }
}
