// Stand-in for Minecraft's EntityRenderers: renderer providers per entity type, the vanilla animals the mod decorates included.
package net.minecraft.client.renderer.entity;

import java.util.*;
import java.util.function.Function;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;

public class EntityRenderers {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
    static {
        animal(CowModel::new, CowModel.createBodyLayer(), EntityType.COW, EntityType.MOOSHROOM);
        animal(SheepModel::new, SheepModel.createBodyLayer(), EntityType.SHEEP);
        animal(PigModel::new, PigModel.createBodyLayer(), EntityType.PIG);
        animal(GoatModel::new, GoatModel.createBodyLayer(), EntityType.GOAT);
        animal(ChickenModel::new, ChickenModel.createBodyLayer(), EntityType.CHICKEN);
        animal(HorseModel::new, HorseModel.createBodyLayer(), EntityType.HORSE, EntityType.DONKEY, EntityType.MULE);
        animal(LlamaModel::new, LlamaModel.createBodyLayer(), EntityType.LLAMA, EntityType.TRADER_LLAMA);
        animal(RabbitModel::new, RabbitModel.createBodyLayer(), EntityType.RABBIT);
    }
    // Vanilla animal renderers differ only by model and texture here; each gets its own model.
    @SafeVarargs
    private static void animal(Function<ModelPart, EntityModel<LivingEntity>> model, LayerDefinition layer, EntityType<? extends LivingEntity>... types) {
        for (EntityType<? extends LivingEntity> type : types) register(type, ctx -> new Simple(ctx, model.apply(layer.bakeRoot())));
    }
    static final class Simple extends LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>> {
        Simple(EntityRendererProvider.Context ctx, EntityModel<LivingEntity> model) { super(ctx, model, 0.5f); }
        /**
         * Every animal reads textures/entity/<path>.png, so minecraft:cow gives
         * minecraft:textures/entity/cow.png, while Minecraft's renderers use their own paths, such
         * as textures/entity/cow/cow.png.
         */
        public ResourceLocation getTextureLocation(LivingEntity entity) {
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
            return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "textures/entity/" + id.getPath() + ".png");
        }
    }
}
