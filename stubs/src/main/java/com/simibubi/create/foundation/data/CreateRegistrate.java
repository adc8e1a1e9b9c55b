// Stand-in for Create's CreateRegistrate: the Registrate the mod declares its entries with.
package com.simibubi.create.foundation.data;
import com.tterrag.registrate.*;
public class CreateRegistrate extends AbstractRegistrate<CreateRegistrate> {
    protected CreateRegistrate(String modid) { super(modid); }
    public static CreateRegistrate create(String modid) { return new CreateRegistrate(modid); }
}
