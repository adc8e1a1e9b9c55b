/*
 * Exercises the mod's client side through the game's own render dispatchers inside a TestWorld. It
 * covers block entity renderers for the kinetic machines, the roost and the crate, the ear tag
 * layer on animal renderers, and the item and block colour handlers. The helpers render,
 * renderEntity and dyed are shared by all four tests. Results are read back from the
 * per-RenderType buffers that a BufferSource collects and from the colour and transform strings
 * recorded on each drawn SuperByteBuffer. Because render clears the static
 * SuperByteBuffer.RENDERED list first, callers copy that list right after a render and before the
 * next one.
 */
package com.alsavia.createhusbandry.client;

import static com.alsavia.createhusbandry.registry.HusbandryBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alsavia.createhusbandry.CreateHusbandry;
import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.content.eartag.EarTagItem;
import com.alsavia.createhusbandry.content.eartag.EarTags;
import com.alsavia.createhusbandry.content.roost.RoostBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryDataComponents;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import java.util.List;
import java.util.Map;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class RenderingTest {
    /**
     * Map key for the ear tag plates in BufferSource.buffers; it has to equal the render type the
     * layer draws with, or every lookup and containsKey below misses.
     */
    static final RenderType EAR_TAG = RenderType.entityCutoutNoCull(CreateHusbandry.id("textures/entity/ear_tag.png"));
    /**
     * Masking drops the alpha byte, leaving the bare RGB a DyedItemColor holds; assertions add
     * 0xFF000000 back wherever a handler returns opaque ARGB.
     */
    static final int BLUE = DyeColor.BLUE.getTextureDiffuseColor() & 0xFFFFFF;

    // Through the renderer the client registered; the partials drawn are left in SuperByteBuffer.RENDERED.
    static MultiBufferSource.BufferSource render(TestWorld world, BlockPos pos) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        SuperByteBuffer.RENDERED.clear();
        // Asserting the dispatcher's result makes the test fail at once when no renderer is
        // registered for the block entity found at pos.
        assertTrue(Minecraft.getInstance().getBlockEntityRenderDispatcher().render(world.level.getBlockEntity(pos), 0, new PoseStack(), buffers));
        return buffers;
    }

    static MultiBufferSource.BufferSource renderEntity(Entity entity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Draws the entity at the origin with zero yaw and partial tick; 0xF000F0 is packed full
        // block and sky light.
        Minecraft.getInstance().getEntityRenderDispatcher().render(entity, 0, 0, 0, 0, 0, new PoseStack(), buffers, 0xF000F0);
        return buffers;
    }

    /**
     * The false flag is DyedItemColor's show-in-tooltip setting, so only the colour matters to the
     * tests.
     */
    static ItemStack dyed(ItemLike item, int rgb) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb, false));
        return stack;
    }

    /**
     * Places every machine two blocks apart along x, spins each at 32 RPM and ticks ten times. It
     * then renders each one and checks which partial models it drew, in draw order, and the last
     * rotate on each. Map.of has no fixed order, but both loops walk the same map and restart x at
     * -8, so each block is found again where it was placed.
     */
    @Test
    void kineticMachinesDrawTheirPartialsTurnedBySpeedAndTime() {
        TestWorld world = new TestWorld();
        String shafts = "shaft_half,shaft_half";
        Map<Block, String> parts = Map.of(MILKING_STALL.get(), shafts,
                CHURN.get(), "churn/paddle", BAITING_POST.get(), shafts,
                BREEDING_PEN.get(), shafts + ",breeding_pen/drum",
                BUTCHERING_TABLE.get(), shafts + ",butchering_table/roller",
                SPINNING_WHEEL.get(), shafts + ",spinning_wheel/wheel",
                SHEARING_STATION.get(), shafts + ",shearing_station/cutter",
                SPRINKLER.get(), shafts + ",sprinkler/head");
        int x = -8;
        for (Block block : parts.keySet())
            world.<KineticBlockEntity>place(block, new BlockPos(x += 2, 0, 0)).setSpeed(32);
        world.tick(10);
        // 0.3 degrees per tick per RPM: 10 ticks at 32 RPM turn every part by 96 degrees.
        x = -8;
        for (Block block : parts.keySet()) {
            render(world, new BlockPos(x += 2, 0, 0));
            List<SuperByteBuffer> drawn = List.copyOf(SuperByteBuffer.RENDERED);
            // Cuts a six-character prefix off each model path so the joined names compare with the
            // map's comma lists, including a repeated shaft_half.
            assertEquals(parts.get(block), String.join(",", drawn.stream().map(b -> b.model.modelLocation().getPath().substring(6)).toList()));
            for (SuperByteBuffer b : drawn) {
                // Keeps the last rotate transform, since reduce returns its second argument each
                // time; orElseThrow fails a part that was never rotated. The angle is the second
                // space-separated token, in radians: 96 degrees is about 1.6755, with a 1e-4
                // tolerance.
                String turn = b.transforms.stream().filter(t -> t.startsWith("rotate")).reduce((p, q) -> q).orElseThrow();
                assertEquals(Math.toRadians(96), Float.parseFloat(turn.split(" ")[1]), 1e-4, b.model.toString());
            }
        }
    }

    /**
     * Fills roost slots 0 and 2, leaving slot 1 empty, then checks the cushion colours and the
     * second cushion's offset. It next spawns a chicken and expects the chicken texture to appear
     * among the roost's render types. Finally it checks that an empty crate draws nothing while a
     * crate holding a cow draws it inside one block.
     */
    @Test
    void roostAndCrateDrawTheirOccupants() {
        TestWorld world = new TestWorld();
        RoostBlockEntity roost = world.place(ROOST.get(), new BlockPos(4, 0, 4));
        roost.inventory().setStackInSlot(0, dyed(CUSHION.get(), BLUE));
        roost.inventory().setStackInSlot(2, new ItemStack(CUSHION.get()));
        // Two cushions but one buffer: both are drawn under a single render type.
        assertEquals(1, render(world, roost.getBlockPos()).buffers.size());
        List<SuperByteBuffer> cushions = List.copyOf(SuperByteBuffer.RENDERED);
        // Colours come out in slot order; the undyed cushion draws white at full alpha.
        assertEquals(List.of(0xFF000000 | BLUE, 0xFFFFFFFF), cushions.stream().map(b -> b.color).toList());
        assertEquals("translate 0.125 0.1875 0.625", cushions.get(1).transforms.get(0));
        world.spawn(EntityType.CHICKEN, 5.5, 0, 4.5);
        world.tick(1);
        // Only the texture is checked, so this passes whatever transform the chicken gets.
        assertTrue(render(world, roost.getBlockPos()).buffers.keySet().stream()
                .anyMatch(t -> String.valueOf(t.texture()).endsWith("entity/chicken.png")));

        world.place(LIVESTOCK_CRATE.get(), new BlockPos(-4, 0, -4));
        assertTrue(render(world, new BlockPos(-4, 0, -4)).buffers.isEmpty());
        // The cow is caught by interacting with it while holding an empty crate item, and the
        // filled crate is then placed by using it on the block below the origin.
        Animal cow = world.spawn(EntityType.COW, 2, 0, 0);
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LIVESTOCK_CRATE.get()));
        world.player.interactOn(cow, InteractionHand.MAIN_HAND);
        world.use(new BlockPos(0, -1, 0), world.player.getInventory().items.stream()
                .filter(s -> s.has(HusbandryDataComponents.CRATED_ANIMAL.get())).findFirst().orElseThrow());
        // Takes the first buffer only, which is the cow's, since the crate holds nothing else that
        // draws.
        BufferBuilder drawn = render(world, BlockPos.ZERO).buffers.values().iterator().next();
        // Scaled to fit: the whole cow lies within the crate's block.
        assertTrue(!drawn.vertices.isEmpty() && drawn.vertices.stream().allMatch(v -> v.x >= 0 && v.x <= 1 && v.y >= 0 && v.y <= 1 && v.z >= 0 && v.z <= 1));
    }

    /**
     * Every listed animal renderer must hold exactly one EarTagLayer. When the animal is tagged,
     * that layer draws plates in the tag colour. Only the rabbit is made a baby, which puts one
     * baby model through the layer.
     */
    @Test
    void earTagLayerDrawsTwoTintedPlatesOnTaggedAnimalsOnly() {
        TestWorld world = new TestWorld();
        List<EntityType<? extends Animal>> types = List.of(EntityType.COW, EntityType.MOOSHROOM, EntityType.SHEEP,
                EntityType.PIG, EntityType.GOAT, EntityType.CHICKEN, EntityType.HORSE, EntityType.DONKEY,
                EntityType.MULE, EntityType.LLAMA, EntityType.TRADER_LLAMA, EntityType.RABBIT);
        for (EntityType<? extends Animal> type : types) {
            var renderer = (LivingEntityRenderer<?, ?>) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(type);
            assertEquals(1, renderer.layers.stream().filter(l -> l instanceof EarTagLayer).count());
            Animal animal = world.spawn(type, 0, 0, 0);
            animal.setBaby(type == EntityType.RABBIT);
            // The tag colour is plain RGB; the vertices carry it with alpha 0xFF, as 0xFF3C44AA.
            EarTags.set(animal, 0x3C44AA);
            BufferBuilder plates = renderEntity(animal).buffers.get(EAR_TAG);
            // Two plates of six faces, four vertices each, all at the tag colour and full alpha.
            assertEquals(48, plates.vertices.size(), type.toString());
            assertTrue(plates.vertices.stream().allMatch(v -> v.color == 0xFF3C44AA));
        }
        // An untagged animal and an invisible tagged one get no plates.
        Animal cow = world.spawn(EntityType.COW, 0, 0, 0);
        assertFalse(renderEntity(cow).buffers.containsKey(EAR_TAG));
        EarTags.set(cow, 0x3C44AA);
        // The same cow stays tagged and only its visibility changes, so the missing plates come
        // from invisibility alone.
        cow.setInvisible(true);
        assertFalse(renderEntity(cow).buffers.containsKey(EAR_TAG));
    }

    /**
     * Item handlers tint only layer 0 and always return full alpha; block handlers return bare
     * RGB. Examples: an undyed cushion is opaque white, and a feed dyed 0x80C71F gives 0xFF80C71F.
     */
    @Test
    void colourHandlersTintLayerZeroOpaqueByDye() {
        ItemColors items = Minecraft.getInstance().getItemColors();
        ItemStack cushion = new ItemStack(CUSHION.get());
        assertEquals(0xFFFFFFFF, items.getColor(cushion, 0));
        assertEquals(0xFF000000 | BLUE, items.getColor(dyed(CUSHION.get(), BLUE), 0));
        assertEquals(0xFF80C71F, items.getColor(dyed(HusbandryItems.TINTED_FEED.get(), 0x80C71F), 0));
        // The tag is made with alpha 0x7F, yet the handler reports 0xFF, so the alpha byte of the
        // stored colour is replaced.
        assertEquals(0xFF000000 | BLUE, items.getColor(EarTagItem.of(0x7F000000 | BLUE), 0));
        assertEquals(0xFF000000 | EarTagItem.UNDYED, items.getColor(new ItemStack(HusbandryItems.EAR_TAG.get()), 0));
        // Layer 1 of a dyed tag stays white: it is never tinted.
        assertEquals(0xFFFFFFFF, items.getColor(EarTagItem.of(BLUE), 1));

        TestWorld world = new TestWorld();
        // Using the dyed cushion on the block under the origin puts a blue cushion block at
        // BlockPos.ZERO.
        world.use(new BlockPos(0, -1, 0), dyed(CUSHION.get(), BLUE));
        BlockColors blocks = Minecraft.getInstance().getBlockColors();
        BlockState state = world.level.getBlockState(BlockPos.ZERO);
        assertEquals(BLUE, blocks.getColor(state, world.level, BlockPos.ZERO, 0));
        // With no level or position to read the dye from, the block handler falls back to white.
        assertEquals(0xFFFFFF, blocks.getColor(state, null, null, 0));
    }
}
