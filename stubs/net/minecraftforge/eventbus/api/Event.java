// Stand-in for Forge's EventBus Event: honours cancel on @Cancelable events.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }
    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Event " + getClass().getSimpleName() + " is not cancelable");
        canceled = cancel;
    }
}
