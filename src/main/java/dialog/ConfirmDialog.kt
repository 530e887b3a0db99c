/*
 * Builds its Compose content in onCreate. The style value picks one of four companion entry
 * points, each of which calls content with its own restart lambda, four text setters, a confirm
 * action and a cancel action. content runs Body inside a restart group and hands the lambda to the
 * group's scope so that part can be composed again. Body starts the four translations once and
 * shows whatever each state currently holds, so a label stays empty until its setter fills it.
 * Back presses go to DismissIfShownCancel.
 */
package dialog

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import util.DialogUtil

/**
 * Given one text's state, returns the callback that DialogUtil.translateAndShow receives for that
 * text.
 */
private typealias TextSetter = (MutableState<String>) -> (String) -> Unit

/**
 * A dialog showing the title and message of [strings], translated, over a cancel and a confirm button.
 * [style] picks its content: 0 (A) and 1 (B) leave closing on confirm to the listener, 2 (C) and 3 (D)
 * close before confirming. Back closes it only when a listener is set.
 */
class ConfirmDialog(context: Context, private val strings: DialogStrings, private val style: Int = 0) :
    ComponentDialog(context) {

    var listener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An enabled callback takes the back press, so the dialog's own cancel-on-back does not
        // run; DismissIfShownCancel handles it instead.
        onBackPressedDispatcher.addCallback { DismissIfShownCancel(this@ConfirmDialog)() }
        val view = ComposeView(context)
        view.setContent {
            // Any style other than 1, 2 or 3, such as 0 or 7, uses content A.
            when (style) {
                1 -> showContentB(this, currentComposer, 0)
                2 -> showContentC(this, currentComposer, 0)
                3 -> showContentD(this, currentComposer, 0)
                else -> showContentA(this, currentComposer, 0)
            }
        }
        setContentView(view)
    }

    /** Composes the body in a restart group of its own, which [scope] composes again. */
    private fun content(composer: Composer, scope: (Composer, Int) -> Unit, setters: List<TextSetter>, confirm: () -> Unit, cancel: () -> Unit) {
        // A fixed key lets Compose match this group across recompositions. The composer it returns
        // is the one the body runs with.
        val group = composer.startRestartGroup(CONTENT_KEY)
        val body: @Composable () -> Unit = { Body(setters, confirm, cancel) }
        // A composable lambda takes the composer and the changed flags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(group, 0)
        // endRestartGroup gives null when nothing in the group needs a restart. Otherwise the
        // scope keeps the lambda and calls it with a composer to recompose this part.
        group.endRestartGroup()?.updateScope(scope)
    }

    @Composable
    private fun Body(setters: List<TextSetter>, confirm: () -> Unit, cancel: () -> Unit) {
        // Title, message, confirm label and cancel label, each shown once its translation arrives.
        val texts = remember {
            // This order must match the setters list and the indices below: texts[0] is the title,
            // [1] the message, [2] the confirm label and [3] the cancel label, and setters[i] is
            // given texts[i]. A null string is translated as empty. remember without keys keeps
            // these states and starts the translations only on the first composition.
            listOf(strings.title, strings.message, strings.positiveLabel, strings.negativeLabel).mapIndexed { i, text ->
                mutableStateOf("").also { DialogUtil.translateAndShow(text.orEmpty(), setters[i](it)) }
            }
        }
        Column(Modifier.background(Color.White).padding(24.dp)) {
            BasicText(texts[0].value, style = TextStyle(fontSize = 20.sp))
            BasicText(texts[1].value, Modifier.padding(vertical = 16.dp))
            // Cancel comes first, then confirm, at the end edge of the column.
            Row(Modifier.align(Alignment.End)) {
                BasicText(texts[3].value, Modifier.clickable(onClick = cancel).padding(8.dp))
                BasicText(texts[2].value, Modifier.clickable(onClick = confirm).padding(8.dp))
            }
        }
    }

    companion object {
        /**
         * A fixed group key for content's restart group.
         */
        private const val CONTENT_KEY = 0x436f6e66

        /**
         * The four entry points differ only in the classes they pass. flags goes to the restart
         * lambda, not to content itself.
         */
        @JvmStatic
        fun showContentA(dialog: ConfirmDialog, composer: Composer, flags: Int) = dialog.content(
            composer, DialogContentA(dialog, flags), listOf(::DialogTextSetterA, ::DialogTextSetterB, ::DialogTextSetterC, ::DialogTextSetterD),
            ConfirmCallbackA(dialog), DismissCancelA(dialog),
        )

        @JvmStatic
        fun showContentB(dialog: ConfirmDialog, composer: Composer, flags: Int) = dialog.content(
            composer, DialogContentB(dialog, flags), listOf(::DialogTextSetterE, ::DialogTextSetterF, ::DialogTextSetterG, ::DialogTextSetterH),
            ConfirmCallbackB(dialog), DismissCancelB(dialog),
        )

        @JvmStatic
        fun showContentC(dialog: ConfirmDialog, composer: Composer, flags: Int) = dialog.content(
            composer, DialogContentC(dialog, flags), listOf(::DialogTextSetterI, ::DialogTextSetterJ, ::DialogTextSetterK, ::DialogTextSetterL),
            DismissConfirmA(dialog), DismissCancelC(dialog),
        )

        @JvmStatic
        fun showContentD(dialog: ConfirmDialog, composer: Composer, flags: Int) = dialog.content(
            composer, DialogContentD(dialog, flags), listOf(::DialogTextSetterM, ::DialogTextSetterN, ::DialogTextSetterO, ::DialogTextSetterP),
            DismissConfirmB(dialog), DismissCancelD(dialog),
        )
    }
}
