// Stand-in for GeckoLib 4's RawAnimation: a list of named stages and their loop mode.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    public record Stage(String animationName, boolean loop) {}
    private final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenLoop(String animationName) {
        stages.add(new Stage(animationName, true));
        return this;
    }

    public List<Stage> getAnimationStages() { return stages; }
}
