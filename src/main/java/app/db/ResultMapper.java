/*
 * Turns an input into a result chosen by mode. Mode 0 executes an insert on a Statement and
 * returns its result; any other mode joins blobs read from a Cursor.
 */
package app.db;

import android.database.Cursor;

import app.encoding.Format;
import app.persistence.EventStore;
import app.sqlite.Statement;

import java.util.ArrayList;

public final class ResultMapper implements EventStore.Transform {
    /**
     * 0 selects the insert path, and every other value selects the cursor path.
     */
    public final int mode;

    public ResultMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        switch (mode) {
            case 0:
                return ((Statement) input).executeInsert();
            default: {
                Cursor cursor = (Cursor) input;
                Format defaultFormat = EventStore.DEFAULT_FORMAT;
                // Joins the blob chunks of every row into one array
                ArrayList chunks = new ArrayList();
                // Only column 0 of each row is read. Blobs of 3 and 2 bytes give a 5-byte result
                // with the second copied at offset 3, and an empty cursor gives an empty array.
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
        }
    }
}
