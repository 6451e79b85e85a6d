// Stand-in for Minecraft 1.20.1's GoalSelector: runs goals by priority, a flag held by one running goal at a time.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {}
    private final List<Entry> goals = new ArrayList<>();
    private final List<Entry> running = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }


    private void stop(Entry e) {
        e.goal.m_8041_();
        running.remove(e);
        e.goal.m_7684_().forEach(f -> locks.remove(f, e));
    }

    public void m_25373_() {
        for (Entry e : List.copyOf(running)) if (!e.goal.m_8045_()) stop(e);
        for (Entry e : goals) {
            if (running.contains(e)) continue;
            boolean free = e.goal.m_7684_().stream().allMatch(f -> !locks.containsKey(f)
                    || (locks.get(f).priority > e.priority && locks.get(f).goal.m_6767_()));
            if (!free || !e.goal.m_8036_()) continue;
            e.goal.m_7684_().forEach(f -> { if (locks.containsKey(f)) stop(locks.get(f)); locks.put(f, e); });
            running.add(e);
            e.goal.m_8056_();
        }
        // Every running goal ticks on each call here and m_183429_ is never read; the game uses it
        // to tick a goal on every call rather than only on full updates.
        for (Entry e : List.copyOf(running)) e.goal.m_8037_();
    }
}
