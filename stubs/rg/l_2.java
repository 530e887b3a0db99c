// Stand-in for the Kotlin runtime's Intrinsics under its shrunk name: equality hands on to the real
// kotlin.jvm.internal.Intrinsics.
package rg;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
