/*
 * Builds a numbered list as one string: each item becomes "n. item" followed by a blank line,
 * counting from 1, and the result is then trimmed at both ends. A null list, an empty list, or a
 * list holding a single blank item yields the empty string. One shared instance is built in the
 * static block.
 */
package app.glide;

import java.util.Iterator;
import java.util.List;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TextListFormatter {
    public static final TextListFormatter instance;

    public final String formatNumberedList(List<String> listItems) {
        StringBuilder stringBuilder = new StringBuilder();
        int start = 0;
        // A list holding only one blank entry yields no text.
        if (listItems != null && !listItems.isEmpty() && (listItems.size() != 1 || !StringsKt.isBlank(listItems.get(0)))) {
            Iterator<String> iterator = listItems.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                String item = iterator.next();
                index++;
                // Concatenation turns a null item into the text "null" rather than failing.
                stringBuilder.append(String.valueOf(index) + ". " + item + "\n\n");
            }
        }

        // Trim leading and trailing whitespace.
        CharSequence stringBuilderAsCharSequence = stringBuilder.toString();
        // For ["a", "b"] the text is "1. a\n\n2. b\n\n"; end moves back over the last two newlines
        // and the result is "1. a\n\n2. b".
        int end = stringBuilderAsCharSequence.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            // The start side is checked until a non-whitespace character is found; only then is
            // the end side checked.
            boolean isWhitespace = CharsKt.isWhitespace(stringBuilderAsCharSequence.charAt(!startFound ? start : end));
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!isWhitespace) {
                break;
            }
            end--;
        }

        // When the text is all whitespace or empty, start passes end and an empty string is
        // returned.
        return stringBuilderAsCharSequence.subSequence(start, end + 1).toString();
    }

    static {
        instance = new TextListFormatter();
    }
}
