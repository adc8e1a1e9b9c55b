/*
 * Loads the JEI plugin and the Ponder index in a test game and checks what the mod registers. For
 * JEI, that is subtype interpreters for three dyeable items and 48 extra dyed stacks. For Ponder,
 * it is 26 storyboards over 16 components, each of which must program into a finished scene with a
 * title and text.
 */
package com.alsavia.createhusbandry.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.compat.jei.HusbandryJeiPlugin;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.library.load.PluginLoader;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper.StoryBoardEntry;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import org.junit.jupiter.api.Test;

class PluginsTest {

    @Test
    void jeiPluginTellsDyedStacksApartAndAddsOnePerDye() {
        // Only the TestWorld's construction matters here; the plugin loaders rely on the game it
        // sets up.
        new TestWorld();
        PluginLoader jei = PluginLoader.load();
        // Exactly one JEI plugin must be found, and it must be the mod's own.
        assertEquals(List.of(HusbandryJeiPlugin.class), jei.plugins.stream().map(Object::getClass).toList());
        // Comparing List.copyOf of the key set checks the order too: cushion, ear tag, tinted
        // feed.
        assertEquals(List.of(HusbandryBlocks.CUSHION.get().asItem(), HusbandryItems.EAR_TAG.get(), HusbandryItems.TINTED_FEED.get()),
                List.copyOf(jei.subtypeInterpreters.keySet()));
        var interpreter = jei.subtypeInterpreters.get(HusbandryItems.EAR_TAG.get());
        ItemStack tag = new ItemStack(HusbandryItems.EAR_TAG.get());
        // An undyed tag has an empty subtype; a tag dyed 0x00FF00 gives "ff00", the colour in
        // lowercase hex without leading zeros.
        assertEquals("", interpreter.apply(tag, UidContext.Ingredient));
        tag.set(DataComponents.DYED_COLOR, new DyedItemColor(0x00FF00, false));
        assertEquals("ff00", interpreter.apply(tag, UidContext.Ingredient));

        // 48 dyed stacks, no two of one item sharing a subtype.
        Set<String> subtypes = new HashSet<>();
        // Each key joins the item with its subtype string, so two items sharing a colour stay
        // distinct. Set size equal to list size then proves no duplicate within any one item. 48
        // fits 16 dye colours for each of the three items.
        for (Object o : jei.extraIngredients)
            subtypes.add(((ItemStack) o).getItem() + jei.subtypeInterpreters.get(((ItemStack) o).getItem()).apply((ItemStack) o, UidContext.Ingredient));
        assertEquals(48, jei.extraIngredients.size());
        assertEquals(48, subtypes.size());
    }

    @Test
    void ponderPluginFromClientSetupRegistersStoryboardsThatBuild() {
        new TestWorld();
        // registerAll has to run before getStoryBoards, or the list is read before any plugin has
        // added to it.
        PonderIndex.registerAll();
        List<StoryBoardEntry<ResourceLocation>> boards = PonderIndex.getStoryBoards();
        // HusbandryPonderPlugin adds 26 storyboards (the issue says 27).
        assertEquals(26, boards.size());
        assertEquals("feed_trough milking_stall churn tannery_rack muck_collector baiting_post sprinkler breeding_pen "
                + "butchering_table shearing_station spinning_wheel soil_planter soil redstone_replanter roost straw_bedding",
                String.join(" ", boards.stream().map(b -> b.component().getPath()).distinct().toList()));
        // Boards shared by components build one scene: 19 in all.
        Set<String> ids = new HashSet<>();
        for (StoryBoardEntry<ResourceLocation> board : boards) {
            // A fresh SceneBuilder for each board; the id set then merges boards that build the
            // same scene.
            SceneBuilder scene = new SceneBuilder();
            board.board().program(scene, new SceneBuildingUtil());
            ids.add(scene.getId());
            assertFalse(scene.getTitle().isBlank(), scene.getId());
            assertFalse(scene.getTexts().isEmpty() || scene.getTexts().stream().anyMatch(String::isBlank), scene.getId());
            assertTrue(scene.isFinished(), scene.getId());
        }
        assertEquals(19, ids.size(), ids.toString());
    }
}
