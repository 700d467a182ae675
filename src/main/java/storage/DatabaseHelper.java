package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the data store "MAPDataStore.db" (version 9), in credential-encrypted storage (0) or
 * device-encrypted storage (1), as the context passed in decides.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    private final int storage;

    public DatabaseHelper(Context context, int storage) {
        super(context, "MAPDataStore.db", null, 9);
        this.storage = storage;
    }

    /**
     * The store starts empty; its users add what they keep.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
