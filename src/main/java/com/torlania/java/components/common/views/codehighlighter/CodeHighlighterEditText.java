/*
 * Colours source code in place as it is edited. A text watcher calls highlight after each change;
 * highlight blocks a nested pass and hands the editable text to apply, which strips every
 * foreground colour span and then runs four regex passes in a fixed order. The keyword set and the
 * comment style are the only state the passes read, and setLanguage changes both and recolours at
 * once. Each later pass removes the colour spans that lie wholly inside its match, which is how
 * comments and literals override keywords.
 */
package com.torlania.java.components.common.views.codehighlighter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An edit text for source code. After {@link #setLanguage(String)} its text is coloured as the user
 * types: the language's keywords, string and character literals, numbers and comments each get a
 * colour span. Unknown languages get a common set of keywords.
 */
public class CodeHighlighterEditText extends AppCompatEditText {

    public static final int COLOR_KEYWORD = Color.parseColor("#CC7832");
    public static final int COLOR_STRING = Color.parseColor("#6A8759");
    public static final int COLOR_NUMBER = Color.parseColor("#1E88E5");
    public static final int COLOR_COMMENT = Color.parseColor("#808080");

    /**
     * A leading '#' is allowed so that "#include" and "#define" match as one word and can be found
     * in the C and C++ sets; '#' is not allowed after the first character.
     */
    private static final Pattern WORD = Pattern.compile("[A-Za-z_$#][A-Za-z0-9_$]*");
    /**
     * Word boundaries keep digits inside names uncoloured: in "x2" there is no boundary between x
     * and 2, while "3.14f" and "10L" match whole.
     */
    private static final Pattern NUMBER = Pattern.compile("\\b\\d+(\\.\\d+)?[fFdDlL]?\\b");
    /**
     * Double- or single-quoted literals with backslash escapes; a literal must close on its own
     * line, so an unterminated quote colours nothing.
     */
    private static final Pattern STRING = Pattern.compile("\"(\\\\.|[^\"\\\\\\n])*\"|'(\\\\.|[^'\\\\\\n])*'");
    private static final Pattern SLASH_COMMENT = Pattern.compile("//[^\\n]*|/\\*(?:.|\\n)*?\\*/");
    /**
     * Used instead of the slash pattern only while hashComments is set.
     */
    private static final Pattern HASH_COMMENT = Pattern.compile("#[^\\n]*");

    private static final Set<String> JAVA = words("abstract assert boolean break byte case catch char class const continue default do double else enum extends final finally float for goto if implements import instanceof int interface long native new package private protected public return short static strictfp super switch synchronized this throw throws transient try void volatile while true false null var");
    private static final Set<String> KOTLIN = words("as break class continue do else false for fun if in interface is null object package return super this throw true try typealias val var when while by catch constructor finally get import init override private protected public set internal open abstract data sealed enum companion lateinit");
    private static final Set<String> PYTHON = words("False None True and as assert async await break class continue def del elif else except finally for from global if import in is lambda nonlocal not or pass raise return try while with yield print self");
    private static final Set<String> C = words("auto break case char const continue default do double else enum extern float for goto if inline int long register return short signed sizeof static struct switch typedef union unsigned void volatile while #include #define printf scanf NULL");
    private static final Set<String> CPP = words("auto break case char const continue default do double else enum extern float for goto if inline int long register return short signed sizeof static struct switch typedef union unsigned void volatile while #include #define bool class catch delete false friend namespace new nullptr operator private protected public template this throw true try using virtual std cout cin endl string");
    private static final Set<String> JAVASCRIPT = words("break case catch class const continue debugger default delete do else export extends false finally for function if import in instanceof let new null return super switch this throw true try typeof undefined var void while with yield async await of console document");
    private static final Set<String> COMMON = words("if else for while do return break continue switch case default class new true false null void int float double char boolean string function def var let const import public private static try catch finally throw");

    /**
     * Until setLanguage runs, the common set applies.
     */
    private Set<String> keywords = COMMON;
    /**
     * True only after one of the Python names; it picks the comment pattern in apply.
     */
    private boolean hashComments = false;
    /**
     * Set while a pass runs, so a highlight call made during that pass returns at once instead of
     * starting a second one.
     */
    private boolean highlighting = false;

    public CodeHighlighterEditText(@NonNull Context context) {
        this(context, null);
    }

    public CodeHighlighterEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes the platform's edit text style attribute so the view keeps the normal edit text
        // look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeHighlighterEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.MONOSPACE);
        // Long lines scroll sideways rather than wrap, so indentation and line structure stay as
        // typed.
        setHorizontallyScrolling(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the whole text is rescanned on each keystroke.
                highlight();
            }
        });
    }

    /**
     * Picks the keyword set by language name ("java", "python", "c", "c++", "javascript", ...,
     * case and spaces ignored) and colours the current text with it.
     */
    public void setLanguage(String language) {
        // Null becomes "", which falls to the default set; spaces are dropped, so "C ++" selects
        // the C++ set.
        String name = language == null ? "" : language.toLowerCase(Locale.ROOT).replace(" ", "");
        // Reset first so that only the Python cases turn hash comments on.
        hashComments = false;
        switch (name) {
            case "java":
                keywords = JAVA;
                break;
            case "kotlin":
                keywords = KOTLIN;
                break;
            case "python":
            case "python3":
                keywords = PYTHON;
                hashComments = true;
                break;
            case "c":
                keywords = C;
                break;
            case "c++":
            case "cpp":
                keywords = CPP;
                break;
            case "javascript":
            case "js":
                keywords = JAVASCRIPT;
                break;
            default:
                keywords = COMMON;
                break;
        }
        highlight();
    }

    /** Colours the current text again. */
    public void highlight() {
        if (highlighting || getText() == null) {
            return;
        }
        highlighting = true;
        try {
            apply(getText(), keywords, hashComments);
        } finally {
            highlighting = false;
        }
    }

    /**
     * Replaces the colour spans of {@code text} with the ones for the given keywords. Comments and
     * literals are coloured last, so keywords inside them take their colour.
     */
    public static void apply(Spannable text, Set<String> keywords, boolean hashComments) {
        // Removes every foreground colour span in the text, including any not set here, so each
        // pass starts from plain text.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            text.removeSpan(span);
        }
        Matcher words = WORD.matcher(text);
        while (words.find()) {
            // Matching is exact and case-sensitive: "Class" is not coloured with the Java set.
            if (keywords.contains(words.group())) {
                color(text, COLOR_KEYWORD, words.start(), words.end());
            }
        }
        Matcher numbers = NUMBER.matcher(text);
        while (numbers.find()) {
            color(text, COLOR_NUMBER, numbers.start(), numbers.end());
        }
        Matcher strings = STRING.matcher(text);
        while (strings.find()) {
            color(text, COLOR_STRING, strings.start(), strings.end());
        }
        // Comments go last so that, for "// int x", the keyword span on int lies inside the
        // comment span and is removed.
        Matcher comments = (hashComments ? HASH_COMMENT : SLASH_COMMENT).matcher(text);
        while (comments.find()) {
            color(text, COLOR_COMMENT, comments.start(), comments.end());
        }
    }

    private static void color(Spannable text, int color, int start, int end) {
        for (ForegroundColorSpan span : text.getSpans(start, end, ForegroundColorSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            // Only spans wholly inside the new range are dropped; a span that merely overlaps it
            // stays alongside the new one.
            if (spanStart >= start && spanEnd <= end) {
                text.removeSpan(span);
            }
        }
        // Exclusive at both ends, so text typed right before or after a match does not take its
        // colour until the next pass.
        text.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static Set<String> words(String list) {
        // Splits on single spaces, so each keyword list must have exactly one space between words.
        return new HashSet<>(Arrays.asList(list.split(" ")));
    }
}
