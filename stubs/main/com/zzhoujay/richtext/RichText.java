// Stands in for the RichText library: shows HTML in a TextView, images left out.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

public class RichText {
    private final String mHtml;

    private RichText(String html) {
        mHtml = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(mHtml == null ? "" : mHtml));
        // Image spans are cut out, so no picture is shown, unlike RichText, which loads and draws
        // the images.
        for (ImageSpan image : text.getSpans(0, text.length(), ImageSpan.class)) {
            text.delete(text.getSpanStart(image), text.getSpanEnd(image));
        }
        textView.setText(text);
    }
}
