// Stand-in for FML's @Mod: marks the mod's main class, which the stand-in loader finds by a class-path scan.
package net.neoforged.fml.common;
import java.lang.annotation.*;
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
