/*
 * Pairs a sequence number with params for two separate uses. write emits a JSON "params" object
 * with a nested "firstline" object whose "code" is the sequence, followed by the map's entries;
 * configure appends the params and sequence to a ParamsTarget.
 */
package app.core;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonParamsWriter implements JsonWritable, Configurable {
    public final int sequence;
    public final Object params;

    public JsonParamsWriter(ParamsType params, int i) {
        this.params = params;
        this.sequence = i;
    }

    public JsonParamsWriter(int sequence, Map params) {
        this.sequence = sequence;
        this.params = params;
    }

    @Override
    public void write(JsonWriter jsonWriter) throws IOException {
        int sequence = this.sequence;
        // This cast expects an instance built with the Map constructor, while configure expects
        // one built with ParamsType; each instance fits only the method that matches its
        // constructor.
        Map params = (Map) this.params;
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value(sequence);
        jsonWriter.endObject();
        // The map's entries go inside "params" after "firstline" is closed, and the final
        // endObject closes "params".
        JsonWriterUtil.writeEntries(jsonWriter, params);
        jsonWriter.endObject();
    }

    @Override
    public void configure(Object config) {
        ParamsType paramsType = (ParamsType) params;
        int sequence = this.sequence;
        ParamsTarget target = (ParamsTarget) config;
        int i = EventConstants.CODE;
        target.append(paramsType, sequence);
    }
}
