// Stand-in for Minecraft's dedicated server main: loads the mod, prints what it registered, runs commands from standard input and ticks the level.
package net.minecraft.server;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
public class Main {
    public static void main(String[] args) {
        ModLoader.load(Dist.DEDICATED_SERVER);
        String modId = ModLoader.modId();
        MinecraftServer server = new MinecraftServer();
        System.out.println("Loaded mod " + modId);
        List<Registry<?>> main = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU);
        String[] names = {"blocks", "items", "block entity types", "menus"};
        for (int i = 0; i < 4; i++) System.out.println("  " + names[i] + ": " + count(main.get(i), modId));
        for (Registry<?> r : BuiltInRegistries.REGISTRY) if (!main.contains(r) && count(r, modId) > 0) System.out.println("  " + r.key().location() + ": " + count(r, modId));
        CommandSourceStack source = server.createCommandSourceStack();
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            String line = in.nextLine().strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            server.getCommands().performPrefixedCommand(source, line);
            // Each command line advances exactly one tick here, whereas the real server ticks on
            // its own clock.
            server.tickServer(() -> true);
        }
        System.out.println("Stopping server after " + server.getTickCount() + " ticks");
    }
    private static long count(Registry<?> registry, String namespace) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(namespace)).count();
    }
}
