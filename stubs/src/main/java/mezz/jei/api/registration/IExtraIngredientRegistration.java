// Stand-in for JEI's IExtraIngredientRegistration: where plugins add extra ingredients.
package mezz.jei.api.registration;
import java.util.*;
import mezz.jei.api.ingredients.*;
public interface IExtraIngredientRegistration {
    <V> void addExtraIngredients(IIngredientType<V> ingredientType, Collection<V> extraIngredients);
}
