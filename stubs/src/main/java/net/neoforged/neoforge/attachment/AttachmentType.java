// Stand-in for NeoForge's AttachmentType: a default value factory plus the codec that saves the value.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class AttachmentType<T> {
    final Function<IAttachmentHolder, T> defaultValue;
    final Codec<T> codec;
    final StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
    private AttachmentType(Builder<T> b) { defaultValue = b.defaultValue; codec = b.codec; streamCodec = b.streamCodec; }
    public Codec<T> codec() { return codec; }
    public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return streamCodec; }
    public T createDefault(IAttachmentHolder holder) { return defaultValue.apply(holder); }
    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(h -> defaultValue.get()); }
    public static <T> Builder<T> builder(Function<IAttachmentHolder, T> defaultValue) { return new Builder<>(defaultValue); }
    public static class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValue;
        private Codec<T> codec;
        private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
        private Builder(Function<IAttachmentHolder, T> defaultValue) { this.defaultValue = defaultValue; }
        public Builder<T> serialize(Codec<T> codec) { this.codec = codec; return this; }
        public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.streamCodec = streamCodec; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
