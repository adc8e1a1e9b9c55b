// Stand-in for Ponder's PonderSceneRegistrationHelper: records the storyboards of each component, in order.
package net.createmod.ponder.api.registration;
import java.util.*;
import net.createmod.ponder.api.scene.*;
import net.minecraft.resources.*;
public class PonderSceneRegistrationHelper<T> {
    public record StoryBoardEntry<T>(T component, ResourceLocation schematicLocation, PonderStoryBoard board) {}
    private final String namespace;
    private final List<StoryBoardEntry<T>> entries = new ArrayList<>();
    public PonderSceneRegistrationHelper(String namespace) { this.namespace = namespace; }
    public List<StoryBoardEntry<T>> entries() { return Collections.unmodifiableList(entries); }
    public StoryBoardEntry<T> addStoryBoard(T component, String schematicPath, PonderStoryBoard board) {
        StoryBoardEntry<T> entry = new StoryBoardEntry<>(component, ResourceLocation.fromNamespaceAndPath(namespace, schematicPath), board);
        entries.add(entry);
        return entry;
    }
    @SafeVarargs public final MultiSceneBuilder forComponents(T... components) { return new MultiSceneBuilder(List.of(components)); }
    public class MultiSceneBuilder {
        private final List<T> components;
        MultiSceneBuilder(List<T> components) { this.components = components; }
        public MultiSceneBuilder addStoryBoard(String schematicPath, PonderStoryBoard board) {
            for (T component : components) PonderSceneRegistrationHelper.this.addStoryBoard(component, schematicPath, board);
            return this;
        }
    }
}
