// Stand-in for GeckoLib 4's AnimatableManager: the animatable's controllers.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    /**
     * A list here; GeckoLib maps controllers by name.
     */
    private final List<AnimationController<?>> controllers = new ArrayList<>();

    public void add(AnimationController<?>... added) { controllers.addAll(List.of(added)); }
    public List<AnimationController<?>> getControllers() { return controllers; }

    @FunctionalInterface
    public interface ControllerRegistrar {
        void add(AnimationController<?>... controllers);
    }
}
