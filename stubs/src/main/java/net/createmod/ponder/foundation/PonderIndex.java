// Stand-in for Ponder's PonderIndex: keeps the added plugins; registerAll collects every plugin's storyboards.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();
    private static final List<PonderSceneRegistrationHelper.StoryBoardEntry<ResourceLocation>> STORYBOARDS = new ArrayList<>();

    public static synchronized void addPlugin(PonderPlugin plugin) {
        PLUGINS.add(plugin);
    }

    public static synchronized List<PonderPlugin> getPlugins() {
        return Collections.unmodifiableList(new ArrayList<>(PLUGINS));
    }

    public static synchronized void registerAll() {
        STORYBOARDS.clear();
        for (PonderPlugin plugin : PLUGINS) {
            PonderSceneRegistrationHelper<ResourceLocation> helper = new PonderSceneRegistrationHelper<>(plugin.getModId());
            plugin.registerScenes(helper);
            STORYBOARDS.addAll(helper.entries());
        }
    }

    public static synchronized List<PonderSceneRegistrationHelper.StoryBoardEntry<ResourceLocation>> getStoryBoards() {
        return Collections.unmodifiableList(new ArrayList<>(STORYBOARDS));
    }
}
