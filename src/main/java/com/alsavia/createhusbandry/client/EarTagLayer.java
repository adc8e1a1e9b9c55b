package com.alsavia.createhusbandry.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.alsavia.createhusbandry.CreateHusbandry;
import com.alsavia.createhusbandry.content.eartag.EarTags;

import java.util.function.Function;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Renders two small tag plates — one on each ear — in the assigned dye colour. The plates
 * ride whichever {@link ModelPart} is the head on a given model, which is handed in as a
 * function so one layer serves every head layout; each ear's coordinates (and draw scale)
 * come from the {@link Placement}.
 */
public class EarTagLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * Must match the 16x16 texture size given in bakePlate.
     */
    private static final ResourceLocation TEXTURE = CreateHusbandry.id("textures/entity/ear_tag.png");

    /** Plate height and depth, in model pixels. */
    private static final int PLATE = 3;
    /**
     * The plate's extent along x. It is left unscaled by drawEar, so it stays one pixel thick.
     */
    private static final int THICKNESS = 1;

    /** Positions the two ear plates for one model, in model pixels; scale applies to the
     *  plate's height and depth. */
    public record Placement(float leftX, float rightX, float y, float z, float scale) {}

    /** Moves the pose from the model origin to the head for a given model. */
    public interface HeadTransform {
        void apply(PoseStack ms, EntityModel<?> model);
    }

    private final Function<M, ModelPart> headPart;
    private final HeadTransform headTransform;
    private final Placement placement;
    private final ModelPart plate;

    public EarTagLayer(
        final RenderLayerParent<T, M> parent,
        final Function<M, ModelPart> headPart,
        final HeadTransform headTransform,
        final Placement placement
    ) {
        super(parent);
        this.headPart = headPart;
        this.headTransform = headTransform;
        this.placement = placement;
        // Baked once per layer and reused for both ears on every frame.
        this.plate = bakePlate();
    }

    private static ModelPart bakePlate() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Centred on x and z around the attach point, spanning y from 0 to 3. In model space that
        // hangs downward.
        root.addOrReplaceChild("plate",
            CubeListBuilder.create().texOffs(0, 0).addBox(-THICKNESS / 2f, 0, -PLATE / 2f, THICKNESS, PLATE, PLATE),
            PartPose.ZERO);
        return LayerDefinition.create(mesh, 16, 16).bakeRoot().getChild("plate");
    }

    @Override
    public void render(final PoseStack ms, final MultiBufferSource buffer, final int light, final T entity,
        final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks,
        final float netHeadYaw, final float headPitch) {
        if (entity.isInvisible()) {
            return;
        }
        int colour = EarTags.colour(entity);
        if (colour == EarTags.UNTAGGED) {
            return;
        }

        M model = getParentModel();
        ModelPart head = headPart.apply(model);
        if (head == null) {
            return;
        }

        // Push and pop keep the head transforms from leaking into the layers drawn after this one.
        ms.pushPose();
        // The baby scale is applied at the model origin, before moving to the head pivot. This is
        // the same order the model uses for its own head.
        headTransform.apply(ms, model);
        head.translateAndRotate(ms);

        VertexConsumer consumer = buffer.getBuffer(RenderType.entityCutoutNoCull(TEXTURE));
        // The colour is plain RGB. Alpha is forced opaque, so 0x3C44AA becomes 0xFF3C44AA.
        int tint = 0xFF000000 | colour;
        drawEar(ms, consumer, light, placement.leftX(), tint);
        drawEar(ms, consumer, light, placement.rightX(), tint);

        ms.popPose();
    }

    private void drawEar(final PoseStack ms, final VertexConsumer consumer, final int light, final float x, final int tint) {
        ms.pushPose();
        // Placement is in model pixels and the pose works in blocks, so each value is divided by
        // 16. A leftX of 4.5 becomes 0.28125.
        ms.translate(x / 16f, placement.y() / 16f, placement.z() / 16f);
        ms.scale(1, placement.scale(), placement.scale());
        plate.render(ms, consumer, light, OverlayTexture.NO_OVERLAY, tint);
        ms.popPose();
    }

    /** For young ageable models, applies the baby head scale and offset. */
    public static void ageableHead(final PoseStack ms, final EntityModel<?> model) {
        // Adult models keep their head transform unchanged.
        if (!model.young) {
            return;
        }
        // Young models that aren't AgeableListModel get no baby adjustment here.
        if (model instanceof AgeableListModel<?> ageable) {
            if (ageable.scaleHead) {
                // This is the same factor the model uses for its own baby head. A babyHeadScale of
                // 2 gives 0.75.
                float scale = 1.5f / ageable.babyHeadScale;
                ms.scale(scale, scale, scale);
            }
            ms.translate(0, ageable.babyYHeadOffset / 16f, ageable.babyZHeadOffset / 16f);
        }
    }

}
