// Stand-in for JEI's IExtraIngredientRegistration: where plugins add ingredients JEI would not list by itself.
package mezz.jei.api.registration;

import java.util.Collection;
import mezz.jei.api.ingredients.IIngredientType;

public interface IExtraIngredientRegistration {
    <V> void addExtraIngredients(IIngredientType<V> ingredientType, Collection<V> extraIngredients);
}
