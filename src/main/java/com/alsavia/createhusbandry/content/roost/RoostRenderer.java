package com.alsavia.createhusbandry.content.roost;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.foundation.blockEntity.renderer.SafeBlockEntityRenderer;
import com.alsavia.createhusbandry.client.HusbandryPartials;

import javax.annotation.Nullable;

import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;

/**
 * Renders every cushion in place, and a sitting hen whenever a bird is inside.
 */
public class RoostRenderer extends SafeBlockEntityRenderer<RoostBlockEntity> {

	/**
	 * {x, y, z} offsets in model pixels, one per cushion slot.
	 */
	private static final float[][] PLACEMENTS = {
			{ 2f,  3f, 2f },
			{ 2f,  3f, 6f },
			{ 2f,  3f, 10f },
	};

	/** Undyed, so the cloth keeps its own colour untinted. */
	private static final int UNDYED = 0xFFFFFF;

	/** Scale and height of the rendered hen. */
	private static final float BIRD_SCALE = 0.45f;
	private static final float BIRD_Y = 5f / 16f;

	// lazily built; never spawned in a world, so one cached instance can be reused forever
	@Nullable
	private Chicken renderBird;

	public RoostRenderer(net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context context) {
	}

	@Override
	protected void renderSafe(RoostBlockEntity be, float partialTicks, PoseStack ms,
							  MultiBufferSource buffer, int light, int overlay) {
		VertexConsumer solid = buffer.getBuffer(RenderType.solid());

		// PLACEMENTS is indexed by slot, so it needs one row per cushion slot.
		for (int slot = 0; slot < RoostBlockEntity.CUSHION_SLOTS; slot++) {
			ItemStack cushion = be.inventory().getStackInSlot(slot);
			if (cushion.isEmpty()) continue;

			float[] at = PLACEMENTS[slot];
			SuperByteBuffer pillow = CachedBuffers.partial(HusbandryPartials.ROOST_CUSHION, be.getBlockState());
			// Offsets are divided by 16 to turn pixels into block units: {2, 3, 10} becomes 0.125,
			// 0.1875, 0.625.
			pillow.translate(at[0] / 16.0, at[1] / 16.0, at[2] / 16.0);

			// colour the cloth by whatever the item component says. UNDYED renders the blank
			// cloth texture untinted, so one model covers every dye.
			int colour = DyedItemColor.getOrDefault(cushion, UNDYED);
			// The dye value is RGB only. Alpha is forced opaque, so UNDYED becomes 0xFFFFFFFF.
			pillow.color(0xFF000000 | colour);
			pillow.light(light);
			pillow.renderInto(ms, solid);
		}

		// Occupancy comes from the synced update tag, not from any world entity.
		if (be.isOccupied()) {
			renderBird(be, partialTicks, ms, buffer, light);
		}
	}

	private void renderBird(RoostBlockEntity be, float partialTicks, PoseStack ms,
							MultiBufferSource buffer, int light) {
		Level level = be.getLevel();
		if (level == null) return;

		// The chicken is created lazily because a level is needed, then kept and reused for every
		// roost this renderer draws.
		if (renderBird == null) {
			renderBird = EntityType.CHICKEN.create(level);
			if (renderBird == null) return;
		}

		// Current and previous rotations are set to the same value so that partial-tick
		// interpolation cannot swing the head or body.
		float yaw = be.getBlockState().getValue(RoostBlock.FACING).toYRot();
		renderBird.setYRot(yaw);
		renderBird.yRotO = yaw;
		renderBird.yBodyRot = yaw;
		renderBird.yBodyRotO = yaw;
		renderBird.setYHeadRot(yaw);
		renderBird.yHeadRotO = yaw;

		// The push/pop pair keeps the bird's translate and scale from leaking into the cushions or
		// later renderers.
		ms.pushPose();
		ms.translate(0.5, BIRD_Y, 0.5);
		ms.scale(BIRD_SCALE, BIRD_SCALE, BIRD_SCALE);
		Minecraft.getInstance().getEntityRenderDispatcher()
				.render(renderBird, 0, 0, 0, yaw, partialTicks, ms, buffer, light);
		ms.popPose();
	}
}
