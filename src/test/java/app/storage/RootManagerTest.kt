/*
 * Robolectric tests of RootManager: how it names the phone and card roots, and which paths
 * canAccess allows. TestApp.setUp takes card labels and places each card's folder under the cache
 * dir. rootNames reads the top-level roots field of RootManagerKt by reflection, so it depends on
 * that field's name. canAccess is checked before and after tree permissions are taken with
 * hasTreePermission.
 */
package app.storage

import android.content.Intent
import android.provider.DocumentsContract
import app.TestApp
import app.TestApp.app
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RootManagerTest {
    private fun card(label: String) = File(app.cacheDir, label).path

    /** RootManager's names for the roots, which only it keeps. */
    private fun rootNames(): Map<*, *> =
        Class.forName("app.storage.RootManagerKt").getDeclaredField("roots").apply { isAccessible = true }.get(null) as Map<*, *>

    private fun tree(documentId: String) = DocumentsContract.buildTreeDocumentUri(DocumentUris.AUTHORITY, documentId)

    @Test
    fun rootNamesAndCardRootsForOneAndTwoCards() {
        // The phone root is the parent of the returned DCIM folder.
        val phone = TestApp.setUp("ABCD-1234").parent!!
        var rm = rootManagerOf(app)
        assertEquals(mapOf("Phone" to phone, "SD card" to card("ABCD-1234")), rootNames())
        assertEquals(2, rm.rootCount)
        assertEquals(phone, rm.internalRoot)
        assertEquals(listOf(card("ABCD-1234")), rm.cardRoots.toList())

        // Cards are numbered in label order, whatever order the phone reports them in.
        TestApp.setUp("EF01-5678", "ABCD-1234")
        // Set up again with two labels, given in reverse label order.
        rm = rootManagerOf(app)
        // Only with two or more cards does each name get a number: one card is "SD card", two are
        // "SD card1" and "SD card2".
        assertEquals(mapOf("Phone" to phone, "SD card1" to card("ABCD-1234"), "SD card2" to card("EF01-5678")), rootNames())
        assertEquals(3, rm.rootCount)
        assertEquals(listOf(card("ABCD-1234"), card("EF01-5678")), rm.cardRoots.toList())
    }

    @Test
    fun canAccessInternalGrantedTreeAndOtherPaths() {
        val dcim = TestApp.setUp("ABCD-1234")
        val rm = rootManagerOf(app)
        // Writes a one-byte file, creating its parent folders first, and returns its path.
        fun file(dir: String, name: String) = File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1)) }.path
        val internal = file(dcim.path, "a.jpg")
        val inTree = file(card("ABCD-1234"), "DCIM/b.jpg")
        val besideTree = file(card("ABCD-1234"), "DCIM2/c.jpg")
        val readOnly = file(card("ABCD-1234"), "Music/d.jpg")
        assertTrue(rm.canAccess(internal))
        assertFalse(rm.canAccess(inTree))

        // Grants the card's DCIM tree, document id label plus ":DCIM".
        assertTrue(rm.hasTreePermission(tree("ABCD-1234:DCIM")))
        // Music is granted for reading only, so canAccess still refuses d.jpg.
        rm.hasTreePermission(tree("ABCD-1234:Music"), Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertTrue(rm.canAccess(inTree))
        // DCIM2 starts with the same letters as DCIM but lies outside the tree.
        assertFalse(rm.canAccess(besideTree))
        assertFalse(rm.canAccess(readOnly))
        // A path on no known root is refused.
        assertFalse(rm.canAccess("/nowhere/e.jpg"))
    }
}
