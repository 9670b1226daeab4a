package c1;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Forwards each SupportSQLiteProgram call unchanged to the wrapped SQLiteProgram. Bind indexes are
 * 1-based, following SQLite.
 */
class d_2 implements SupportSQLiteProgram {

    private final SQLiteProgram e;

    d_2(SQLiteProgram e) {
        this.e = e;
    }

    @Override
    public void bindNull(int index) {
        this.e.bindNull(index);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.e.bindDouble(index, value);
    }

    @Override
    public void close() {
        // Releases the wrapped program; no further binds should follow.
        this.e.close();
    }

    @Override
    public void bindString(int index, String value) {
        this.e.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        this.e.bindLong(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.e.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        this.e.clearBindings();
    }
}
