// Stand-in for Minecraft 1.20.1's SharedSuggestionProvider: suggests what the typed text starts, at the start of a
// candidate or right after an underscore in it.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> m_82926_(Iterable<ResourceLocation> ids, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        boolean withNamespace = typed.indexOf(':') > -1;
        for (ResourceLocation id : ids) {
            if (withNamespace ? matchesSubStr(typed, id.toString())
                    : matchesSubStr(typed, id.m_135827_()) || id.m_135827_().equals("minecraft") && matchesSubStr(typed, id.m_135815_())) {
                builder.suggest(id.toString());
            }
        }
        return builder.buildFuture();
    }

    static CompletableFuture<Suggestions> m_82970_(Iterable<String> values, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (String v : values) if (matchesSubStr(typed, v.toLowerCase(Locale.ROOT))) builder.suggest(v);
        return builder.buildFuture();
    }

    private static boolean matchesSubStr(String typed, String candidate) {
        for (int i = 0; !candidate.startsWith(typed, i); i++) {
            i = candidate.indexOf('_', i);
            if (i < 0) return false;
        }
        return true;
    }
}
