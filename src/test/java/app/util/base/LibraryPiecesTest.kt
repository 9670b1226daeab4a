/*
 * Robolectric tests of small helpers: file name splitting, the lenient formatter, a list iterator
 * over an ImmutableList and the shared Random. Each test calls a helper directly with fixed
 * inputs. The expected strings pin down edge cases such as missing or surplus arguments and a
 * toString that throws.
 */
package app.util.base

import app.filename.FileNameKt
import app.util.random.Random
import com.google.common.collect.ImmutableList
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    @Test
    fun fileNamesSplitAtTheLastDotOfTheLastElement() {
        // Only the last dot splits, so "photo.tar.gz" gives "gz" and "photo.tar".
        assertEquals("gz", FileNameKt.extensionOf(File("photo.tar.gz")))
        assertEquals("photo.tar", FileNameKt.baseNameOf(File("photo.tar.gz")))
        // A dot in the folder name is ignored; a name with no dot has an empty extension.
        assertEquals("", FileNameKt.extensionOf(File("DCIM.old/photo")))
        assertEquals("photo", FileNameKt.baseNameOf(File("DCIM.old/photo")))
    }

    @Test
    fun lenientFormatFillsPlaceholdersAndKeepsTheRest() {
        // A placeholder with no argument stays as "%s".
        assertEquals("a and %s", LenientFormatter.lenientFormat("%s and %s", "a"))
        // Surplus arguments are appended in brackets, with null printed as text.
        assertEquals("1 [2, null]", LenientFormatter.lenientFormat("%s", 1, 2, null))
        // An argument that reads "%s" is not filled in again.
        assertEquals("%s-x", LenientFormatter.lenientFormat("%s-%s", "%s", "x"))
        val broken = object { override fun toString(): String = throw IllegalStateException() }
        val name = broken.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(broken))
        // A toString that throws is shown as the object's class name, its identity hash and the
        // exception class.
        assertEquals("<$name threw java.lang.IllegalStateException>!", LenientFormatter.lenientFormat("%s!", broken))
        // A null template or argument array, as the annotations allow, is formatted as text.
        val format: (String?, Array<out Any?>?) -> String = LenientFormatter::lenientFormat
        assertEquals("null [a]", format(null, arrayOf("a")))
        assertEquals("x (Object[])null", format("x %s", null))
    }

    @Test
    fun listIteratorMovesBothWaysAndStopsAtEitherEnd() {
        val list = ImmutableList.of("a", "b")
        // Starts before the first element.
        val it = ListViewIterator(list, 0)
        assertFalse(it.hasPrevious())
        assertThrows(NoSuchElementException::class.java) { it.previous() }
        assertEquals(listOf("a", "b"), listOf(it.next(), it.next()))
        assertFalse(it.hasNext())
        assertThrows(NoSuchElementException::class.java) { it.next() }
        assertEquals("b", it.previous())
        // After two next calls and one previous call, the cursor sits between a and b.
        assertEquals(0, it.previousIndex())
        assertEquals(1, it.nextIndex())
        assertEquals("a", it.previous())
        // A start at the size is allowed; one past it throws.
        assertTrue(ListViewIterator(list, 2).hasPrevious())
        assertThrows(IndexOutOfBoundsException::class.java) { ListViewIterator(list, 3) }
    }

    @Test
    fun sharedRandomDrawsDifferingValues() {
        // Ten draws must hold at least two distinct values; ten equal draws fail.
        assertTrue((1..10).map { Random.Default.nextInt() }.toSet().size > 1)
    }
}
