/*
 * Runs each FrameworkSQLiteStatement operation on an in-memory SQLite database under Robolectric;
 * each expected value follows from the rows earlier steps left.
 */
package app.util.sqlite

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatementTest {
    @Test
    fun statementInsertsUpdatesAndQueriesRows() {
        val db = SQLiteDatabase.create(null)
        FrameworkSQLiteStatement(db.compileStatement("CREATE TABLE media (id INTEGER PRIMARY KEY, name TEXT, taken INTEGER)")).execute()
        val insert = FrameworkSQLiteStatement(db.compileStatement("INSERT INTO media (name, taken) VALUES (?, ?)"))
        insert.bindString(1, "a.jpg")
        insert.bindLong(2, 5)
        // An empty table's INTEGER PRIMARY KEY starts at 1, so the next insert gets 2.
        assertEquals(1L, insert.executeInsert())
        // Clearing leaves parameter 2 unbound, so the b.jpg row stores taken as NULL.
        insert.clearBindings()
        insert.bindString(1, "b.jpg")
        assertEquals(2L, insert.executeInsert())
        insert.close()
        val update = FrameworkSQLiteStatement(db.compileStatement("UPDATE media SET taken = ? WHERE taken IS NULL"))
        update.bindLong(1, 9)
        // Only the b.jpg row has a NULL taken, so exactly one row changes to 9.
        assertEquals(1, update.executeUpdateDelete())
        // 5 from a.jpg plus 9 from b.jpg sums to 14.
        assertEquals(14L, FrameworkSQLiteStatement(db.compileStatement("SELECT SUM(taken) FROM media")).simpleQueryForLong())
        assertEquals("b.jpg", FrameworkSQLiteStatement(db.compileStatement("SELECT name FROM media WHERE taken = 9")).simpleQueryForString())
    }
}
