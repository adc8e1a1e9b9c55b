// Stand-in for Minecraft's MultiBufferSource: hands out a vertex consumer per render type; BufferSource records them all.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override
        public BufferBuilder getBuffer(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new BufferBuilder());
        }

        public int vertexCount() {
            return buffers.values().stream().mapToInt(b -> b.vertices.size()).sum();
        }

        public void endBatch() {
        }

        public void endBatch(RenderType type) {
        }
    }
}
