package com.alsavia.createhusbandry.registry;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Persistent data kept via NeoForge data attachments.
 */
public class HusbandryAttachments {

    /**
     * Ids become createhusbandry:<name>. Saved attachment data is keyed by that id, so renaming an
     * entry loses values already stored in existing worlds.
     */
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "createhusbandry");

    /** Game-time (ticks) at which the animal next produces manure. */
    public static final Supplier<AttachmentType<Long>> MANURE_DUE =
            ATTACHMENTS.register("manure_due", () -> AttachmentType.builder(() -> 0L)
                    .serialize(Codec.LONG)
                    .sync(ByteBufCodecs.VAR_LONG)
                    .build());

    /**
     * Breeding-pen ear tag; defaults to 0 (no tag). Synced to clients.
     */
    public static final Supplier<AttachmentType<Integer>> EAR_TAG =
            ATTACHMENTS.register("ear_tag", () -> AttachmentType.builder(() -> 0)
                    .serialize(Codec.INT)
                    .sync(ByteBufCodecs.INT)
                    .build());

    /**
     * Foraging "graze urge": game-time after which the animal wants to graze.
     * Never synced to clients.
     */
    public static final Supplier<AttachmentType<Long>> GRAZE_URGE =
            ATTACHMENTS.register("graze_urge", () -> AttachmentType.builder(() -> 0L)
                    .serialize(Codec.LONG)
                    .build());

    /**
     * Must be called with the mod event bus during mod construction. Until that registration
     * fires, get() on the suppliers above fails.
     */
    public static void register(IEventBus modBus) {
        ATTACHMENTS.register(modBus);
    }
}
