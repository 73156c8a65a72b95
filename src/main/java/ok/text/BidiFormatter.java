/*
 * Wraps text in Unicode direction marks and, where needed, a directional embedding, relative to a
 * fixed LTR or RTL context. unicodeWrap drives the process: FIRST_STRONG_LTR gives the text's
 * overall direction, ANY_LTR or ANY_RTL estimates its start and end, and the entry and exit scans
 * refine those estimates by walking characters with a DirectionScanner. The two shared instances
 * differ only in the final context flag.
 */
package ok.text;

import android.text.SpannableStringBuilder;

import bidi.DirectionHeuristic;

public final class BidiFormatter {
    public static final String LRM_MARK = Character.toString('\u200e');
    public static final String RLM_MARK = Character.toString('\u200f');
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;
    public final boolean isRtlContext;

    static {
        DirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRST_STRONG_LTR;
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtlContext) {
        DirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.ANY_LTR;
        this.isRtlContext = isRtlContext;
    }

    // Direction at the start of the text: -1 for LTR, 1 for RTL, 0 if unknown.
    public static int getEntryDirectionality(CharSequence charSequence) {
        // Scans forward until a character settles direction at embedding level zero or a non-zero
        // level is recorded. Example: "abc" meets an L letter at level 0 and returns -1, while "12
        // 3" has no strong letter, leaves firstNonEmptyLevel at 0 and returns 0.
        DirectionScanner directionScanner = new DirectionScanner(charSequence);
        int result = 0;
        directionScanner.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirectionality = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = directionScanner.index;
            if (index < directionScanner.length && firstNonEmptyLevel == 0) {
                CharSequence text = directionScanner.text;
                char currentChar = text.charAt(index);
                directionScanner.currentChar = currentChar;
                int directionality;
                // A high surrogate starts a supplementary code point, so the index skips its whole
                // char count and that code point's directionality is used.
                if (Character.isHighSurrogate(currentChar)) {
                    int codePoint = Character.codePointAt(text, directionScanner.index);
                    int start = directionScanner.index;
                    directionScanner.index = Character.charCount(codePoint) + start;
                    directionality = Character.getDirectionality(codePoint);
                } else {
                    directionScanner.index++;
                    char ch = directionScanner.currentChar;
                    // Characters below 1792 come from DirectionScanner.DIRECTIONALITY_TABLE; the
                    // others go to Character directly.
                    if (ch < 1792) {
                        directionality = DirectionScanner.DIRECTIONALITY_TABLE[ch];
                    } else {
                        directionality = Character.getDirectionality(ch);
                    }
                }
                // Values are Character.DIRECTIONALITY_* codes: 0 is L, 1 and 2 are R and AL, 9 is
                // boundary neutral and is skipped, and 14 to 18 are LRE, LRO, RLE, RLO and PDF.
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality == 9) {
                            continue;
                        }
                        // Embedding controls move the level and remember the direction of the last
                        // opener seen; PDF forgets it.
                        switch (directionality) {
                            case 14:
                            case 15:
                                embeddingLevel++;
                                embeddingDirectionality = -1;
                                continue;
                            case 16:
                            case 17:
                                embeddingLevel++;
                                embeddingDirectionality = 1;
                                continue;
                            case 18:
                                embeddingLevel--;
                                embeddingDirectionality = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (embeddingLevel == 0) {
                        return 1;
                    }
                } else if (embeddingLevel == 0) {
                    break;
                }
                // A strong letter inside an embedding, or a weak or neutral character such as a
                // digit, records the current level, and any non-zero value ends the forward scan.
                firstNonEmptyLevel = embeddingLevel;
                continue;
            }
            if (firstNonEmptyLevel == 0) {
                return result;
            }
            // If the last embedding control was an opener, its direction is the answer without
            // walking back.
            if (embeddingDirectionality != 0) {
                return embeddingDirectionality;
            }
            // Walk back to find the embedding that holds the first strong character.
            while (directionScanner.index > 0) {
                // Walking back, a PDF re-enters an embedding, so the level rises; an opener at the
                // recorded level gives its direction, and any other opener lowers the level.
                switch (directionScanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
            return result;
        }
        return -1;
    }

    // Direction at the end of the text: -1 for LTR, 1 for RTL, 0 if unknown.
    public static int getExitDirectionality(CharSequence charSequence) {
        // Mirrors the entry scan from the end using previousDirectionality. Example: text ending
        // in a Hebrew letter returns 1 at level 0, while "..." holds only neutrals and returns 0.
        DirectionScanner directionScanner = new DirectionScanner(charSequence);
        directionScanner.index = directionScanner.length;
        int result = 0;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (directionScanner.index > 0) {
            byte previousDirectionality = directionScanner.previousDirectionality();
            if (previousDirectionality != 0) {
                if (previousDirectionality != 1 && previousDirectionality != 2) {
                    if (previousDirectionality == 9) {
                        continue;
                    }
                    // Going backwards, PDF opens an embedding and raises the level, and an opener
                    // closes one; an opener at the level recorded for the last character inside
                    // returns its direction, and otherwise the level drops.
                    switch (previousDirectionality) {
                        case 14:
                        case 15:
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return -1;
                            }
                            embeddingLevel--;
                            continue;
                        case 16:
                        case 17:
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return 1;
                            }
                            embeddingLevel--;
                            continue;
                        case 18:
                            embeddingLevel++;
                            continue;
                        default:
                            if (lastNonEmptyLevel == 0) {
                                break;
                            }
                            continue;
                    }
                } else {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel != 0) {
                        continue;
                    }
                }
            } else {
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel != 0) {
                    continue;
                }
            }
            lastNonEmptyLevel = embeddingLevel;
        }
        return result;
    }


    /**
     * Null input returns null, with no mark or embedding.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        DirectionHeuristic firstStrongLtr = TextDirectionHeuristics.FIRST_STRONG_LTR;
        if (charSequence == null) {
            return null;
        }
        // Overall direction under FIRST_STRONG_LTR; it picks the embedding and whether ANY_RTL or
        // ANY_LTR estimates the start and end.
        boolean textIsRtl = firstStrongLtr.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean startIsRtl = (textIsRtl ? TextDirectionHeuristics.ANY_RTL : TextDirectionHeuristics.ANY_LTR).isRtl(charSequence, charSequence.length());
        boolean rtlContext = this.isRtlContext;
        // In an LTR context an LRM is prepended when the start looks RTL; getEntryDirectionality
        // runs only if the estimate said otherwise. Example: a text starting with a Hebrew letter
        // has entry direction 1, so an LRM is added. The RTL case mirrors this with RLM.
        if (!rtlContext && (startIsRtl || getEntryDirectionality(charSequence) == 1)) {
            spannableStringBuilder.append(LRM_MARK);
        } else if (rtlContext && (!startIsRtl || getEntryDirectionality(charSequence) == -1)) {
            spannableStringBuilder.append(RLM_MARK);
        }
        // 8235 is U+202B RLE for RTL text and 8234 is U+202A LRE for LTR text, and U+202C PDF
        // closes the embedding. Example: an RTL context with LTR text gives LRE, text, PDF.
        if (textIsRtl != rtlContext) {
            spannableStringBuilder.append(textIsRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean endIsRtl = (textIsRtl ? TextDirectionHeuristics.ANY_RTL : TextDirectionHeuristics.ANY_LTR).isRtl(charSequence, charSequence.length());
        if (!rtlContext && (endIsRtl || getExitDirectionality(charSequence) == 1)) {
            spannableStringBuilder.append(LRM_MARK);
        } else if (rtlContext && (!endIsRtl || getExitDirectionality(charSequence) == -1)) {
            spannableStringBuilder.append(RLM_MARK);
        }
        return spannableStringBuilder;
    }
}
