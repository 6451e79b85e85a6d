// Stand-in for Minecraft 1.20.1's CompoundTag: values kept as ints, booleans, strings, tags and lists.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void m_128365_(String key, CompoundTag tag) { tags.put(key, tag); }
    public void m_128405_(String key, int v) { tags.put(key, v); }
    public void m_128379_(String key, boolean v) { tags.put(key, v); }
    public void m_128359_(String key, String v) { tags.put(key, v); }
    public void putList(String key, List<CompoundTag> list) { tags.put(key, list); }
    /**
     * A boolean gives 0 here, while the game stores it as a byte that reads back as 1 or 0.
     */
    public int m_128451_(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean b && b; }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    @SuppressWarnings("unchecked")
    public List<CompoundTag> getList(String key) { return tags.get(key) instanceof List<?> l ? (List<CompoundTag>) l : new ArrayList<>(); }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof CompoundTag t ? t.m_6426_()
                : v instanceof List<?> l ? new ArrayList<>(l.stream().map(e -> ((CompoundTag) e).m_6426_()).toList()) : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Prints Java map text, not the game's SNBT.
     */
    @Override public String toString() { return tags.toString(); }
}
