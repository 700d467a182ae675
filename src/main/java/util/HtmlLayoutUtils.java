/*
 * Turns an HTML string into a vertical stack of views: text runs become TextViews parsed by
 * Html.fromHtml, and img tags become ImageViews loaded by Glide, in source order. renderHtml scans
 * tags with a regex and collects text and unknown inline tags in a buffer. Block tags, img tags
 * and the end of input flush that buffer through appendTextBlock. Each flush uses a TextStyle set
 * by the most recent opening block tag and its style attribute, and closing block tags reset that
 * style. No element tree is built; only this running style carries over.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把 HTML 渲染为 {@link LinearLayout} 中依次排列的 {@link TextView} 与 {@link ImageView}，
 * 文字部分用系统 {@link Html} 解析。
 * 支持段落类标签 {@code p/div/h1-h6/li/...}、{@code img src=""} 与 {@code font-size} 等内联样式。
 */
public abstract class HtmlLayoutUtils {

    private static final float BODY_TEXT_SIZE = 13f;
    private static final int BODY_TEXT_COLOR = 0xFF8A8F99;
    private static final int TITLE_TEXT_COLOR = 0xFF1A1A1A;

    /**
     * Group 1 is the slash of a closing tag, group 2 the tag name and group 3 the raw attributes;
     * a self-closing slash lands in group 4, which renderHtml does not read.
     */
    private static final Pattern TAG_PATTERN =
            Pattern.compile("<\\s*(/?)\\s*([a-zA-Z][a-zA-Z0-9]*)([^>]*?)(/?)\\s*>");
    /**
     * The unit is captured but not used: the number is applied as sp whatever the unit.
     */
    private static final Pattern STYLE_FONT_SIZE =
            Pattern.compile("font-size\\s*:\\s*([0-9.]+)\\s*(px|pt|sp)?");
    /**
     * Color.parseColor takes only #RRGGBB or #AARRGGBB, so other lengths matched here throw and
     * are skipped in renderHtml.
     */
    private static final Pattern STYLE_COLOR =
            Pattern.compile("color\\s*:\\s*(#[0-9a-fA-F]{3,8})");
    private static final Pattern STYLE_WEIGHT =
            Pattern.compile("font-weight\\s*:\\s*([a-zA-Z0-9]+)");
    private static final Pattern STYLE_ALIGN =
            Pattern.compile("text-align\\s*:\\s*(left|center|right)");
    private static final Pattern ATTR_SRC =
            Pattern.compile("src\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR_STYLE =
            Pattern.compile("style\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * Tags that end the current text block; apart from img and br, any tag not listed stays inside
     * the buffered text.
     */
    private static final Set<String> BLOCK_TAGS = new HashSet<>(Arrays.asList(
            "p", "div", "h1", "h2", "h3", "h4", "h5", "h6",
            "li", "ul", "ol", "blockquote", "section", "article",
            "header", "footer", "figure", "figcaption", "table", "thead", "tbody",
            "tr", "td", "th", "hr"
    ));

    /**
     * Rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, cast to 14.
     */
    public static int dpToPx(Context ctx, int dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Flushes the buffer into at most one TextView and leaves the buffer empty either way. Content
     * that is blank before or after HTML parsing adds no view.
     */
    public static void appendTextBlock(Context ctx, LinearLayout container,
                                       StringBuilder buffer, TextStyle st) {
        if (buffer.length() == 0) return;
        String raw = buffer.toString();
        buffer.setLength(0);
        if (TextUtils.isEmpty(raw.trim())) return;

        CharSequence parsed;
        try {
            // If parsing throws, the raw text, tags included, is shown as plain text.
            parsed = Html.fromHtml(raw);
        } catch (Exception ignored) {
            parsed = new SpannableString(raw);
        }
        CharSequence body = null;
        if (parsed != null) {
            String str = parsed.toString();
            // Trims by index so that subSequence keeps the spans, which a String trim would lose.
            int start = 0;
            int end = str.length();
            while (start < end && Character.isWhitespace(str.charAt(start))) start++;
            while (end > start && Character.isWhitespace(str.charAt(end - 1))) end--;
            if (start < end) {
                body = parsed.subSequence(start, end);
            }
        }
        if (body == null || body.length() == 0) return;

        TextView tv = new TextView(ctx);
        // The prefix, a bullet for li, is plain text placed before the styled body.
        if (!TextUtils.isEmpty(st.prefix)) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(st.prefix);
            sb.append(body);
            tv.setText(sb);
        } else {
            tv.setText(body);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, st.textSize);
        tv.setTextColor(st.textColor);
        tv.setIncludeFontPadding(false);
        // Adds 5 dp of extra space between lines on top of the normal line height.
        tv.setLineSpacing(dpToPx(ctx, 5), 1f);
        tv.setGravity(st.gravity);
        if (st.bottomPadDp > 0) {
            tv.setPadding(0, 0, 0, dpToPx(ctx, st.bottomPadDp));
        }
        if (st.bold) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 首个文本块不加顶部间距，后续段落用 topMarginDp 控制段落间距
        lp.topMargin = container.getChildCount() == 0 ? 0 : dpToPx(ctx, st.topMarginDp);
        container.addView(tv, lp);
    }

    /**
     * 将 HTML 拆成文字块与图片 {@link ImageView}，Glide 加载 {@code src}，
     * 顺序与标签在源串中一致。
     *
     * @param container 须为垂直 {@link LinearLayout}
     */
    public static void renderHtml(Context ctx, LinearLayout container, String html) {
        // A null container is ignored; otherwise old views are removed first, so empty html leaves
        // the container empty.
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (TextUtils.isEmpty(html)) {
            return;
        }

        // Script, style and comment bodies are removed before tag scanning so their contents never
        // show as text. &nbsp; becomes a plain space.
        String clean = html
                .replaceAll("(?is)<script.*?</script>", "")
                .replaceAll("(?is)<style.*?</style>", "")
                .replaceAll("(?s)<!--.*?-->", "")
                .replace("&nbsp;", " ");

        // lastEnd marks where the previous tag ended, and the text between tags is copied from
        // there.
        StringBuilder buffer = new StringBuilder();
        TextStyle style = new TextStyle();
        int lastEnd = 0;
        Matcher m = TAG_PATTERN.matcher(clean);

        while (m.find()) {
            buffer.append(clean, lastEnd, m.start());
            lastEnd = m.end();

            boolean closing = "/".equals(m.group(1));
            String tag = m.group(2).toLowerCase(Locale.ROOT);
            String attrs = m.group(3) == null ? "" : m.group(3);

            // Text before an image is flushed first so the image lands after it; a closing img tag
            // only flushes. Only the first src is used, and the current style carries on to text
            // after the image.
            if ("img".equals(tag)) {
                appendTextBlock(ctx, container, buffer, style);
                if (!closing) {
                    Matcher srcM = ATTR_SRC.matcher(attrs);
                    if (srcM.find()) {
                        String url = srcM.group(1);
                        if (!TextUtils.isEmpty(url)) {
                            ImageView iv = new ImageView(ctx);
                            iv.setAdjustViewBounds(true);
                            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            // 宽度铺满，高度随 adjustViewBounds 按图片比例自适应
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Images get a fixed 10 dp gap unless they are the first view.
                            lp.topMargin = container.getChildCount() == 0 ? 0 : dpToPx(ctx, 10);
                            container.addView(iv, lp);
                            // Glide loads the trimmed URL asynchronously, so the view grows only
                            // after the image arrives.
                            com.bumptech.glide.Glide.with(ctx)
                                    .load(url.trim())
                                    .into(iv);
                        }
                    }
                }
                continue;
            }

            // br adds a newline to the current block instead of starting a new view.
            if ("br".equals(tag)) {
                buffer.append('\n');
                continue;
            }

            if (BLOCK_TAGS.contains(tag)) {
                appendTextBlock(ctx, container, buffer, style);
                // A closing block tag flushes its text with the element's style, then resets the
                // style so following text uses the defaults.
                if (closing) {
                    style = new TextStyle();
                    continue;
                }
                // Each opening block tag starts from a fresh style and inherits nothing from an
                // enclosing block: a p inside an h1 renders at the default size.
                style = new TextStyle();
                switch (tag) {
                    // h1 and h2 get a 12 dp top margin and h3 to h6 keep the default margin; all
                    // headings are bold in the title color.
                    case "h1":
                        style.textSize = 25f;
                        style.bold = true;
                        style.textColor = TITLE_TEXT_COLOR;
                        style.topMarginDp = 12;
                        style.bottomPadDp = 5;
                        break;
                    case "h2":
                        style.textSize = 23f;
                        style.bold = true;
                        style.textColor = TITLE_TEXT_COLOR;
                        style.topMarginDp = 12;
                        style.bottomPadDp = 5;
                        break;
                    case "h3":
                        style.textSize = 19f;
                        style.bold = true;
                        style.textColor = TITLE_TEXT_COLOR;
                        style.bottomPadDp = 3;
                        break;
                    case "h4":
                    case "h5":
                    case "h6":
                        style.textSize = 17f;
                        style.bold = true;
                        style.textColor = TITLE_TEXT_COLOR;
                        style.bottomPadDp = 3;
                        break;
                    case "li":
                        style.prefix = "·  ";
                        break;
                    default:
                        break;
                }

                // Only the first style attribute is read, lowercased so hex digits and keywords
                // match in any case.
                Matcher styleM = ATTR_STYLE.matcher(attrs);
                if (styleM.find()) {
                    String css = styleM.group(1);
                    if (css != null) {
                        css = css.toLowerCase(Locale.ROOT);
                        Matcher fs = STYLE_FONT_SIZE.matcher(css);
                        if (fs.find()) {
                            try {
                                // Clamped to 10 through 30 sp: 40px becomes 30 and 8 becomes 10.
                                style.textSize = Math.max(10f, Math.min(30f,
                                        Float.parseFloat(fs.group(1))));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        Matcher c = STYLE_COLOR.matcher(css);
                        if (c.find()) {
                            try {
                                style.textColor = Color.parseColor(c.group(1));
                            } catch (IllegalArgumentException ignored) {
                            }
                        }
                        Matcher w = STYLE_WEIGHT.matcher(css);
                        if (w.find()) {
                            String fw = w.group(1);
                            // Any font-weight match decides boldness, so font-weight:normal turns
                            // off the bold that an h1 set; numeric weights 600 to 900 count as
                            // bold.
                            style.bold = "bold".equals(fw) || "bolder".equals(fw)
                                    || "600".equals(fw) || "700".equals(fw)
                                    || "800".equals(fw) || "900".equals(fw);
                        }
                        Matcher al = STYLE_ALIGN.matcher(css);
                        if (al.find()) {
                            String v = al.group(1);
                            // left matches too but leaves the gravity unchanged.
                            if ("center".equals(v)) {
                                style.gravity = Gravity.CENTER_HORIZONTAL;
                            } else if ("right".equals(v)) {
                                style.gravity = Gravity.END;
                            }
                        }
                    }
                }
                continue;
            }

            // Unrecognized tags such as b, span or a are kept verbatim so Html.fromHtml can style
            // them within the block.
            buffer.append(m.group());
        }

        // Text after the last tag is added, then flushed with the last style in effect.
        buffer.append(clean.substring(lastEnd));
        appendTextBlock(ctx, container, buffer, style);
    }
}
