// Stand-in for Minecraft's EntityRenderers: renderer providers per entity type, the vanilla animals the mod decorates included.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.CowModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.GoatModel;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.LlamaModel;
import net.minecraft.client.model.PigModel;
import net.minecraft.client.model.RabbitModel;
import net.minecraft.client.model.SheepModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderers {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    static {
        animal(EntityType.COW, () -> new CowModel<>(CowModel.createBodyLayer().bakeRoot()), 0.7f);
        animal(EntityType.MOOSHROOM, () -> new CowModel<>(CowModel.createBodyLayer().bakeRoot()), 0.7f);
        animal(EntityType.SHEEP, () -> new SheepModel<>(SheepModel.createBodyLayer().bakeRoot()), 0.7f);
        animal(EntityType.PIG, () -> new PigModel<>(PigModel.createBodyLayer().bakeRoot()), 0.7f);
        animal(EntityType.GOAT, () -> new GoatModel<>(GoatModel.createBodyLayer().bakeRoot()), 0.7f);
        animal(EntityType.CHICKEN, () -> new ChickenModel<>(ChickenModel.createBodyLayer().bakeRoot()), 0.3f);
        animal(EntityType.HORSE, () -> new HorseModel<>(HorseModel.createBodyLayer().bakeRoot()), 0.75f);
        animal(EntityType.DONKEY, () -> new HorseModel<>(HorseModel.createBodyLayer().bakeRoot()), 0.75f);
        animal(EntityType.MULE, () -> new HorseModel<>(HorseModel.createBodyLayer().bakeRoot()), 0.75f);
        animal(EntityType.LLAMA, () -> new LlamaModel<>(LlamaModel.createBodyLayer().bakeRoot()), 0.7f);
        animal(EntityType.TRADER_LLAMA, () -> new LlamaModel<>(LlamaModel.createBodyLayer().bakeRoot()), 0.7f);
        animal(EntityType.RABBIT, () -> new RabbitModel<>(RabbitModel.createBodyLayer().bakeRoot()), 0.3f);
    }

    private static void animal(EntityType<? extends LivingEntity> type, Supplier<EntityModel<LivingEntity>> model, float shadow) {
        register(type, ctx -> new Simple<>(ctx, model.get(), shadow));
    }

    // The vanilla animal renderers differ from one another only by model and texture here.
    static final class Simple<T extends LivingEntity> extends LivingEntityRenderer<T, EntityModel<T>> {
        Simple(EntityRendererProvider.Context ctx, EntityModel<T> model, float shadow) {
            super(ctx, model, shadow);
        }

        @Override
        public ResourceLocation getTextureLocation(T entity) {
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
            return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "textures/entity/" + id.getPath() + ".png");
        }
    }
}
