// Stand-in for Minecraft's dedicated server main: loads the mod, prints what it registered, runs commands from standard input and ticks the level.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws IOException {
        ModLoader.load(Dist.DEDICATED_SERVER);
        String modId = ModLoader.modId();
        MinecraftServer server = new MinecraftServer();
        System.out.println("Loaded mod " + modId);
        System.out.println("  blocks: " + count(BuiltInRegistries.BLOCK, modId));
        System.out.println("  items: " + count(BuiltInRegistries.ITEM, modId));
        System.out.println("  block entity types: " + count(BuiltInRegistries.BLOCK_ENTITY_TYPE, modId));
        System.out.println("  menus: " + count(BuiltInRegistries.MENU, modId));
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            String name = registry.key().location().toString();
            long n = count(registry, modId);
            if (n > 0 && !name.matches("minecraft:(block|item|block_entity_type|menu)")) System.out.println("  " + name + ": " + n);
        }
        CommandSourceStack source = server.createCommandSourceStack();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            server.getCommands().performPrefixedCommand(source, line);
            server.tickServer(() -> true);
        }
        System.out.println("Stopping server after " + server.getTickCount() + " ticks");
    }

    private static long count(Registry<?> registry, String namespace) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(namespace)).count();
    }
}
