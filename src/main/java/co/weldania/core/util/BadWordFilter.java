/*
 * Detects bad words in text through a singleton holding a character trie and a list of regular
 * expressions. Both are public fields that this class never fills. containsBadWord runs
 * filterText, which walks the trie from each position and replaces a whole-word match with three
 * asterisks. It reports a hit when the result differs from the input. matchesBadPattern separately
 * checks whether the full text matches any pattern. With no trie, or with no patterns, the
 * matching check returns false.
 */
package co.weldania.core.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * trie单词过滤
 */

public final class BadWordFilter {
    private static BadWordFilter instance;

    public List<String> badPatterns;
    public BadWordFilter.TrieNode trie;

    private BadWordFilter() {
    }

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static BadWordFilter getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new BadWordFilter();
                }
            }
        }

        return instance;
    }

    public final boolean containsBadWord(String text) {
        if (trie == null) {
            return false;
        }

        String filteredText = filterText(text);

        // Any replacement changes the string, so inequality means a whole-word match was found;
        // for example, "ab" in "x ab." becomes "x ***.".
        return !text.equals(filteredText);
    }

    /**
     * One trie node. Lookups use the lower-cased input character, so child keys must be lower case
     * to match. children stays null for a node with no followers.
     */
    public static final class TrieNode {
        boolean endOfWord;
        char character;
        public HashMap<Character, TrieNode> children;

        public TrieNode(char character, boolean endOfWord) {
            this.character = character;
            this.endOfWord = endOfWord;
        }
    }

    private String filterText(String text) {
        try {
            if (trie == null) {
                return text;
            }
            String filteredText = "";
            int index = 0;
            // index is where the current match attempt starts; each pass either copies one
            // character or consumes a whole match.
            while (index != text.length()) {
                BadWordFilter.TrieNode node = trie;
                int i = index;
                while (true) {
                    if (node.children == null){
                        node = null;
                    }else {
                        node = node.children.get(Character.toLowerCase(text.charAt(i)));
                    }
                    if (node == null) {
                        // No edge for the character at i, so the attempt fails: only the character
                        // at index is copied, and the next attempt starts one position later.
                        filteredText = filteredText + text.substring(index, index + 1);
                        index += 1;
                        break;
                    } else {
                        // A match needs an endOfWord node plus, on each side, the edge of the text
                        // or one listed space or punctuation character. Otherwise the walk goes on
                        // so a longer word can still match. For example, with the word "ab", "x
                        // ab." matches but "xab" does not.
                        if (node.endOfWord && (index == 0 || " !\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~\u007f".contains(text.substring(index - 1, index))) && (i >= text.length() - 1 || " !\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~\u007f".contains(text.substring(i + 1, i + 2)))) {
                            filteredText = filteredText + "***";
                            index = i + 1;
                            break;
                        } else {
                            i += 1;
                            if (i == text.length()) {
                                // The input ended mid-walk, so everything from index on is
                                // appended unchanged and returned.
                                return filteredText + text.substring(index, i);
                            }
                        }
                    }
                }
            }

            return filteredText;
        } catch (Exception e) {
            // Any exception during the walk returns the text unchanged, so containsBadWord then
            // reports false.
            return text;
        }
    }


    /**
     * Pattern.matches needs the whole text to match, not a substring; a pattern that fails to
     * compile counts as no match and the loop moves on.
     */
    public final boolean matchesBadPattern(String text) {
        if (badPatterns == null || badPatterns.isEmpty()) {
            return false;
        } else {
            Iterator iterator = badPatterns.iterator();

            String pattern;
            boolean matches;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                pattern = (String) iterator.next();
                try {
                    matches = Pattern.matches(pattern, text);
                } catch (Exception e) {
                    matches = false;
                }
            } while (!matches);

            return true;
        }
    }
}
