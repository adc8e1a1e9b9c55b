// Stand-in for JEI's IModPlugin: a plugin's registration hooks.
package mezz.jei.api;
import mezz.jei.api.registration.*;
import net.minecraft.resources.*;
public interface IModPlugin {
    ResourceLocation getPluginUid();
    default void registerItemSubtypes(ISubtypeRegistration registration) {}
    default void registerExtraIngredients(IExtraIngredientRegistration registration) {}
}
