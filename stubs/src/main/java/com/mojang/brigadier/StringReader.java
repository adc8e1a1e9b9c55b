// Stand-in for brigadier's StringReader: a cursor over a command line that reads words, numbers and quoted strings.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class StringReader implements ImmutableStringReader {
    private final String string;
    private int cursor;
    public StringReader(String string) { this.string = string; }
    public StringReader(StringReader other) { this.string = other.string; this.cursor = other.cursor; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public int getRemainingLength() { return string.length() - cursor; }
    public int getTotalLength() { return string.length(); }
    public String getRead() { return string.substring(0, cursor); }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead(int n) { return cursor + n <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public char peek(int offset) { return string.charAt(cursor + offset); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public void skipWhitespace() { while (canRead() && Character.isWhitespace(peek())) skip(); }
    public static boolean isAllowedInUnquotedString(char c) { return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+'; }
    public static boolean isAllowedNumber(char c) { return c >= '0' && c <= '9' || c == '.' || c == '-'; }
    private String readNumber() { int start = cursor; while (canRead() && isAllowedNumber(peek())) skip(); return string.substring(start, cursor); }
    private CommandSyntaxException error(String message, int start) { cursor = start; return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(this); }
    public int readInt() throws CommandSyntaxException {
        int start = cursor; String n = readNumber();
        try { return Integer.parseInt(n); } catch (NumberFormatException e) { throw error(n.isEmpty() ? "Expected integer" : "Invalid integer '" + n + "'", start); }
    }
    public long readLong() throws CommandSyntaxException {
        int start = cursor; String n = readNumber();
        try { return Long.parseLong(n); } catch (NumberFormatException e) { throw error(n.isEmpty() ? "Expected long" : "Invalid long '" + n + "'", start); }
    }
    public double readDouble() throws CommandSyntaxException {
        int start = cursor; String n = readNumber();
        try { return Double.parseDouble(n); } catch (NumberFormatException e) { throw error(n.isEmpty() ? "Expected double" : "Invalid double '" + n + "'", start); }
    }
    public float readFloat() throws CommandSyntaxException { return (float) readDouble(); }
    public String readUnquotedString() { int start = cursor; while (canRead() && isAllowedInUnquotedString(peek())) skip(); return string.substring(start, cursor); }
    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead()) return "";
        int start = cursor;
        char quote = read();
        if (quote != '"' && quote != '\'') throw error("Expected quote to start a string", start);
        StringBuilder b = new StringBuilder();
        while (canRead()) {
            char c = read();
            if (c == '\\' && canRead()) b.append(read());
            else if (c == quote) return b.toString();
            else b.append(c);
        }
        throw error("Unclosed quoted string", start);
    }
    public String readString() throws CommandSyntaxException { return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString(); }
    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor; String v = readString();
        if (v.equals("true")) return true;
        if (v.equals("false")) return false;
        throw error(v.isEmpty() ? "Expected bool" : "Invalid bool, expected true or false but found '" + v + "'", start);
    }
    public void expect(char c) throws CommandSyntaxException { if (!canRead() || peek() != c) throw error("Expected '" + c + "'", cursor); skip(); }
}
