// Stand-in for the game's ModelPart: a posed part of a model with named children (cubes are not modelled).
package net.minecraft.client.model.geom;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Function;

public class ModelPart {
    public final Map<String, ModelPart> children;
    public float x, y, z, xRot, yRot, zRot, xScale = 1, yScale = 1, zScale = 1;
    private PartPose initialPose = PartPose.ZERO;

    /**
     * The cubes argument is dropped in this stub, unlike the game's ModelPart, which keeps the
     * cubes it draws.
     */
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    // Looks up any descendant by name; the shallowest one wins.
    public Function<String, ModelPart> createPartLookup() {
        Map<String, ModelPart> parts = new HashMap<>();
        Deque<ModelPart> queue = new ArrayDeque<>(List.of(this));
        while (!queue.isEmpty()) {
            queue.poll().children.forEach((name, child) -> {
                parts.putIfAbsent(name, child);
                queue.add(child);
            });
        }
        return parts::get;
    }

    public PartPose getInitialPose() {
        return initialPose;
    }

    public void setInitialPose(PartPose pose) {
        initialPose = pose;
    }

    public PartPose storePose() {
        return new PartPose(x, y, z, xRot, yRot, zRot, xScale, yScale, zScale);
    }

    public void loadPose(PartPose pose) {
        x = pose.x();
        y = pose.y();
        z = pose.z();
        xRot = pose.xRot();
        yRot = pose.yRot();
        zRot = pose.zRot();
        xScale = pose.xScale();
        yScale = pose.yScale();
        zScale = pose.zScale();
    }

    /**
     * Holds nothing here; the game's Cube carries the box geometry and faces.
     */
    public static final class Cube {
    }
}
