package com.lanvitro.customer.utility;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Fills a newly created database with the reference data bundled in the assets as
 * "<dbName>.sql". A statement ends with the line that ends in ';'; blank lines and lines starting
 * with "--" are skipped.
 */
public class ReadScript {

    private ReadScript() {
    }

    /**
     * Runs every statement of the script in one transaction, so either all rows are added or none.
     */
    public static void prePopulateDB(Context context, String dbName, SupportSQLiteDatabase db) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(dbName + ".sql"), "UTF-8"));
        StringBuilder statement = new StringBuilder();
        db.beginTransaction();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("--")) {
                    continue;
                }
                statement.append(line).append(' ');
                if (line.endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            reader.close();
        }
    }
}
