/*
 * Opens the tattoo picker through BodyActivity and checks its loading dialog, its ten category
 * tabs, and that tapping a tattoo stores it and starts the editor.
 */
package zenrolix.tattoodesign.tattoapp

import android.app.ProgressDialog

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TattooActivityTest {
    @Test
    fun loadsTenCategoriesBehindAProgressDialogAndATapOpensTheEditor() {
        val picker = openTattooPicker()
        // An adapter appears once loading has finished, and by then the progress dialog must be
        // dismissed.
        waitUntil { picker.findViewById<ViewPager2>(R.id.view_pager).adapter != null }
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertEquals("Please Wait", shadowOf(dialog).title)
        assertFalse(dialog.isShowing)

        val tabs = picker.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(10, tabs.tabCount)
        assertEquals(10, TattooActivity.arrayList.size)
        assertEquals("Abstract", tabs.getTabAt(0)!!.text)
        assertEquals("Sword", tabs.getTabAt(9)!!.text)

        tapItem(firstTattooGrid(picker), 1)
        // The tapped bitmap must be stored in the static bitmapTattoo as the same object before
        // the editor starts.
        assertSame(TattooActivity.arrayList[0][1], TattooActivity.bitmapTattoo)
        assertEquals(EditorMainActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
    }
}
