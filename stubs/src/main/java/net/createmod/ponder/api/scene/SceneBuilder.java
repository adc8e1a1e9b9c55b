// Stand-in for Ponder's SceneBuilder: records each instruction a storyboard gives, in order.
package net.createmod.ponder.api.scene;
import java.util.*;
import java.util.function.*;
import net.createmod.catnip.math.*;
import net.createmod.ponder.api.*;
import net.createmod.ponder.api.element.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
/**
 * Calls are only recorded as Instructions and nothing runs: no scene world is built, so no section
 * is shown, no block is placed and no entity is spawned, unlike Ponder, whose instructions act on
 * a scene over its ticks.
 */
public class SceneBuilder {
    public static final class Instruction {
        public final String type; public final List<Object> args; public final Map<String, Object> props = new LinkedHashMap<>();
        Instruction(String type, Object... args) { this.type = type; this.args = Arrays.asList(args); }
        @Override public String toString() { return type + args + (props.isEmpty() ? "" : props); }
    }
    public record ParticleEmitter(ParticleOptions particle, Vec3 motion) {}
    public final List<Instruction> instructions = new ArrayList<>();
    private final WorldInstructions world = new WorldInstructions();
    private final OverlayInstructions overlay = new OverlayInstructions();
    private final EffectInstructions effects = new EffectInstructions();
    private Instruction add(String type, Object... args) { Instruction i = new Instruction(type, args); instructions.add(i); return i; }
    private <T> ElementLink<T> link(Class<T> type, String name, Object... args) {
        ElementLink<T> link = new ElementLink<>(type);
        List<Object> all = new ArrayList<>(List.of(args)); all.add(link);
        add(name, all.toArray());
        return link;
    }
    public List<Instruction> ofType(String type) { return instructions.stream().filter(i -> i.type.equals(type)).toList(); }
    private String title(int arg) { return ofType("title").stream().map(i -> (String) i.args.get(arg)).findFirst().orElse(null); }
    public String getTitle() { return title(1); }
    public String getId() { return title(0); }
    public List<String> getTexts() { return ofType("showText").stream().map(i -> (String) i.props.get("text")).toList(); }
    public boolean isFinished() { return !ofType("markAsFinished").isEmpty(); }
    public void title(String sceneId, String title) { add("title", sceneId, title); }
    public void configureBasePlate(int xOffset, int zOffset, int basePlateSize) { add("configureBasePlate", xOffset, zOffset, basePlateSize); }
    public void idle(int ticks) { add("idle", ticks); }
    public void markAsFinished() { add("markAsFinished"); }
    public WorldInstructions world() { return world; }
    public OverlayInstructions overlay() { return overlay; }
    public EffectInstructions effects() { return effects; }
    public class WorldInstructions {
        public void showSection(Selection selection, Direction fadeIn) { add("showSection", selection, fadeIn); }
        public ElementLink<WorldSectionElement> showIndependentSection(Selection selection, Direction fadeIn) { return link(WorldSectionElement.class, "showIndependentSection", selection, fadeIn); }
        public void moveSection(ElementLink<WorldSectionElement> link, Vec3 offset, int duration) { add("moveSection", link, offset, duration); }
        public void setBlock(BlockPos pos, BlockState state, boolean spawnParticles) { add("setBlock", pos, state, spawnParticles); }
        public void destroyBlock(BlockPos pos) { add("destroyBlock", pos); }
        public void toggleRedstonePower(Selection selection) { add("toggleRedstonePower", selection); }
        /**
         * The factory is stored but never called, so no entity exists behind the returned link,
         * whereas Ponder calls it with the scene's level.
         */
        public ElementLink<EntityElement> createEntity(Function<Level, Entity> factory) { return link(EntityElement.class, "createEntity", factory); }
        /**
         * The callback is stored but never run on any entity.
         */
        public void modifyEntity(ElementLink<EntityElement> link, Consumer<Entity> callback) { add("modifyEntity", link, callback); }
    }
    public class OverlayInstructions {
        public TextElementBuilder showText(int duration) { return new TextElementBuilder(add("showText", duration)); }
        public InputElementBuilder showControls(Vec3 at, Pointing direction, int duration) { return new InputElementBuilder(add("showControls", at, direction, duration)); }
    }
    public class EffectInstructions {
        public ParticleEmitter simpleParticleEmitter(ParticleOptions data, Vec3 motion) { return new ParticleEmitter(data, motion); }
        public void emitParticles(Vec3 at, ParticleEmitter emitter, float amountPerCycle, int cycles) { add("emitParticles", at, emitter, amountPerCycle, cycles); }
        public void indicateSuccess(BlockPos pos) { add("indicateSuccess", pos); }
    }
    static class Props<B> {
        public final Instruction instruction;
        Props(Instruction instruction) { this.instruction = instruction; }
        @SuppressWarnings("unchecked") B set(String key, Object value) { instruction.props.put(key, value); return (B) this; }
    }
    public static class TextElementBuilder extends Props<TextElementBuilder> {
        TextElementBuilder(Instruction i) { super(i); }
        public TextElementBuilder text(String text) { return set("text", text); }
        public TextElementBuilder colored(PonderPalette colour) { return set("colour", colour); }
        public TextElementBuilder pointAt(Vec3 vec) { return set("pointAt", vec); }
        public TextElementBuilder placeNearTarget() { return set("nearTarget", true); }
        public TextElementBuilder attachKeyFrame() { return set("keyFrame", true); }
    }
    public static class InputElementBuilder extends Props<InputElementBuilder> {
        InputElementBuilder(Instruction i) { super(i); }
        public InputElementBuilder rightClick() { return set("rightClick", true); }
        public InputElementBuilder leftClick() { return set("leftClick", true); }
        public InputElementBuilder withItem(ItemStack stack) { return set("item", stack); }
    }
}
