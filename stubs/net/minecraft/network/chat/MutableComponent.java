// Stand-in for Minecraft 1.20.1's MutableComponent; translatable keys are read from the lang files on the classpath.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static Map<String, String> language;
    private final String text;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    /**
     * Formats with no colour, such as bold, change nothing here.
     */
    public MutableComponent m_130940_(ChatFormatting format) { return m_130938_(s -> s.m_131140_(format)); }

    public MutableComponent m_130938_(UnaryOperator<Style> op) {
        style = op.apply(style);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override public Style m_7383_() { return style; }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : translate(key));
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    @Override public String toString() { return getString(); }

    /**
     * Reads each namespace's en_us.json under classpath folders on first call, instead of the
     * game's loaded language; a resource inside a jar fails the File conversion and ends in
     * IllegalStateException.
     */
    private static synchronized String translate(String key) {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL url : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
                    java.io.File dir = new java.io.File(url.toURI());
                    for (String ns : dir.list()) {
                        java.io.File f = new java.io.File(dir, ns + "/lang/en_us.json");
                        if (!f.isFile()) continue;
                        try (InputStreamReader r = new InputStreamReader(f.toURI().toURL().openStream(), StandardCharsets.UTF_8)) {
                            JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                            o.entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException | java.net.URISyntaxException | IllegalArgumentException e) {
                throw new IllegalStateException("Cannot read lang files", e);
            }
        }
        return language.getOrDefault(key, key);
    }
}
