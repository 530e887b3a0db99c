/*
 * Mutable, nullable holder for a dialog's title, message and two button labels.
 */
package dialog

class DialogStrings(
    var title: String? = null,
    var message: String? = null,
    var positiveLabel: String? = null,
    var negativeLabel: String? = null,
)
