// Stand-in for Minecraft's StringRepresentable: values with a serialized name, and enum codecs by that name.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Decoder;
import com.mojang.serialization.DynamicOps;
import com.mojang.datafixers.util.Pair;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import javax.annotation.Nullable;

public interface StringRepresentable {
    String getSerializedName();
    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) { return new EnumCodec<>(values.get()); }

    class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
        private final Map<String, E> byName = new HashMap<>();
        private final Codec<E> codec;
        public EnumCodec(E[] values) {
            for (E e : values) byName.put(e.getSerializedName(), e);
            // Reads and writes names only, whereas the game's enum codec also uses ordinals when
            // the ops are compressed.
            codec = Codec.STRING.comapFlatMap(s -> { E e = byName.get(s); return e != null ? DataResult.success(e) : DataResult.error(() -> "Unknown element name: " + s); }, StringRepresentable::getSerializedName);
        }
        @Nullable public E byName(@Nullable String name) { return name == null ? null : byName.get(name); }
        public E byName(@Nullable String name, E fallback) { E e = byName(name); return e != null ? e : fallback; }
        public <T> DataResult<T> encode(E input, DynamicOps<T> ops, T prefix) { return codec.encode(input, ops, prefix); }
        public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) { return codec.decode(ops, input); }
    }
}
