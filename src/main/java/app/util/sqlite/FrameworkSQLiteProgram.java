/*
 * Adapts a framework SQLiteProgram to the androidx SupportSQLiteProgram interface by passing each
 * bind, clear and close call on to the wrapped program unchanged.
 */
package app.util.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

class FrameworkSQLiteProgram implements SupportSQLiteProgram {

    private final SQLiteProgram program;

    FrameworkSQLiteProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindNull(int index) {
        // Bind indexes start at 1, as in the framework SQLiteProgram.
        this.program.bindNull(index);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public void close() {
        this.program.close();
    }

    @Override
    public void bindString(int index, String value) {
        // The framework rejects a null string with IllegalArgumentException, so bind null values
        // with bindNull.
        this.program.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        this.program.clearBindings();
    }
}
