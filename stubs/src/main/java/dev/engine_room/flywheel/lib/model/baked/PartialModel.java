// Stand-in for Flywheel's PartialModel: names an extra block model, listed in ALL; its cuboids are read from assets/<ns>/models/<path>.json.
package dev.engine_room.flywheel.lib.model.baked;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public final class PartialModel {
    private static final List<PartialModel> ALL = new ArrayList<>();
    private final ResourceLocation modelLocation;
    private List<float[]> elements;

    private PartialModel(ResourceLocation modelLocation) {
        this.modelLocation = modelLocation;
    }

    public static synchronized PartialModel of(ResourceLocation modelLocation) {
        PartialModel model = new PartialModel(modelLocation);
        ALL.add(model);
        return model;
    }

    public static synchronized List<PartialModel> all() {
        return Collections.unmodifiableList(new ArrayList<>(ALL));
    }

    public ResourceLocation modelLocation() {
        return modelLocation;
    }

    // Each element as {fromX, fromY, fromZ, toX, toY, toZ} in block units; none when the model file is missing.
    public synchronized List<float[]> elements() {
        if (elements == null) {
            elements = new ArrayList<>();
            String path = "assets/" + modelLocation.getNamespace() + "/models/" + modelLocation.getPath() + ".json";
            try (InputStream in = PartialModel.class.getClassLoader().getResourceAsStream(path)) {
                if (in != null) {
                    JsonObject model = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (model.has("elements"))
                        for (JsonElement e : model.getAsJsonArray("elements")) {
                            float[] box = new float[6];
                            for (int i = 0; i < 6; i++)
                                box[i] = e.getAsJsonObject().getAsJsonArray(i < 3 ? "from" : "to").get(i % 3).getAsFloat() / 16f;
                            elements.add(box);
                        }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + path, e);
            }
        }
        return elements;
    }

    @Override
    public String toString() {
        return "PartialModel[" + modelLocation + "]";
    }
}
