// Stand-in for Minecraft's CommandSourceStack: who runs a command, where and in which level; its replies are recorded and passed to the source.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final CommandSource source;
    private final Vec3 worldPosition;
    private final ServerLevel level;
    private final MinecraftServer server;
    // Shared by every copy made with withPosition, so a test or the console sees all replies of a command.
    public final List<Component> successes, failures;
    public CommandSourceStack(CommandSource source, Vec3 worldPosition, ServerLevel level, int permissionLevel, String textName, Component displayName,
            MinecraftServer server, @Nullable Entity entity) {
        this(source, worldPosition, level, server, new ArrayList<>(), new ArrayList<>());
    }
    private CommandSourceStack(CommandSource source, Vec3 worldPosition, ServerLevel level, MinecraftServer server, List<Component> successes, List<Component> failures) {
        this.source = source; this.worldPosition = worldPosition; this.level = level; this.server = server; this.successes = successes; this.failures = failures;
    }
    public CommandSourceStack withPosition(Vec3 p) { return new CommandSourceStack(source, p, level, server, successes, failures); }
    public Vec3 getPosition() { return worldPosition; }
    public ServerLevel getLevel() { return level; }
    public MinecraftServer getServer() { return server; }
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        Component m = message.get();
        successes.add(m);
        if (source.acceptsSuccess()) source.sendSystemMessage(m);
    }
    public void sendFailure(Component message) {
        failures.add(message);
        if (source.acceptsFailure()) source.sendSystemMessage(message);
    }
}
