// Stand-in for Minecraft's ComponentSerialization: the text codec ("text"/"translate"/"with"/style keys/"extra", or a plain string or list).
package net.minecraft.network.chat;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.network.chat.contents.*;

public final class ComponentSerialization {
    private ComponentSerialization() {}
    public static final Codec<Component> CODEC = Codec.of(new Encoder<Component>() {
        public <T> DataResult<T> encode(Component c, DynamicOps<T> ops, T prefix) { return DataResult.success(write(c, ops)); }
    }, new Decoder<Component>() {
        public <T> DataResult<Pair<Component, T>> decode(DynamicOps<T> ops, T input) { return read(ops, input).map(c -> Pair.of(c, input)); }
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(CODEC);

    private static <T> T write(Component c, DynamicOps<T> ops) {
        Style s = c.getStyle();
        if (c.getContents() instanceof PlainTextContents p && s.isEmpty() && c.getSiblings().isEmpty()) return ops.createString(p.text());
        Map<String, T> m = new LinkedHashMap<>();
        if (c.getContents() instanceof TranslatableContents t) {
            m.put("translate", ops.createString(t.key()));
            if (t.args().length > 0) m.put("with", ops.createList(Arrays.stream(t.args()).map(a -> a instanceof Component ac ? write(ac, ops) : a instanceof Number n ? ops.createNumeric(n) : ops.createString(String.valueOf(a)))));
        } else m.put("text", ops.createString(c.getContents().resolve()));
        if (s.color != null) m.put("color", ops.createString(s.color.serialize()));
        for (int i = 0; i < Style.FLAGS.length; i++) if (s.flags[i] != null) m.put(Style.FLAGS[i], ops.createBoolean(s.flags[i]));
        if (!c.getSiblings().isEmpty()) m.put("extra", ops.createList(c.getSiblings().stream().map(x -> write(x, ops))));
        return ops.createMap(m);
    }

    private static <T> List<T> list(DynamicOps<T> ops, T input) { return input == null ? List.of() : ops.getStream(input).result().orElse(Stream.empty()).toList(); }

    private static <T> DataResult<Component> read(DynamicOps<T> ops, T input) {
        Optional<String> str = ops.getStringValue(input).result();
        if (str.isPresent()) return DataResult.success(Component.literal(str.get()));
        if (ops.getStream(input).result().isPresent()) {
            MutableComponent out = null;
            for (T p : list(ops, input)) {
                DataResult<Component> r = read(ops, p);
                if (r.isError()) return r;
                if (out == null) out = r.getOrThrow().copy(); else out.append(r.getOrThrow());
            }
            return out == null ? DataResult.error(() -> "Empty text list") : DataResult.success(out);
        }
        return ops.getMap(input).map(m -> {
            MutableComponent out;
            if (m.containsKey("translate")) {
                List<Object> args = new ArrayList<>();
                // An argument that reads as neither number nor text becomes an empty string here;
                // Minecraft's codec fails on it.
                for (T a : list(ops, m.get("with"))) args.add(ops.getNumberValue(a).result().map(n -> (Object) n).orElseGet(() -> read(ops, a).result().map(x -> (Object) x).orElse("")));
                out = Component.translatable(ops.getStringValue(m.get("translate")).getOrThrow(), args.toArray());
            } else out = Component.literal(m.containsKey("text") ? ops.getStringValue(m.get("text")).result().orElse("") : "");
            Boolean[] flags = new Boolean[Style.FLAGS.length];
            // Only color and the keys in Style.FLAGS are read; click and hover events, insertion
            // and font are dropped, which Minecraft keeps.
            for (int i = 0; i < flags.length; i++) if (m.containsKey(Style.FLAGS[i])) flags[i] = ops.getBooleanValue(m.get(Style.FLAGS[i])).result().orElse(null);
            TextColor color = m.containsKey("color") ? ops.getStringValue(m.get("color")).flatMap(TextColor::parseColor).result().orElse(null) : null;
            out.setStyle(new Style(color, flags));
            // An unreadable extra entry or color is skipped here; Minecraft's codec fails on it.
            for (T e : list(ops, m.get("extra"))) read(ops, e).result().ifPresent(out::append);
            return out;
        });
    }
}
