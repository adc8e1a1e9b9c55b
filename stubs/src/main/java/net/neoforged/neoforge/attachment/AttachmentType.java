// Stand-in for NeoForge's AttachmentType: a default value factory plus the codec that saves the value.
package net.neoforged.neoforge.attachment;
import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
public final class AttachmentType<T> {
    final Supplier<T> defaultValue;
    final Codec<T> codec;
    private AttachmentType(Builder<T> b) { defaultValue = b.defaultValue; codec = b.codec; }
    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }
    public static class Builder<T> {
        private final Supplier<T> defaultValue;
        private Codec<T> codec;
        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
        public Builder<T> serialize(Codec<T> codec) { this.codec = codec; return this; }
        // Nothing crosses a network here, so the sync codec is not kept.
        public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
