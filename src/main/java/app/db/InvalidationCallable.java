/*
 * Records dropped events for an uploader. target must be an EventUploader and tables a Map of
 * String keys to Integer counts. For each entry, call records the count with reason INVALID_PAYLOD
 * and the key in the uploader's metrics store, then returns null.
 */
package app.db;

import app.events.DroppedEvent;
import app.scheduling.EventUploader;
import app.sync.SyncGuard;

import java.util.Map;
import java.util.Set;

public final class InvalidationCallable implements SyncGuard.Section {
    public final Object target;
    public final Object tables;

    @Override
    public final Object call() {
        EventUploader invalidationClientId = (EventUploader) this.target;
        Map invalidationDb = (Map) this.tables;
        // An empty map records nothing.
        for (Map.Entry entry : ((Set<Map.Entry>) invalidationDb.entrySet())) {
            invalidationClientId.metricsStore.recordDropped(((Integer) entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    public InvalidationCallable(Object target, Object tables) {
        this.target = target;
        this.tables = tables;
    }
}
