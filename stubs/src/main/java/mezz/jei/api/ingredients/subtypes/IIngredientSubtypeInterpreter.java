// Stand-in for JEI's IIngredientSubtypeInterpreter: the string telling stacks of an item apart.
package mezz.jei.api.ingredients.subtypes;
@FunctionalInterface
public interface IIngredientSubtypeInterpreter<T> {
    String NONE = "";
    String apply(T ingredient, UidContext context);
}
