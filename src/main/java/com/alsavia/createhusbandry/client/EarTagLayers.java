/*
 * Registers ear-tag rendering for twelve vanilla animal types when renderer layers are added. For
 * each type, an Entry keeps three things together: a function that picks the head part from the
 * model, a pose transform for baby or rescaled heads, and a Placement with ear positions and plate
 * scale. addLayers fills an ordered map with these entries. attach then looks up each type's
 * renderer and adds an EarTagLayer built from its entry.
 */
package com.alsavia.createhusbandry.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.alsavia.createhusbandry.CreateHusbandry;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.LlamaModel;
import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.RabbitModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Attaches {@link EarTagLayer} to each animal renderer with that model's ear geometry.
 */
@EventBusSubscriber(modid = CreateHusbandry.ID, value = Dist.CLIENT)
public class EarTagLayers {

    // x = left/right ear offset; y, z = offset from the head pivot; all in model pixels.
    private static final EarTagLayer.Placement COW = new EarTagLayer.Placement(4.5f, -4.5f, -2, -3.5f, 1);
    private static final EarTagLayer.Placement SHEEP = new EarTagLayer.Placement(4.2f, -4.2f, -2, -3.5f, 0.9f);
    private static final EarTagLayer.Placement PIG = new EarTagLayer.Placement(4.5f, -4.5f, -1.5f, -5.5f, 1);
    /**
     * The goat's plates are not mirrored: the left sits 5.5 pixels out and the right 6.5, with y
     * and z offsets far larger than the cow's.
     */
    private static final EarTagLayer.Placement GOAT = new EarTagLayer.Placement(5.5f, -6.5f, -9.5f, -9.5f, 0.85f);
    private static final EarTagLayer.Placement CHICKEN = new EarTagLayer.Placement(2.5f, -2.5f, -4, -0.5f, 0.7f);
    private static final EarTagLayer.Placement HORSE = new EarTagLayer.Placement(3.5f, -3.5f, -9f, 0.5f, 0.9f);
    private static final EarTagLayer.Placement LLAMA = new EarTagLayer.Placement(2.5f, -2.5f, -12.5f, -8f, 0.8f);
    private static final EarTagLayer.Placement RABBIT = new EarTagLayer.Placement(3, -3, -2.5f, -2.5f, 0.6f);

    /**
     * Each function casts the model to one concrete class, so it must only be paired with types
     * whose renderer uses that model; a mismatch throws ClassCastException when the layer renders.
     */
    private static final Function<EntityModel<?>, ModelPart> QUADRUPED_HEAD = m -> ((QuadrupedModel<?>) m).head;
    private static final Function<EntityModel<?>, ModelPart> CHICKEN_HEAD = m -> ((ChickenModel<?>) m).head;
    private static final Function<EntityModel<?>, ModelPart> HORSE_HEAD = m -> ((HorseModel<?>) m).headParts;
    private static final Function<EntityModel<?>, ModelPart> LLAMA_HEAD = m -> ((LlamaModel<?>) m).head;
    private static final Function<EntityModel<?>, ModelPart> RABBIT_HEAD = m -> ((RabbitModel<?>) m).head;

    /**
     * Rabbits get their own scale in both ages, instead of going through ageableHead. Young heads
     * are scaled by 0.5667 and moved 22/16 in y and 2/16 in z. Adults are scaled by 0.6 and moved
     * one block (16 pixels) in y.
     */
    private static void rabbitHead(final PoseStack ms, final EntityModel<?> model) {
        if (model.young) {
            ms.scale(0.56666666f, 0.56666666f, 0.56666666f);
            ms.translate(0, 22 / 16f, 2 / 16f);
        } else {
            ms.scale(0.6f, 0.6f, 0.6f);
            ms.translate(0, 1, 0);
        }
    }

    /**
     * Adult llamas need no adjustment; young ones get a per-axis scale and offset, applied before
     * the head part's own transform in EarTagLayer.render.
     */
    private static void llamaHead(final PoseStack ms, final EntityModel<?> model) {
        if (!model.young) {
            return;
        }
        ms.scale(5 / 7f, 4 / 6.16f, 5 / 6.3f);
        ms.translate(0, 21 / 16f, 0.22f);
    }

    private EarTagLayers() {
    }

    @SubscribeEvent
    static void addLayers(final EntityRenderersEvent.AddLayers event) {
        // LinkedHashMap keeps insertion order, so layers attach in the order listed; putting a
        // type twice would replace its earlier entry.
        Map<EntityType<?>, Entry> entries = new LinkedHashMap<>();
        // Mooshrooms share the cow's head layout.
        entries.put(EntityType.COW, new Entry(QUADRUPED_HEAD, EarTagLayer::ageableHead, COW));
        entries.put(EntityType.MOOSHROOM, new Entry(QUADRUPED_HEAD, EarTagLayer::ageableHead, COW));
        entries.put(EntityType.SHEEP, new Entry(QUADRUPED_HEAD, EarTagLayer::ageableHead, SHEEP));
        entries.put(EntityType.PIG, new Entry(QUADRUPED_HEAD, EarTagLayer::ageableHead, PIG));
        entries.put(EntityType.GOAT, new Entry(QUADRUPED_HEAD, EarTagLayer::ageableHead, GOAT));
        entries.put(EntityType.CHICKEN, new Entry(CHICKEN_HEAD, EarTagLayer::ageableHead, CHICKEN));
        entries.put(EntityType.HORSE, new Entry(HORSE_HEAD, EarTagLayer::ageableHead, HORSE));
        entries.put(EntityType.DONKEY, new Entry(HORSE_HEAD, EarTagLayer::ageableHead, HORSE));
        entries.put(EntityType.MULE, new Entry(HORSE_HEAD, EarTagLayer::ageableHead, HORSE));
        entries.put(EntityType.LLAMA, new Entry(LLAMA_HEAD, EarTagLayers::llamaHead, LLAMA));
        entries.put(EntityType.TRADER_LLAMA, new Entry(LLAMA_HEAD, EarTagLayers::llamaHead, LLAMA));
        entries.put(EntityType.RABBIT, new Entry(RABBIT_HEAD, EarTagLayers::rabbitHead, RABBIT));

        entries.forEach((type, entry) -> attach(event, type, entry));
    }

    @SuppressWarnings("unchecked")
    private static void attach(final EntityRenderersEvent.AddLayers event, final EntityType<?> type, final Entry entry) {
        // Unchecked cast; renderers that aren't living-entity renderers are skipped below.
        EntityRenderer<?> renderer = event.getRenderer((EntityType<LivingEntity>) type);
        if (renderer instanceof LivingEntityRenderer living) {
            // The raw Function cast bridges Entry's function over EntityModel<?> to the layer's
            // model-typed parameter; the real type check still happens inside the head function's
            // own cast.
            living.addLayer(new EarTagLayer<>(living, (Function) entry.head(), entry.headTransform(),
                entry.placement()));
        }
    }

    /**
     * Lets several types share one head layout, such as cow and mooshroom, or horse, donkey and
     * mule.
     */
    private record Entry(Function<EntityModel<?>, ModelPart> head, EarTagLayer.HeadTransform headTransform,
        EarTagLayer.Placement placement) {
    }

}
