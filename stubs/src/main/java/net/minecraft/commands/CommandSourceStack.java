// Stand-in for Minecraft's CommandSourceStack: who runs a command, where and in which level; its replies are recorded and passed to the source.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final CommandSource source;
    private final Vec3 worldPosition;
    private final ServerLevel level;
    private final int permissionLevel;
    private final String textName;
    private final Component displayName;
    private final MinecraftServer server;
    @Nullable private final Entity entity;
    private final boolean silent;
    // Shared by every copy made with with...(), so a test or the console sees all replies of a command.
    public final List<Component> successes, failures;
    public CommandSourceStack(CommandSource source, Vec3 worldPosition, ServerLevel level, int permissionLevel, String textName, Component displayName,
            MinecraftServer server, @Nullable Entity entity) {
        this(source, worldPosition, level, permissionLevel, textName, displayName, server, entity, false, new ArrayList<>(), new ArrayList<>());
    }
    private CommandSourceStack(CommandSource source, Vec3 worldPosition, ServerLevel level, int permissionLevel, String textName, Component displayName,
            MinecraftServer server, @Nullable Entity entity, boolean silent, List<Component> successes, List<Component> failures) {
        this.source = source; this.worldPosition = worldPosition; this.level = level; this.permissionLevel = permissionLevel; this.textName = textName;
        this.displayName = displayName; this.server = server; this.entity = entity; this.silent = silent; this.successes = successes; this.failures = failures;
    }
    public CommandSourceStack withSource(CommandSource s) { return new CommandSourceStack(s, worldPosition, level, permissionLevel, textName, displayName, server, entity, silent, successes, failures); }
    public CommandSourceStack withEntity(Entity e) { return new CommandSourceStack(source, worldPosition, level, permissionLevel, e.getName().getString(), e.getDisplayName(), server, e, silent, successes, failures); }
    public CommandSourceStack withPosition(Vec3 p) { return new CommandSourceStack(source, p, level, permissionLevel, textName, displayName, server, entity, silent, successes, failures); }
    public CommandSourceStack withLevel(ServerLevel l) { return new CommandSourceStack(source, worldPosition, l, permissionLevel, textName, displayName, server, entity, silent, successes, failures); }
    public CommandSourceStack withPermission(int p) { return new CommandSourceStack(source, worldPosition, level, p, textName, displayName, server, entity, silent, successes, failures); }
    public CommandSourceStack withMaximumPermission(int p) { return p <= permissionLevel ? this : withPermission(p); }
    public CommandSourceStack withSuppressedOutput() { return new CommandSourceStack(source, worldPosition, level, permissionLevel, textName, displayName, server, entity, true, successes, failures); }
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public Vec3 getPosition() { return worldPosition; }
    public ServerLevel getLevel() { return level; }
    public MinecraftServer getServer() { return server; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public String getTextName() { return textName; }
    public Component getDisplayName() { return displayName; }
    @Nullable public Entity getEntity() { return entity; }
    public Entity getEntityOrException() throws CommandSyntaxException {
        if (entity == null) throw new SimpleCommandExceptionType(new LiteralMessage("An entity is required to run this command here")).create();
        return entity;
    }
    public boolean isPlayer() { return entity instanceof ServerPlayer; }
    @Nullable public ServerPlayer getPlayer() { return entity instanceof ServerPlayer p ? p : null; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here")).create();
    }
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        Component m = message.get();
        successes.add(m);
        if (!silent && source.acceptsSuccess()) source.sendSystemMessage(m);
    }
    public void sendFailure(Component message) {
        failures.add(message);
        if (!silent && source.acceptsFailure()) source.sendSystemMessage(message);
    }
    public void sendSystemMessage(Component message) { if (!silent) source.sendSystemMessage(message); }
}
