// Stand-in for Forge's EventBus: listeners by event type, @SubscribeEvent scanning, typetools for addListener; a canceled event skips later listeners.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {}
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but takes no single Event");
            m.setAccessible(true);
            Object instance = isClass ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(instance, e);
                } catch (ReflectiveOperationException ex) {
                    // Handler exceptions arrive wrapped in RuntimeException; Forge's generated
                    // listeners rethrow them unwrapped.
                    throw new RuntimeException(ex.getCause() != null ? ex.getCause() : ex);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalStateException("Cannot resolve the event type of " + consumer);
        listeners.add(new Listener(type, e -> consumer.accept((T) e)));
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order, since this stub has no EventPriority sorting as
        // Forge does.
        for (Listener l : List.copyOf(listeners)) {
            if (l.type.isInstance(event) && !event.isCanceled()) l.handler.accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }
}
