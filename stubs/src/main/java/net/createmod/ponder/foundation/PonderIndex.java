// Stand-in for Ponder's PonderIndex: the added plugins; registerAll collects their storyboards.
package net.createmod.ponder.foundation;
import java.util.*;
import net.createmod.ponder.api.registration.*;
import net.minecraft.resources.*;
public class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();
    private static final List<PonderSceneRegistrationHelper.StoryBoardEntry<ResourceLocation>> STORYBOARDS = new ArrayList<>();
    public static synchronized void addPlugin(PonderPlugin plugin) { PLUGINS.add(plugin); }
    public static synchronized void registerAll() {
        STORYBOARDS.clear();
        for (PonderPlugin plugin : PLUGINS) {
            PonderSceneRegistrationHelper<ResourceLocation> helper = new PonderSceneRegistrationHelper<>(plugin.getModId());
            plugin.registerScenes(helper);
            STORYBOARDS.addAll(helper.entries());
        }
    }
    public static synchronized List<PonderSceneRegistrationHelper.StoryBoardEntry<ResourceLocation>> getStoryBoards() { return List.copyOf(STORYBOARDS); }
}
