// Stand-in for the Kotlin library's Charsets under its shrunk name: b is kotlin.text.Charsets.UTF_8.
package gj;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset b = Charsets.UTF_8;
}
