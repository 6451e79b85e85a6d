// Stand-in for Brigadier's StringReader: wraps one command token.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;

    public StringReader(String string) {
        this.string = string;
    }

    public int readInt() throws CommandSyntaxException {
        if (string.isEmpty()) throw new CommandSyntaxException("Expected integer");
        try {
            // Parses the whole token, unlike Brigadier's reader, which stops at the first
            // character that can't be part of a number.
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid integer '" + string + "'");
        }
    }
}
