package com.alsavia.createhusbandry.registry;

import net.createmod.catnip.lang.Lang;
import net.createmod.catnip.lang.LangBuilder;

/** Shared {@code Lang}-style translation helper with this mod's namespace prepopulated. */
public class HusbandryLang {
    /**
     * args are passed through to the translation. The key is looked up under the createhusbandry
     * namespace.
     */
    public static LangBuilder translate(String key, Object... args) {
        return Lang.builder("createhusbandry").translate(key, args);
    }
}
