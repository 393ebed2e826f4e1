/*
 * Turns a list of content blocks into a vertical column of views inside this ScrollView.
 * setComponentData clears the column and, for each block in list order, adds up to five views: its
 * text, code, output, image and audio button. The helpers image and highlightedText build two of
 * them. Taps on highlights and audio buttons read infoEventListener only when they happen. So the
 * listener may be set before or after the data, and taps do nothing while it is null.
 */
package content;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.ListHighlightData;
import com.torlania.java.modules.course.FullScreenViewActivity;

import java.util.List;

import interaction.QuizViews;
import listener.QuizEventListener;

/**
 * A teaching screen ("PS_INTRO"): its blocks one under the other, each with its text, its code in
 * the language's colours, the code's output and its image or GIF (a tap shows it full screen).
 * Highlighted words in a text can be tapped for their explanation, and a block with audio has a
 * button to play it; both go to the {@link QuizEventListener}.
 */
public class InfoView extends ScrollView {

    public final LinearLayout content;
    public QuizEventListener infoEventListener;
    public String language;

    public InfoView(@NonNull Context context) {
        super(context);
        setFillViewport(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInfoEventListener(QuizEventListener listener) {
        this.infoEventListener = listener;
    }

    /**
     * A null list leaves the column empty, null blocks are skipped, and each part is added only
     * when its field is non-empty. Calling this again rebuilds the column rather than appending to
     * it.
     */
    public void setComponentData(String language, List<InfoContentData> blocks) {
        this.language = language;
        content.removeAllViews();
        if (blocks == null) {
            return;
        }
        for (InfoContentData block : blocks) {
            if (block == null) {
                continue;
            }
            if (!TextUtils.isEmpty(block.getContent())) {
                content.addView(highlightedText(block));
            }
            if (!TextUtils.isEmpty(block.getCode())) {
                content.addView(QuizViews.code(getContext(), block.getCode(), language));
            }
            if (!TextUtils.isEmpty(block.getOutput())) {
                content.addView(QuizViews.text(getContext(), block.getOutput(), 14, false));
            }
            if (!TextUtils.isEmpty(block.getImage())) {
                // The type is compared to "GIF" ignoring case, so "gif" also loads as an
                // animation. Any other type, or none, loads a still image.
                content.addView(image(block.getImage(), "GIF".equalsIgnoreCase(block.getType())));
            }
            if (!TextUtils.isEmpty(block.getAudio())) {
                // The audio value is read once here so the button's lambda keeps the value of its
                // own block.
                String audio = block.getAudio();
                content.addView(QuizViews.button(getContext(), "\u25B6", view -> {
                    if (infoEventListener != null) {
                        infoEventListener.onInfoEvent(audio);
                    }
                }));
            }
        }
    }

    /** The block's image (a GIF when gif is set); a tap shows it full screen. */
    public final ImageView image(String url, boolean gif) {
        ImageView view = new ImageView(getContext());
        view.setAdjustViewBounds(true);
        view.setLayoutParams(QuizViews.rowParams(getContext()));
        (gif ? Glide.with(getContext()).asGif().load(url) : Glide.with(getContext()).load(url)).into(view);
        // The full-screen activity receives the same URL and gif flag as the extras "imageUrl" and
        // "isGif".
        view.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), FullScreenViewActivity.class)
                .putExtra("imageUrl", url).putExtra("isGif", gif)));
        return view;
    }

    /** The block's text with each of its highlights made tappable. */
    public final TextView highlightedText(InfoContentData block) {
        String text = block.getContent();
        SpannableString spannable = new SpannableString(text);
        List<ListHighlightData> highlights = block.getListHighlightData();
        if (highlights != null) {
            for (ListHighlightData highlight : highlights) {
                if (highlight == null || TextUtils.isEmpty(highlight.getHighlight())) {
                    continue;
                }
                // indexOf finds only the first occurrence of the highlight. In "int a; int b", the
                // highlight "int" covers characters 0 to 2 and the second "int" stays plain. A
                // highlight missing from the text is skipped.
                int start = text.indexOf(highlight.getHighlight());
                if (start < 0) {
                    continue;
                }
                HighlightData data = new HighlightData(highlight.getHighlight(), highlight.getContent(), highlight.getAudio());
                // The span runs from start to start plus the highlight's length. Each span sends
                // its own HighlightData, built from the highlight's word, content and audio.
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (infoEventListener != null) {
                            infoEventListener.onHighlight(data);
                        }
                    }
                }, start, start + highlight.getHighlight().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        TextView view = QuizViews.text(getContext(), spannable, 16, false);
        // ClickableSpan receives taps only through LinkMovementMethod. Without this line the
        // highlights are not tappable.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }
}
