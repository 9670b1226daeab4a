package c1;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class e_2 extends d_2 implements SupportSQLiteStatement {

    /**
     * Kept as SQLiteStatement because the superclass only holds it as SQLiteProgram, and the
     * execute methods need the statement type.
     */
    private final SQLiteStatement f;

    e_2(SQLiteStatement f) {
        super(f);
        this.f = f;
    }

    @Override
    public void execute() {
        this.f.execute();
    }

    @Override
    public long simpleQueryForLong() {
        return this.f.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return this.f.simpleQueryForString();
    }

    @Override
    public long executeInsert() {
        // Returns the new row id, or -1 if the insert failed.
        return this.f.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return this.f.executeUpdateDelete();
    }
}
