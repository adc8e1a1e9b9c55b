// Stand-in for Minecraft's PathNavigation: walks its mob straight toward a target.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    @Nullable private Vec3 target;
    private double speedModifier;
    public PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }
    public boolean moveTo(double x, double y, double z, double speed) { target = new Vec3(x, y, z); speedModifier = speed; return true; }
    public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
    public boolean isDone() { return target == null; }
    public void stop() { target = null; }
    // One step along the straight line to the target, facing it; the step is the mob's speed times the modifier.
    // Without terrain following, the mob keeps its height and arrival (within half a block) is judged across the ground.
    public void tick() {
        if (target == null) return;
        Vec3 here = mob.position();
        double dx = target.x - here.x, dz = target.z - here.z, dist = Math.sqrt(dx * dx + dz * dz), step = mob.getSpeed() * speedModifier;
        if (dist <= Math.max(0.5, step)) { mob.setPos(target.x, here.y, target.z); target = null; return; }
        mob.setYRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
        mob.setPos(here.x + dx / dist * step, here.y, here.z + dz / dist * step);
    }
}
