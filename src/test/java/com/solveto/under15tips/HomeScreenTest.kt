/*
 * Renders the home screen on a fixed 360 by 640 dp xhdpi display and checks the toolbar title, the
 * label of each of the four cards and the read-more link. It then prints every visible text on one
 * line and draws the whole window into a PNG. Native graphics mode makes that draw produce real
 * pixels, and at xhdpi's density of 2 the window is about 720 by 1280 px.
 */
package com.solveto.under15tips

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: launches the home screen, prints its texts and saves target/home.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreenTest {
    @Test
    fun showsTitleCardsAndReadMore() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        // Each card's label is read as its first child's text, so the expected list below pairs
        // with these ids in this order.
        val cards = listOf(R.id.openBTBtn, R.id.openBTBBtn, R.id.openVinnerBtn, R.id.openVinerBBtn)
            .map { cardText(activity.findViewById<MaterialCardView>(it)) }

        assertEquals("Under 1.5 Tips", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(listOf("Today's Tips", "Old Tips", "Premium Tips", "Add Combo"), cards)
        assertEquals("Read more", activity.findViewById<TextView>(R.id.tvReadMore).text.toString())

        val root = activity.window.decorView
        println("Screen texts: " + texts(root))
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream throws. PNG is lossless, so the quality value of 100 has no
        // effect.
        File("target/home.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + File("target/home.png").absolutePath)
    }

    /**
     * Assumes the label TextView is the card's first child; any other view placed first breaks the
     * cast.
     */
    private fun cardText(card: ViewGroup) = (card.getChildAt(0) as TextView).text.toString()

    /**
     * Walks the views depth first in child order. Toolbar is matched before the ViewGroup branch
     * so its title is listed once, first, and any child text equal to it is dropped. A TextView
     * counts only when shown and non-empty.
     */
    private fun texts(view: View): List<String> = when (view) {
        is Toolbar -> listOf(view.title.toString()) + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }.filter { it != view.title }
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
