// Stand-in for Minecraft's ComponentSerialization: the text codec ("text"/"translate"/"with"/style keys/"extra", or a plain string).
package net.minecraft.network.chat;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Decoder;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.Encoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public final class ComponentSerialization {
    private ComponentSerialization() {}
    private static final String[] FLAGS = {"bold", "italic", "underlined", "strikethrough", "obfuscated"};
    public static final Codec<Component> CODEC = Codec.of(new Encoder<Component>() {
        public <T> DataResult<T> encode(Component c, DynamicOps<T> ops, T prefix) { return DataResult.success(write(c, ops)); }
    }, new Decoder<Component>() {
        public <T> DataResult<Pair<Component, T>> decode(DynamicOps<T> ops, T input) { return read(ops, input).map(c -> Pair.of(c, input)); }
    });
    public static final Codec<Optional<Component>> OPTIONAL_CODEC = CODEC.listOf().xmap(l -> l.stream().findFirst(), o -> o.map(List::of).orElse(List.of()));
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(CODEC);
    public static final StreamCodec<RegistryFriendlyByteBuf, Optional<Component>> OPTIONAL_STREAM_CODEC = STREAM_CODEC.apply(ByteBufCodecs::optional);
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> TRUSTED_STREAM_CODEC = STREAM_CODEC;

    private static <T> T write(Component c, DynamicOps<T> ops) {
        Style s = c.getStyle();
        if (c.getContents() instanceof PlainTextContents p && s.isEmpty() && c.getSiblings().isEmpty()) return ops.createString(p.text());
        Map<String, T> m = new LinkedHashMap<>();
        if (c.getContents() instanceof TranslatableContents t) {
            m.put("translate", ops.createString(t.getKey()));
            if (t.getFallback() != null) m.put("fallback", ops.createString(t.getFallback()));
            if (t.getArgs().length > 0) {
                List<T> args = new ArrayList<>();
                for (Object a : t.getArgs()) args.add(a instanceof Component ac ? write(ac, ops) : a instanceof Number n ? ops.createNumeric(n) : a instanceof Boolean b ? ops.createBoolean(b) : ops.createString(String.valueOf(a)));
                m.put("with", ops.createList(args.stream()));
            }
        } else m.put("text", ops.createString(c.getContents().resolve()));
        if (s.getColor() != null) m.put("color", ops.createString(s.getColor().serialize()));
        Boolean[] flags = {s.bold(), s.italic(), s.underlined(), s.strikethrough(), s.obfuscated()};
        for (int i = 0; i < FLAGS.length; i++) if (flags[i] != null) m.put(FLAGS[i], ops.createBoolean(flags[i]));
        if (!c.getSiblings().isEmpty()) m.put("extra", ops.createList(c.getSiblings().stream().map(x -> write(x, ops))));
        return ops.createMap(m);
    }

    private static <T> DataResult<Component> read(DynamicOps<T> ops, T input) {
        Optional<String> str = ops.getStringValue(input).result();
        if (str.isPresent()) return DataResult.success(Component.literal(str.get()));
        Optional<java.util.stream.Stream<T>> list = ops.getStream(input).result();
        if (list.isPresent()) {
            List<T> parts = list.get().toList();
            if (parts.isEmpty()) return DataResult.error(() -> "Empty text list");
            return read(ops, parts.get(0)).flatMap(first -> {
                MutableComponent out = first.copy();
                for (T p : parts.subList(1, parts.size())) { DataResult<Component> r = read(ops, p); if (r.isError()) return r; out.append(r.getOrThrow()); }
                return DataResult.success(out);
            });
        }
        return ops.getMap(input).flatMap(m -> {
            MutableComponent out;
            if (m.containsKey("translate")) {
                String key = ops.getStringValue(m.get("translate")).getOrThrow();
                String fallback = m.containsKey("fallback") ? ops.getStringValue(m.get("fallback")).result().orElse(null) : null;
                List<Object> args = new ArrayList<>();
                if (m.containsKey("with")) for (T a : ops.getStream(m.get("with")).result().orElse(java.util.stream.Stream.empty()).toList()) {
                    Optional<Number> n = ops.getNumberValue(a).result();
                    args.add(n.isPresent() ? n.get() : read(ops, a).result().map(x -> (Object) x).orElse(""));
                }
                out = MutableComponent.create(new TranslatableContents(key, fallback, args.toArray()));
            } else out = Component.literal(m.containsKey("text") ? ops.getStringValue(m.get("text")).result().orElse("") : "");
            Style s = Style.EMPTY;
            if (m.containsKey("color")) { var col = ops.getStringValue(m.get("color")).flatMap(TextColor::parseColor); if (col.isSuccess()) s = s.withColor(col.getOrThrow()); }
            Boolean[] flags = new Boolean[FLAGS.length];
            for (int i = 0; i < FLAGS.length; i++) if (m.containsKey(FLAGS[i])) flags[i] = ops.getBooleanValue(m.get(FLAGS[i])).result().orElse(null);
            out.setStyle(Style.of(s.getColor(), flags[0], flags[1], flags[2], flags[3], flags[4]));
            if (m.containsKey("extra")) for (T e : ops.getStream(m.get("extra")).result().orElse(java.util.stream.Stream.empty()).toList()) read(ops, e).result().ifPresent(out::append);
            return DataResult.success(out);
        });
    }
}
