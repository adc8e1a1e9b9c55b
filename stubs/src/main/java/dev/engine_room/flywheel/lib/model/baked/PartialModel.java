// Stand-in for Flywheel's PartialModel: an extra block model; its cuboids come from assets/<ns>/models/<path>.json.
package dev.engine_room.flywheel.lib.model.baked;
import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.*;
public final class PartialModel {
    private static final List<PartialModel> ALL = new ArrayList<>();
    private final ResourceLocation modelLocation;
    private List<float[]> elements;
    private PartialModel(ResourceLocation modelLocation) { this.modelLocation = modelLocation; }
    /**
     * Each call adds a new instance, even for a location already given, whereas Flywheel's
     * PartialModel.of keeps a single instance per location and returns it again.
     */
    public static synchronized PartialModel of(ResourceLocation modelLocation) { PartialModel m = new PartialModel(modelLocation); ALL.add(m); return m; }
    public static synchronized List<PartialModel> all() { return List.copyOf(ALL); }
    public ResourceLocation modelLocation() { return modelLocation; }
    // Each element as {fromX, fromY, fromZ, toX, toY, toZ} in block units; none when the model file is missing.
    public synchronized List<float[]> elements() {
        if (elements != null) return elements;
        elements = new ArrayList<>();
        String path = "assets/" + modelLocation.getNamespace() + "/models/" + modelLocation.getPath() + ".json";
        try (InputStream in = PartialModel.class.getClassLoader().getResourceAsStream(path)) {
            JsonObject model = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            if (model.has("elements")) for (JsonElement e : model.getAsJsonArray("elements")) {
                float[] box = new float[6];
                for (int i = 0; i < 6; i++) box[i] = e.getAsJsonObject().getAsJsonArray(i < 3 ? "from" : "to").get(i % 3).getAsFloat() / 16f;
                elements.add(box);
            }
        } catch (IOException e) { throw new IllegalStateException("Could not read " + path, e); }
        return elements;
    }
    @Override public String toString() { return "PartialModel[" + modelLocation + "]"; }
}
