// Stand-in for firebase-components' OptionalProvider under its shrunk name: it starts out empty (d),
// with a handler (a) waiting for the provider; providing (BackgroundTask mode 2) stores it in b and
// hands it to the handler.
package nd

class v_2(@JvmField var a: le.a_2.a_3?) {
    @Volatile
    @JvmField
    var b: le.b_2 = d

    companion object {
        @JvmField val d: le.b_2 = object : le.b_2 {}
    }
}
