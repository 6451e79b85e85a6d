// Stand-in for Minecraft 1.20.1's SharedSuggestionProvider: suggests what starts with the typed text.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> m_82926_(Iterable<ResourceLocation> ids, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (ResourceLocation id : ids) {
            if (id.toString().startsWith(typed) || (typed.indexOf(':') < 0 && id.m_135815_().startsWith(typed))) builder.suggest(id.toString());
        }
        return builder.buildFuture();
    }

    static CompletableFuture<Suggestions> m_82970_(Iterable<String> values, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (String v : values) if (v.toLowerCase(Locale.ROOT).startsWith(typed)) builder.suggest(v);
        return builder.buildFuture();
    }
}
