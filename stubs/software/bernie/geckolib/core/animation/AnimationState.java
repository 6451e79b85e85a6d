// Stand-in for GeckoLib 4's AnimationState: what the controller's handler sees.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Only isMoving; GeckoLib's also gives partial tick, limb swing, animatable.
 */
public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final boolean isMoving;
    AnimationController<T> controller;

    public AnimationState(T animatable, boolean isMoving) {
        this.animatable = animatable;
        this.isMoving = isMoving;
    }

    public boolean isMoving() { return isMoving; }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
