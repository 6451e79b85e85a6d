// Stand-in for GeckoLib 4's AnimationController: runs its state handler and keeps the chosen animation.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Unlike GeckoLib, process steps no keyframes or transitions; it only links the state to this
 * controller and runs the handler.
 */
public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final int transitionLength;
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = handler;
    }

    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }
    public void setAnimation(RawAnimation animation) { currentAnimation = animation; }

    @SuppressWarnings("unchecked")
    public PlayState process(AnimationState<?> state) {
        ((AnimationState<T>) state).controller = this;
        return stateHandler.handle((AnimationState<T>) state);
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
