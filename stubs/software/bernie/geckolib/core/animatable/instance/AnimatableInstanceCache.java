// Stand-in for GeckoLib 4's AnimatableInstanceCache: one manager per animatable, its controllers registered once.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

/**
 * Concrete here; GeckoLib's is abstract, with singleton and per-id subclasses.
 */
public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager<?> manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    public AnimatableManager<?> getManagerForId(long id) {
        if (manager == null) {
            manager = new AnimatableManager<>();
            animatable.registerControllers(manager::add);
        }
        return manager;
    }
}
