/*
 * Turns a short code into a scrambled, self-checking string and back, and filters typed text down
 * to the code alphabet. encodeWithBuffer appends a two-digit hex checksum. encodeCode then runs
 * shift rounds that each append their offset, adds a check character that encodes the round count,
 * and permutes the positions. decodeCode undoes these steps in reverse order and accepts the
 * result only if the hex tail matches computeChecksum of the rest.
 */
package app.device.dkv;

public final class ChecksumCodec {
    /**
     * A to Z without O, then 0 to 9, giving 35 symbols. The indices here are the values that every
     * shift and sum works on.
     */
    private static final java.lang.String ALPHABET = "ABCDEFGHIJKLMNPQRSTUVWXYZ0123456789";
    private static final int ALPHABET_SIZE = ALPHABET.length();

    /**
     * Moves c by offset places within ALPHABET, modulo 35. Example: 'B' (index 1) forward by 3
     * gives 'E', and backward by 3 gives (1 + 35 - 3) % 35 = 33, the digit '8'. Unknown
     * characters, and shifts that still fall below zero, give 'A'.
     */
    private static final char shiftChar(char c, int offset, boolean backward) {
        int idx = ALPHABET.indexOf(c);
        if (idx < 0) return ALPHABET.charAt(0);
        int shifted = (backward ? (idx + ALPHABET_SIZE) - offset : idx + ALPHABET_SIZE + offset) % ALPHABET_SIZE;
        if (shifted < 0) return ALPHABET.charAt(0);
        return ALPHABET.charAt(shifted);
    }

    /**
     * Without randomness this returns max / 2, so encoding is repeatable; Random.nextInt needs a
     * positive max.
     */
    private static final int randomOffset(int max, boolean random) {
        if (random) return new java.util.Random().nextInt(max);
        return max / 2;
    }

    /**
     * Sums char codes, not alphabet indices, modulo 256 and returns the 8-bit negation. Example:
     * "AB" gives 65 + 66 = 131, and (~131 + 1) & 0xFF = 125. A character outside ALPHABET returns
     * 0 at once.
     */
    private static final int computeChecksum(String s) {
        int sum = 0;
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            int idx = ALPHABET.indexOf(c);
            if (idx >= 0) {
                sum = (sum + c) % 256;
            } else {
                if (app.util.AppLog.enabled) {
                    app.util.AppLog.logDebug(ChecksumCodec.class, "Invalid char: " + c + " at index " + i + " for input \"" + s + "\"");
                }
                return 0;
            }
        }
        int result = (~sum) + 1;
        int out = result & 0xFF;
        if (app.util.AppLog.enabled) {
            app.util.AppLog.logDebug(ChecksumCodec.class, "CheckSum for input \"" + s + "\": " + out);
        }
        return out;
    }

    // Scrambles the input in bufLen - 1 shift rounds, appends a check character and permutes the result.
    private static final String encodeCode(String input, boolean useRandom, int bufLen) {
        if (app.text.Strings.isEmpty((java.lang.CharSequence) input)) {
            if (app.util.AppLog.enabled) {
                app.util.AppLog.logError(ChecksumCodec.class, "Input is empty!");
            }
            return null;
        } else if (bufLen == 0) {
            if (app.util.AppLog.enabled) {
                app.util.AppLog.logError(ChecksumCodec.class, "Buffer is empty!");
            }
            return null;
        } else if (bufLen >= ALPHABET_SIZE) {
            if (app.util.AppLog.enabled) {
                app.util.AppLog.logError(ChecksumCodec.class, "Es k\u00f6nnen nur so viele Bytes als Buffer benutzt werden, wie Zeichen verf\u00fcgbar sind!");
            }
            return null;
        } else {
            StringBuilder buf = new StringBuilder(input);
            // Bound for round offsets, larger for shorter input. Example: 8 characters with bufLen
            // 4 give 4 * 35 / 8 = 17, so without randomness each of the 3 rounds uses offset 16 /
            // 2 + 1 = 9.
            int step = (bufLen * ALPHABET_SIZE) / buf.length();
            int lastRound = bufLen - 2;
            int remainder = 0;
            for (int round = 0; round <= lastRound; round++) {
                int offset;
                // With randomness, an offset equal to the absolute remainder is redrawn. Step 0
                // gives offset 0, which shifts nothing and ends the loop.
                do {
                    if (step > 0) {
                        offset = randomOffset(step - 1, useRandom) + 1;
                    } else {
                        offset = 0;
                    }
                } while (Math.abs(remainder) - offset == 0 && offset != 0 && useRandom);
                remainder = Math.abs(remainder) - offset;
                // Even rounds move even indices backward and odd ones forward, and odd rounds do
                // the reverse; decodeCode uses the negated condition. Offset characters appended
                // in earlier rounds are shifted too.
                boolean evenRound = round % 2 == 0;
                int len = buf.length();
                for (int idx = 0; idx < len; idx++) {
                    boolean oddPosition = (idx + 1) % 2 == 1;
                    buf.setCharAt(idx, shiftChar(buf.charAt(idx), offset, (evenRound && oddPosition) ^ (!evenRound && !oddPosition)));
                }
                // Stores the offset as the character at that index, which decodeCode reads back
                // with indexOf.
                buf.append(ALPHABET.charAt(offset));
            }
            // The check character is ALPHABET[bufLen - 1] shifted by the index sum of all
            // preceding characters, backward for even lengths; decodeCode shifts it the other way
            // to recover bufLen.
            int sum = 0;
            int len2 = buf.length();
            for (int idx2 = 0; idx2 < len2; idx2++) {
                sum = (sum + ALPHABET.indexOf(buf.charAt(idx2))) % ALPHABET_SIZE;
            }
            buf.append(shiftChar(ALPHABET.charAt(bufLen - 1), sum, len2 % 2 == 0));
            int total = buf.length();
            // Requiring at least 3 characters keeps index 0 out of this swap, so decodeCode can
            // repeat the test on the same first character.
            if (total >= 3 && ALPHABET.indexOf(buf.charAt(0)) % 2 == 0) {
                char lastChar = buf.charAt(total - 1);
                buf.setCharAt(total - 1, buf.charAt(total - 2));
                buf.setCharAt(total - 2, lastChar);
            }
            // Reverses the buffer, then swaps neighbours (0,1), (2,3) and so on. With an odd
            // length the middle character stays put in the reversal and the last one in the pair
            // swaps.
            int first = 0;
            int second = total / 2;
            int third = second + (total % 2);
            while (first < third) {
                char first2 = buf.charAt(first);
                buf.setCharAt(first, buf.charAt((total - first) - 1));
                buf.setCharAt((total - first) - 1, first2);
                first++;
            }
            for (int k = 0; k < second; k++) {
                int first3 = k * 2;
                int second2 = first3 + 1;
                char tmp = buf.charAt(first3);
                buf.setCharAt(first3, buf.charAt(second2));
                buf.setCharAt(second2, tmp);
            }
            return buf.toString();
        }
    }

    // Reverses encodeCode and verifies the trailing two-digit hex checksum.
    private static final String decodeCode(String input) {
        if (app.text.Strings.isEmpty((java.lang.CharSequence) input)) {
            if (app.util.AppLog.enabled) {
                app.util.AppLog.logError(ChecksumCodec.class, "Input is empty!");
            }
            return null;
        }
        StringBuilder buf = new StringBuilder(input);
        int length = buf.length();
        int half = length / 2;
        // The pair swaps are undone before the reversal, the mirror of encodeCode's order.
        for (int i = half - 1; i >= 0; i--) {
            int idx = i * 2;
            int idxPlus = idx + 1;
            char tmp = buf.charAt(idx);
            buf.setCharAt(idx, buf.charAt(idxPlus));
            buf.setCharAt(idxPlus, tmp);
        }
        for (int i = half + (length % 2) - 1; i >= 0; i--) {
            char tmp2 = buf.charAt(i);
            buf.setCharAt(i, buf.charAt((length - i) - 1));
            buf.setCharAt((length - i) - 1, tmp2);
        }
        if (length >= 3 && ALPHABET.indexOf(buf.charAt(0)) % 2 == 0) {
            char lastChar = buf.charAt(length - 1);
            buf.setCharAt(length - 1, buf.charAt(length - 2));
            buf.setCharAt(length - 2, lastChar);
        }
        int total = buf.length() - 1;
        int sum = 0;
        for (int i = 0; i < total; i++) {
            sum = (sum + ALPHABET.indexOf(buf.charAt(i))) % ALPHABET_SIZE;
        }
        char checkChar = buf.charAt(total);
        // Yields bufLen as an index plus 1. The loop then removes rounds - 1 offset characters
        // newest first, each one undoing one shift round.
        int rounds = ALPHABET.indexOf(shiftChar(checkChar, sum, total % 2 != 0)) + 1;
        buf.deleteCharAt(total);
        for (int round = rounds - 2; round >= 0; round--) {
            int lastIdx = buf.length() - 1;
            int val = ALPHABET.indexOf(buf.charAt(lastIdx));
            buf.deleteCharAt(lastIdx);
            boolean evenRound = round % 2 == 0;
            int maxIdx = buf.length() - 1;
            for (int j = 0; j <= maxIdx; j++) {
                boolean oddPosition = (j + 1) % 2 == 1;
                buf.setCharAt(j, shiftChar(buf.charAt(j), val, !((!evenRound && !oddPosition) ^ (evenRound && oddPosition))));
            }
        }
        String result = buf.toString();
        if (app.text.Strings.isEmpty((java.lang.CharSequence) result)) {
            if (app.util.AppLog.enabled) {
                app.util.AppLog.logError(ChecksumCodec.class, "Result is empty!");
            }
            return null;
        }
        int totalName = result.length();
        // A name of at most one character before the two hex digits is rejected.
        if (totalName <= 3) {
            if (app.util.AppLog.enabled) {
                app.util.AppLog.logError(ChecksumCodec.class, "Checksum too short!");
            }
            return null;
        }
        int checksumPos = totalName - 2;
        int found = app.text.HexUtils.parseHex(result.substring(checksumPos));
        String name = result.substring(0, checksumPos);
        int computed = computeChecksum(name);
        if (computed != found) {
            if (app.util.AppLog.enabled) {
                app.util.AppLog.logError(ChecksumCodec.class, "Invalid Checksum! (found: " + found + ", estimated: " + computed);
            }
            return null;
        }
        return name;
    }

    /**
     * Holds no state: writeToParcel writes nothing and CREATOR builds a fresh instance.
     */
    public static final class CodeInputFilter implements app.util.parcel.CharFilter {
        public static final android.os.Parcelable.Creator<CodeInputFilter> CREATOR = new app.util.parcel.BaseParcelable.CreatorBase<CodeInputFilter>() {
            @Override
            public final CodeInputFilter createFromParcel(android.os.Parcel parcel) {
                return new CodeInputFilter();
            }

            @Override
            public final CodeInputFilter[] newArray(int size) {
                return new CodeInputFilter[size];
            }
        };

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(android.os.Parcel parcel, int flags) {
        }

        @Override
        public final java.lang.CharSequence filter(java.lang.CharSequence input, int start, int end, android.text.Spanned spanned, int dstart, int dend) {
            // Returns null, keeping the text as typed, when every character is already in
            // ALPHABET. Otherwise lower case becomes upper case, 'O' (also from 'o') becomes '0',
            // and other characters are dropped, so "ab-o" becomes "AB0". Runs of valid characters
            // are copied in bulk from segStart.
            int i = start;
            int segStart = i;
            StringBuilder out = null;
            while (i < end) {
                char c = input.charAt(i);
                boolean valid;
                if (java.lang.Character.isLowerCase(c)) {
                    c = java.lang.Character.toUpperCase(c);
                    valid = false;
                } else {
                    valid = true;
                }
                if (ALPHABET.indexOf(c) < 0) {
                    if (c == 'O') {
                        c = '0';
                    } else {
                        // 0 marks a dropped character and is never appended.
                        c = 0;
                    }
                    valid = false;
                }
                if (!valid) {
                    if (out == null) {
                        out = new StringBuilder(end - start);
                    }
                    if (i > segStart) {
                        out.append(input, segStart, i);
                    }
                    segStart = i + 1;
                    if (c != 0) {
                        out.append(c);
                    }
                }
                i++;
            }
            if (out != null) {
                if (segStart < end) {
                    out.append(input, segStart, end);
                }
                if (input instanceof android.text.Spanned) {
                    android.text.SpannableString ss = new android.text.SpannableString(out.toString());
                    android.text.TextUtils.copySpansFrom((android.text.Spanned) input, start, end, null, ss, 0);
                    return ss;
                }
                return out.toString();
            }
            return null;
        }
    }

    /**
     * Output length equals bufferTotal: the data, 2 hex digits, bufLen - 1 offset characters and 1
     * check character. Example: 6 data characters with bufferTotal 12 give bufLen 4 and 6 + 2 + 3
     * + 1 = 12. If bufferTotal is at most the data length + 2, bufLen is 0 and encodeCode returns
     * null.
     */
    static final java.lang.String encodeWithBuffer(java.lang.String data, boolean useRandom, int bufferTotal) {
        if (app.text.Strings.isEmpty((java.lang.CharSequence) data)) {
            if (app.util.AppLog.enabled) {
                app.util.AppLog.logError(ChecksumCodec.class, "Input is empty!");
            }
            return null;
        }
        int checksum = computeChecksum(data);
        StringBuilder sb = new StringBuilder();
        sb.append(data);
        sb.append(app.text.HexUtils.formatHex(checksum, 2, true));
        return encodeCode(sb.toString(), useRandom, java.lang.Math.max((bufferTotal - data.length()) - 2, 0));
    }

    /**
     * Exceptions from malformed input are logged and reported as null.
     */
    static final java.lang.String decodeSafely(java.lang.String input) {
        try {
            return decodeCode(input);
        } catch (Exception e) {
            app.util.AppLog.logDebug(ChecksumCodec.class, e, true);
            return null;
        }
    }
}
