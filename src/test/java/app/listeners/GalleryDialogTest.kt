/*
 * Robolectric tests that drive GalleryActivity and ConfirmDialog through their Compose semantics
 * trees and plain Android views. The helpers work together: idle runs posted and delayed work on
 * the paused main looper, nodes collects every semantics node under a view, and click fires a
 * node's OnClick action directly. Each test follows the same order: set up, idle, find a node by
 * its index among clickable nodes or by its text, click it, idle again, then check the activity or
 * dialog state. Idling after setup matters, because the semantics trees are only complete once
 * composition has run.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.oreason.android.R
import app.oreason.android.ui.activities.GalleryActivity
import dialog.ConfirmDialog
import dialog.DialogListener
import dialog.DialogStrings
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class GalleryDialogTest {
    /**
     * idleFor advances the looper clock two seconds and runs every task due in that window,
     * including delayed scroll and animation frames. A plain idle() would run only the tasks due
     * now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Walks the hierarchy depth first. Each Compose root contributes its merged semantics nodes
     * (mergingEnabled = true), so a clickable button node also carries the text of its children.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * No touch event is involved. Reading config throws if the node has no OnClick, and the !!
     * throws if the action has no lambda.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!()

    @Test
    fun thumbnailTapSelectsItsImageAndScrollsTheRowToIt() {
        // Only the thumbnail and pager indices are checked here, so these paths never need to
        // load.
        val images = ArrayList((0..9).map { "file:///none/$it.png" })
        val intent = Intent(Intent.ACTION_VIEW).putStringArrayListExtra("images", images)
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        idle()
        val root = activity.window.decorView
        // The third clickable node in tree order must be the thumbnail for image 2, because both
        // the selected index and the pager position are expected to become 2.
        nodes(root).filter { SemanticsActions.OnClick in it.config }[2].click()
        idle()
        assertEquals(2, activity.selectedIndex)
        assertEquals(2, activity.viewPager.currentItem)
        // A tile counts as bordered when the simple class name of any of its modifiers starts with
        // "Border". The check therefore depends on how Compose names its modifier classes.
        val bordered = nodes(root).filter { SemanticsActions.OnClick in it.config }
            .map { tile -> tile.layoutInfo.getModifierInfo().any { it.modifier.javaClass.simpleName.startsWith("Border") } }
        assertEquals(1, bordered.count { it }) // only the selected tile
        // Only a scrollable node carries HorizontalScrollAxisRange. A value above 0 means the
        // thumbnail row has moved away from its start to bring tile 2 into view.
        val row = nodes(root).first { SemanticsProperties.HorizontalScrollAxisRange in it.config }
        assertTrue(row.config[SemanticsProperties.HorizontalScrollAxisRange].value() > 0f)
        (activity.viewPager.parent as ViewGroup).getChildAt(0).performClick() // close
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pagerShowsEachImageFileAndThePlaceholderForAMissingOne() {
        // Two real 4×3 RGB PNGs are written to temp files. With a third path appended, pages 0 and
        // 1 must decode and page 2 must fall back.
        val files = (0..1).map { File.createTempFile("gallery", ".png").apply { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", this) } }
        val images = ArrayList(files.map { it.path } + "/none/missing.png")
        // selectedIndex 1 opens the pager on the second image.
        val intent = Intent(Intent.ACTION_VIEW).putStringArrayListExtra("images", images).putExtra("selectedIndex", 1)
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        // The map is rebuilt on every call because pager children appear over time. Each ImageView
        // is keyed by the index of its ItemClickListener, so the cast fails if a page has a
        // different click listener.
        val pages = { (0 until activity.viewPager.childCount).map { activity.viewPager.getChildAt(it) as ImageView }
            .associateBy { (shadowOf(it).onClickListener as ItemClickListener).index } }
        // Relies on Robolectric's shadow drawable recording the resource id it was created from. A
        // page with no drawable counts as not showing the placeholder.
        val placeholder = { page: ImageView -> page.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.img_placeholder }
        // Polls until all three pages exist and pages 0 and 1 hold decoded bitmaps that are not
        // the placeholder, because the bitmaps arrive later than setup.
        waitFor { pages().size == 3 && pages().filterKeys { it < 2 }.values.all { it.drawable is BitmapDrawable && !placeholder(it) } }
        assertEquals(1, activity.viewPager.currentItem)
        assertTrue(placeholder(pages()[2]!!))
    }

    @Test
    fun confirmAndCancelButtonsDoWhatTheirCallbacksSay() {
        // A plain Activity is enough to host the dialog.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Eight runs (styles 0 to 3, each with both buttons), each with a fresh dialog and a fresh
        // call list.
        for (style in 0..3) for (button in listOf("Yes", "No")) {
            val calls = mutableListOf<String>()
            val dialog = ConfirmDialog(activity, DialogStrings("Exit?", "Leave the app?", "Yes", "No"), style)
            dialog.show()
            dialog.onBackPressed() // no listener: stays open
            dialog.listener = object : DialogListener {
                override fun onConfirm() { calls += "confirm" }
                override fun onDismiss() { calls += "dismiss" }
            }
            idle()
            // Finds the button by its merged Text. This works only because nodes asks for the
            // merged tree, where the clickable node carries its label.
            nodes(dialog.window!!.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == button }.click()
            idle()
            // ConfirmCallbackA/B leave the dialog to the listener; DismissConfirmA/B and DismissCancelA-D close it first.
            assertEquals("$style $button", if (button == "Yes") listOf("confirm") else listOf("dismiss"), calls)
            // Only Yes in styles 0 and 1 leaves the dialog showing. Every No, and Yes in styles 2
            // and 3, closes it.
            assertEquals("$style $button", button == "Yes" && style < 2, dialog.isShowing)
        }
    }
}
