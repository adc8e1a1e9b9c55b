// Stand-in for Ponder's SceneBuilder: records each instruction a storyboard gives, in order, without running it.
package net.createmod.ponder.api.scene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.EntityElement;
import net.createmod.ponder.api.element.WorldSectionElement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SceneBuilder {
    public static final class Instruction {
        public final String type;
        public final List<Object> args;
        public final Map<String, Object> props = new LinkedHashMap<>();

        Instruction(String type, Object... args) {
            this.type = type;
            this.args = Arrays.asList(args);
        }

        @Override
        public String toString() {
            return type + args + (props.isEmpty() ? "" : props);
        }
    }

    public record ParticleEmitter(ParticleOptions particle, Vec3 motion) {}

    public final List<Instruction> instructions = new ArrayList<>();
    private final WorldInstructions world = new WorldInstructions();
    private final OverlayInstructions overlay = new OverlayInstructions();
    private final EffectInstructions effects = new EffectInstructions();

    private Instruction add(String type, Object... args) {
        Instruction instruction = new Instruction(type, args);
        instructions.add(instruction);
        return instruction;
    }

    public List<Instruction> ofType(String type) {
        return instructions.stream().filter(i -> i.type.equals(type)).toList();
    }

    public String getTitle() {
        return ofType("title").stream().map(i -> (String) i.args.get(1)).findFirst().orElse(null);
    }

    public String getId() {
        return ofType("title").stream().map(i -> (String) i.args.get(0)).findFirst().orElse(null);
    }

    public List<String> getTexts() {
        return ofType("showText").stream().map(i -> (String) i.props.get("text")).toList();
    }

    public boolean isFinished() {
        return !ofType("markAsFinished").isEmpty();
    }

    public void title(String sceneId, String title) {
        add("title", sceneId, title);
    }

    public void configureBasePlate(int xOffset, int zOffset, int basePlateSize) {
        add("configureBasePlate", xOffset, zOffset, basePlateSize);
    }

    public void idle(int ticks) {
        add("idle", ticks);
    }

    public void markAsFinished() {
        add("markAsFinished");
    }

    public WorldInstructions world() {
        return world;
    }

    public OverlayInstructions overlay() {
        return overlay;
    }

    public EffectInstructions effects() {
        return effects;
    }

    public class WorldInstructions {
        public void showSection(Selection selection, Direction fadeInDirection) {
            add("showSection", selection, fadeInDirection);
        }

        public ElementLink<WorldSectionElement> showIndependentSection(Selection selection, Direction fadeInDirection) {
            ElementLink<WorldSectionElement> link = new ElementLink<>(WorldSectionElement.class);
            add("showIndependentSection", selection, fadeInDirection, link);
            return link;
        }

        public void moveSection(ElementLink<WorldSectionElement> link, Vec3 offset, int duration) {
            add("moveSection", link, offset, duration);
        }

        public void setBlock(BlockPos pos, BlockState state, boolean spawnParticles) {
            add("setBlock", pos, state, spawnParticles);
        }

        public void destroyBlock(BlockPos pos) {
            add("destroyBlock", pos);
        }

        public void toggleRedstonePower(Selection selection) {
            add("toggleRedstonePower", selection);
        }

        public ElementLink<EntityElement> createEntity(Function<Level, Entity> factory) {
            ElementLink<EntityElement> link = new ElementLink<>(EntityElement.class);
            add("createEntity", factory, link);
            return link;
        }

        public void modifyEntity(ElementLink<EntityElement> link, Consumer<Entity> entityCallBack) {
            add("modifyEntity", link, entityCallBack);
        }
    }

    public class OverlayInstructions {
        public TextElementBuilder showText(int duration) {
            return new TextElementBuilder(add("showText", duration));
        }

        public InputElementBuilder showControls(Vec3 sceneSpace, Pointing direction, int duration) {
            return new InputElementBuilder(add("showControls", sceneSpace, direction, duration));
        }
    }

    public class EffectInstructions {
        public ParticleEmitter simpleParticleEmitter(ParticleOptions data, Vec3 motion) {
            return new ParticleEmitter(data, motion);
        }

        public void emitParticles(Vec3 location, ParticleEmitter emitter, float amountPerCycle, int cycles) {
            add("emitParticles", location, emitter, amountPerCycle, cycles);
        }

        public void indicateSuccess(BlockPos pos) {
            add("indicateSuccess", pos);
        }
    }

    public static class TextElementBuilder {
        public final Instruction instruction;

        TextElementBuilder(Instruction instruction) {
            this.instruction = instruction;
        }

        private TextElementBuilder set(String key, Object value) {
            instruction.props.put(key, value);
            return this;
        }

        public TextElementBuilder text(String defaultText) {
            return set("text", defaultText);
        }

        public TextElementBuilder colored(PonderPalette colour) {
            return set("colour", colour);
        }

        public TextElementBuilder pointAt(Vec3 vec) {
            return set("pointAt", vec);
        }

        public TextElementBuilder placeNearTarget() {
            return set("nearTarget", true);
        }

        public TextElementBuilder attachKeyFrame() {
            return set("keyFrame", true);
        }
    }

    public static class InputElementBuilder {
        public final Instruction instruction;

        InputElementBuilder(Instruction instruction) {
            this.instruction = instruction;
        }

        public InputElementBuilder rightClick() {
            instruction.props.put("rightClick", true);
            return this;
        }

        public InputElementBuilder leftClick() {
            instruction.props.put("leftClick", true);
            return this;
        }

        public InputElementBuilder withItem(ItemStack stack) {
            instruction.props.put("item", stack);
            return this;
        }
    }
}
